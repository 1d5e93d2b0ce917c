/*
 * Finishes a third-party bind: on success it runs the bind action and tracks the bind, otherwise
 * it toasts the model's message.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

internal suspend fun handleBindResult(
    model: BaseModel<String>,
    openType: String,
    userId: String,
    userName: String,
    bindAction: (String, String) -> Unit
) {
    // A success flag with a nonzero code still takes the failure branch.
    if (model.isSuccess && model.code == 0) {
        bindAction.invoke(userId, userName)
        KjscStatisticsManager.getInstance().trackUserThird(openType, true, userId, userName)
    } else {
        toast(model.msg)
    }
}
