/*
 * Click handler object that starts Weibo binding from SettingsActivity, passing whether list
 * already shows that account as bound.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.common.ThirdBind

/**
 * 第三方認證
 */
internal class ThirdPartyBindClick(
    private val activity: SettingsActivity,
    private val list: List<ThirdBindStatus>
) : (View) -> Unit {
    override fun invoke(throttleClick: View) {
        // Both callbacks refresh bind status through the view model, so the screen updates after
        // either outcome.
        activity.bindThirdAccount(
            "weibo",
            ThirdBind.isBindByType(list, "weibo"),
            { _, _ ->
                activity.viewModel.updateThirdBindStatus()
            }, {
                activity.viewModel.updateThirdBindStatus()
            }
        )
    }
}
