/*
 * Sign-in error handler that only hides the loading indicator.
 */
package com.welmenia.media.center.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CenterViewModel.hideSignInLoading(
    it: FlowCollector<String>,
    e: Throwable
) {
    showLoading(false)
}
