/*
 * Enables SetPasswordFragment's next button on each true value and disables it on false, so the
 * latest emission decides.
 */
package com.welmenia.media.center.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * 两次密码都填写后才可提交
 */
internal class LoginStatusCollector(private val fragment: SetPasswordFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.btNext.isEnabled = value
    }
}
