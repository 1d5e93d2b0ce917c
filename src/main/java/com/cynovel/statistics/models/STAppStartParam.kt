/*
 * App-start event of type 10, marked valid and immediate, with no extra fields.
 */
package com.cynovel.statistics.models

class STAppStartParam : BaseParam() {
    init {
        limit = IParamLimit.KEY_VALID
        immediate = true
    }

    override fun generateType(): Int = 10

    override fun generateName() = "APP启动日志"
}
