/*
 * Failure callback for QQ binding that refreshes third-party bind status through the activity's
 * view model.
 */
package com.welmenia.media.center.ui.activity

class QqBindUpdateOnFailure(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateThirdBindStatus()
    }
}
