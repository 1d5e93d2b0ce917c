/*
 * Holds the fields of an app resource visit event, a Long length plus string source, path, action
 * and channel details, with limit "valid" and type code 1.
 */
package com.cynovel.statistics.models

class STSourceVisitParam: BaseParam() {

    var timeLength: Long = 0
    var sourceId: String = ""
    var summary: String = ""
    var offtime: String = ""
    var path: String = ""
    var sourceType: String = ""
    var action: String = ""
    var sourceName: String = ""
    var sourceTag: String = ""
    var channelId: String = ""

    init {
        limit = "valid"
    }

    override fun generateName(): String {
        return "APP资源访问日志"
    }

    override fun generateType(): Int {
        return 1
    }
}
