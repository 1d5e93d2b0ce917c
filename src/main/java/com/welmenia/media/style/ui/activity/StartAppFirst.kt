/*
 * Makes sure the app is running before an activity opened from outside shows its content.
 */
package com.welmenia.media.style.ui.activity

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.main.startMain

/**
 * 链接、通知打开内容前：app 未运行时先启动它，同意过隐私协议则先开主界面，否则走启动页
 * @return false 表示只启动了启动页，不再打开目标内容
 */
internal fun Activity.startAppFirst(): Boolean {
    // Any other live activity means the app is already running, so nothing is started and the
    // caller goes on.
    if (ActivityUtils.getActivityList().any { it !== this && !it.isFinishing }) return true
    if (!MMKVAppSettings.isAgreement) {
        // If the package has no launch intent nothing starts, but false is still returned.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        return false
    }
    startMain()
    return true
}
