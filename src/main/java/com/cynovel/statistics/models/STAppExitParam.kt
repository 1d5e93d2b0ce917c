/*
 * App-exit event of type 11, valid and immediate, with start time and length starting at zero.
 */
package com.cynovel.statistics.models

class STAppExitParam : BaseParam() {
    internal var startTime :Long = 0
    internal var timeLength = 0L
    init {
        limit = IParamLimit.KEY_VALID
        immediate = true
    }

    override fun generateType(): Int = 11

    override fun generateName() = "APP退出日志"
}
