/*
 * App and network details at setup; ip and location start empty, network type as UNKNOWN.
 */
package com.cynovel.statistics.models

class InitParam(
        var appVersion:String,
        var channelName:String) {

    var ip = ""

    @INetType.NetType
    var netType = INetType.TYPE_UNKNOWN
    var latitude:String = ""
    var longitude:String = ""
}
