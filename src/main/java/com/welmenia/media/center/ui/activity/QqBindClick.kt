/*
 * Click listener for the QQ entry that looks up whether the captured status list already has a QQ
 * binding and passes that to bindThirdAccount.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.common.ThirdBind

/** QQ */
class QqBindClick(
    private val activity: SettingsActivity, private val list: List<ThirdBindStatus>
) : (View) -> Unit {
    /**
     * The success callback and the failure callback both refresh the bind status.
     */
    override fun invoke(p1: View) {
        activity.bindThirdAccount(
            "qq",
            ThirdBind.isBindByType(list, "qq"),
            QqBindUpdateOnSuccess(activity),
            QqBindUpdateOnFailure(activity),
        )
    }
}
