/*
 * Media-visit event of type 6, marked valid; liveType and heartbeatLength start at zero, text
 * fields empty.
 */
package com.cynovel.statistics.models

class STMediaVisitParam : BaseParam() {
    var sourceId = ""
    var sourceName = ""
    var liveType = 0
    var heartbeatLength = 0
    var offtime = ""

    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateType(): Int = 6

    override fun generateName() = "APP媒体访问日志"

}
