/*
 * Callback that makes the fragment's view model run updateMyIntegral when it is invoked.
 */
package com.welmenia.media.center.ui.fragment

internal class IntegralSignRefresh(private val fragment: CenterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateMyIntegral()
    }
}
