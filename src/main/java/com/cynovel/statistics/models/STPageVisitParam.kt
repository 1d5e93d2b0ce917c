/*
 * Page-visit event of type 14, marked valid; operateType starts at 1, isHome and timeLength at
 * zero, text fields empty.
 */
package com.cynovel.statistics.models

class STPageVisitParam : BaseParam() {
    var sourcePage = ""
    var pChannel = ""
    var operateType = 1
    var action = ""
    var sourceName = ""
    var sourceId = ""
    var sourceType = ""
    var isHome = 0
    var timeLength = 0L


    override fun generateType(): Int = 14

    override fun generateName() = "APP页面访问日志"

    init {
        limit = IParamLimit.KEY_VALID
    }

}
