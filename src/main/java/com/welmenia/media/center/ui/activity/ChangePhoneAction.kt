/*
 * Stateless no-argument action singleton that calls startChangePhone when invoked.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.provider.center.startChangePhone

/** "更换绑定手机号"点击事件 */
object ChangePhoneAction : () -> Unit {
    override fun invoke() {
        startChangePhone()
    }
}
