/*
 * Holds the fields of an app video playback event, a Long content length and a completion flag,
 * with limit "valid" and type code 9.
 */
package com.cynovel.statistics.models

class STVideoPlayParam: BaseParam() {

    var contentLength: Long = 0
    var isComplete: Boolean = false
    var sourceId: String = ""
    var sourceName: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP视频播放日志"
    }

    override fun generateType(): Int {
        return 9
    }
}
