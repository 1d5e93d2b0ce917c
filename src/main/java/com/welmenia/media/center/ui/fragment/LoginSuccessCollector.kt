/*
 * Passes each UserInfo from the login flow to LoginHelper.onSuccess with true, and its callback
 * finishes the fragment's activity.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessCollector(private val fragment: CheckPhoneAndLoginFragment) : FlowCollector<UserInfo> {

    override suspend fun emit(value: UserInfo) {
        LoginHelper.onSuccess(value, true) { fragment.requireActivity().finish() }
    }
}
