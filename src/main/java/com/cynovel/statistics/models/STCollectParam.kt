/*
 * Collect event of type 2, marked valid; operationType is a boolean flag, false by default.
 */
package com.cynovel.statistics.models

class STCollectParam : BaseParam() {
    var sourceType = ""
    var operationType = false
    var sourceId = ""
    var sourceName = ""

    override fun generateType(): Int = 2

    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateName() = "APP收藏日志"
}
