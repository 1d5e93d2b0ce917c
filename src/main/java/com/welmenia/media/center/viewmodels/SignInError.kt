/*
 * On sign-in failure, shows the exception message as a toast and hides the loading indicator.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

private suspend fun CenterViewModel.onSignInError(
    it: FlowCollector<String>,
    e: Throwable
) {
    toast(e.message)
    showLoading(false)
}
