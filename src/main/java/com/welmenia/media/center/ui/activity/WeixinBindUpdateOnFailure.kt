/*
 * Failure callback for "weixin" binding that refreshes third-party bind status through the
 * activity's view model.
 */
package com.welmenia.media.center.ui.activity

class WeixinBindUpdateOnFailure(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateThirdBindStatus()
    }
}
