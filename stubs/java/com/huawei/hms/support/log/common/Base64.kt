// Stand-in for HMS base: Base64 decoding.
package com.huawei.hms.support.log.common

object Base64 {
    /** 非法输入返回空数组 */
    @JvmStatic
    fun decode(str: String): ByteArray = try {
        android.util.Base64.decode(str, android.util.Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        ByteArray(0)
    }
}
