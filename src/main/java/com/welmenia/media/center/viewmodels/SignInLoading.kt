/*
 * Shows the view model's loading state by calling showLoading with true.
 */
package com.welmenia.media.center.viewmodels

internal fun CenterViewModel.showSignInLoading() {
    showLoading(true)
}
