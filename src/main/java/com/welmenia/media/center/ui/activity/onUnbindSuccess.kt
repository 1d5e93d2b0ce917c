/*
 * Completes an unbind: toasts success, runs the caller's unbind action, then tracks the unbind for
 * openType without user details.
 */
package com.welmenia.media.center.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

internal suspend fun onUnbindSuccess(unBindAction: () -> Unit, openType: String) {
    ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
    unBindAction.invoke()
    KjscStatisticsManager.getInstance().trackUserThird(openType, false)
}
