/*
 * Stateless no-argument action singleton that calls startUpdatePwd whenever it is invoked.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.provider.center.startUpdatePwd

/** "修改密码"点击事件 */
object UpdatePwdAction : () -> Unit {
    override fun invoke() {
        startUpdatePwd()
    }
}
