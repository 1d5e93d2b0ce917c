/*
 * Handles a failed upgrade check by showing the same message as when no update exists; it ignores
 * the cause and emits nothing.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.center.R
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UpgradeModel?>.onUpgradeError(cause: Throwable) {
    longToast(toText(R.string.str_upgrade_not_check_info))
}
