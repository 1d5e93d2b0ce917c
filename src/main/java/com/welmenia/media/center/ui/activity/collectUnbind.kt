/*
 * Unbinds the third-party account for openType, keeping a wait dialog open from the flow's start
 * until it completes.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun SettingsActivity.collectUnbind(
    openType: String,
    unBindAction: () -> Unit
) {
    DefaultApi.unBindThirdPartyInfo(openType)
        .onStart { showBindWait(this@collectUnbind) }
        .onCompletion { dismissBindWait(it) }
        .collectLatest {
            onUnbindSuccess(unBindAction, openType)
        }
}
