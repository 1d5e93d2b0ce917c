/*
 * Holds the fields of an app push event, sets the inherited limit to "valid", and reports event
 * type 992.
 */
package com.cynovel.statistics.models

class STPushParam: BaseParam(){

    var operateType: Int = 0
    var sourceId: String = ""
    var sourceName: String = ""
    var sourceType: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP推送日志"
    }

    override fun generateType(): Int {
        return 992
    }
}
