/*
 * Stateless no-argument action singleton that calls startCancelAccount each time it is invoked.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.provider.center.startCancelAccount

/** "注销账号"点击事件 */
object CancelAccountAction : () -> Unit {
    override fun invoke() {
        startCancelAccount()
    }
}
