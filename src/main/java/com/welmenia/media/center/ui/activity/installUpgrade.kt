/*
 * Hands the activity and upgrade model to UpgradeCompat to update the APK.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.UpgradeCompat

internal suspend fun installUpgrade(activity: SettingsActivity, model: UpgradeModel) {
    UpgradeCompat.updateApk(activity, model)
}
