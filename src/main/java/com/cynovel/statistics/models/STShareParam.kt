/*
 * Holds the channel and source fields of an app share event, sets limit to "valid", and reports
 * type 4.
 */
package com.cynovel.statistics.models

class STShareParam: BaseParam(){

    var channelId: Int = 0
    var sourceId: String = ""
    var sourceName: String = ""
    var sourceType: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP分享日志"
    }

    override fun generateType(): Int {
        return 4
    }
}
