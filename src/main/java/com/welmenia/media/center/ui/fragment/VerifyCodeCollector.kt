/*
 * Navigates to the set-password destination for each emitted value; it ignores the string itself
 * and passes the view model's current phone and code as the "phone" and "code" arguments.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeCollector(
    private val fragment: RegisterFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.requireActivity().navigate(
            R.id.login_set_password,
            bundleOf("phone" to fragment.viewModel.phone, "code" to fragment.viewModel.code)
        )
    }

}
