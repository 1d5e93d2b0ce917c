/*
 * Holds the fields of an app like event, sets the inherited limit to "valid", and reports event
 * type 5.
 */
package com.cynovel.statistics.models

class STPraiseParam: BaseParam() {

    var operationType: Int = 0
    var sourceId: String = ""
    var sourceName: String = ""
    var sourceType: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP点赞日志"
    }

    override fun generateType(): Int {
        return 5
    }
}
