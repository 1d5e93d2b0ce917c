/*
 * Click listener for the WeChat entry that looks up whether the captured status list already has a
 * "weixin" binding and passes that to bindThirdAccount.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.common.ThirdBind

/** 微信 */
class WeixinBindClick(
    private val activity: SettingsActivity, private val list: List<ThirdBindStatus>
) : (View) -> Unit {
    /**
     * The success callback and the failure callback both refresh the bind status the same way.
     */
    override fun invoke(p1: View) {
        activity.bindThirdAccount(
            "weixin",
            ThirdBind.isBindByType(list, "weixin"),
            WeixinBindUpdateOnSuccess(activity),
            WeixinBindUpdateOnFailure(activity),
        )
    }
}
