/*
 * Basic-info event, type 991, valid but not immediate; phoneType starts as the device brand, other
 * fields empty.
 */
package com.cynovel.statistics.models

class STBasicParam : BaseParam() {
    internal var phoneType: String = android.os.Build.BRAND
    var sex = ""
    var age = ""
    var imei = ""
    var phoneNumber = ""

    init {
        limit = IParamLimit.KEY_VALID
    }

    override fun generateType(): Int = 991

    override fun generateName() = "APP基本信息日志"
}
