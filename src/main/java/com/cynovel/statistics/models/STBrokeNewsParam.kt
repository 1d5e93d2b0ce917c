/*
 * Event of type 12, marked valid; sourceType starts as "6" and only code in this module can set
 * it.
 */
package com.cynovel.statistics.models

class STBrokeNewsParam : BaseParam() {
    internal var sourceType: String = "6"
    var sourceId = ""
    var blTitle = ""
    var sourceContent = ""

    override fun generateType(): Int = 12

    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateName() = "APP发布爆料日志"
}
