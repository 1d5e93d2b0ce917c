/*
 * Collects the password-submission flow for SetPasswordFragment: each emitted string is ignored,
 * and every emission navigates to login_edit_user_info with the view model's phone, code and
 * password bundled as arguments.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToUserInfoCollector(private val fragment: SetPasswordFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.requireActivity().navigate(
            R.id.login_edit_user_info, bundleOf(
                SetPasswordFragment.PHONE to fragment.viewModel.phone,
                SetPasswordFragment.CODE to fragment.viewModel.code,
                "password" to fragment.viewModel.password,
            )
        )
    }
}
