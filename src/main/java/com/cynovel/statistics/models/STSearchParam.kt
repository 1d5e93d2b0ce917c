/*
 * Carries the query text of an app search event, with limit "valid" and type code 8.
 */
package com.cynovel.statistics.models

class STSearchParam : BaseParam() {

    var content: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP搜索日志"
    }

    override fun generateType(): Int {
        return 8
    }
}
