/*
 * Handles the result of a sign-in. It redraws the sign UI, reloads the task adapter from the view
 * model when isRefreshTaskCenter is set, and then registers an IntegralSignRefresh with a new
 * IntegralManager.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.style.utils.IntegralManager

internal class IntegralSignResult(private val fragment: CenterFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.refreshSignUI()
        if (fragment.viewModel.isRefreshTaskCenter) {
            // Falls back to false when no integral model is loaded.
            fragment.mTaskAdapter?.hasSignIn = fragment.viewModel.integralModel?.hasSignIn ?: false
            fragment.mTaskAdapter?.setNewInstance(
                fragment.viewModel.integralModel?.getCenterRuleList()
            )
        }
        IntegralManager().addIntegralSign(IntegralSignRefresh(fragment))
    }
}
