/*
 * Shows the wait dialog over the activity as a flow start step.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.showBindWait(activity: SettingsActivity) {
    DialogManager.wait(activity)
}
