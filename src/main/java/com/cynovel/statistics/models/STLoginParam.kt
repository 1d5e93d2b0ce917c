/*
 * Login/logout event of type 7, marked valid; operateType starts at zero.
 */
package com.cynovel.statistics.models

class STLoginParam : BaseParam() {
    var operateType: Int = 0

    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateType(): Int = 7

    override fun generateName() = "登录/登出日志"
}
