/*
 * Checks for an app upgrade, tells the user when none exists, and installs any non-null upgrade
 * model it receives.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun SettingsActivity.collectAppUpdate() {
    // catch sees only errors from the fetch and emits nothing, so the flow then ends.
    DefaultApi.getAppUpgrade()
        .catch { onUpgradeError(it) }
        .onEach(::notifyIfNoUpgrade)
        .filterNotNull()
        .collectLatest {
            installUpgrade(this@collectAppUpdate, it)
        }
}
