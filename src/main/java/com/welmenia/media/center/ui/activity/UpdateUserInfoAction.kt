/*
 * Stateless no-argument action singleton that passes each invocation on to startUpdateUserInfo.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.provider.center.startUpdateUserInfo

/** "修改个人信息"点击事件 */
object UpdateUserInfoAction : () -> Unit {
    override fun invoke() {
        startUpdateUserInfo()
    }
}
