/*
 * Setup settings: area id and access token, with logging off by default.
 */
package com.cynovel.statistics.models

class InitConfig (
        var areaId:String,
        var accessToken:String) {
    var logEnable = false
}
