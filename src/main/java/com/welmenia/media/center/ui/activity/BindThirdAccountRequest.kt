/*
 * Runs the third-party bind request as a suspending extension on SettingsActivity, with a wait
 * dialog shown while the flow runs and a callback fired for each emitted result.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** 绑定第三方账户 */
suspend fun SettingsActivity.bindThirdAccountRequest(
    userId: String,
    openType: String,
    userName: String,
    userIcon: String,
    unionId: String,
    bindAction: (String, String) -> Unit,
) {
    // onCompletion runs whether the flow finishes normally or fails, so the wait dialog is
    // dismissed in both cases.
    DefaultApi.bindThirdPartyInfo(userId, openType, userName, userIcon, unionId)
        .onStart { DialogManager.wait(this@bindThirdAccountRequest, "正在处理...") }
        .onCompletion { DialogManager.waitDismiss() }
        .collectLatest {
            // The callback gets the caller's userId and userName, not values from the response.
            bindAction(userId, userName)
        }
}
