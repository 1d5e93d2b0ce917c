/*
 * Comment event of type 3, marked valid, with source and comment text fields starting empty.
 */
package com.cynovel.statistics.models

class STCommentParam : BaseParam() {
    var sourceId = ""
    var sourceName = ""
    var sourceType = ""
    var commentDetail = ""
    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateType(): Int = 3

    override fun generateName() = "APP评论日志"
}
