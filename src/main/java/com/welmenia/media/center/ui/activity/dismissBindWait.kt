/*
 * Closes the wait dialog as a flow completion step and ignores the cause.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.dismissBindWait(cause: Throwable?) {
    DialogManager.waitDismiss()
}
