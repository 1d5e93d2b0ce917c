/*
 * Success callback for QQ binding that ignores both string arguments and refreshes third-party
 * bind status through the view model.
 */
package com.welmenia.media.center.ui.activity

class QqBindUpdateOnSuccess(private val activity: SettingsActivity) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        activity.viewModel.updateThirdBindStatus()
    }
}
