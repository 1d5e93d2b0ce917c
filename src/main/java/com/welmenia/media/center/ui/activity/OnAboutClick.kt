/*
 * Suspending click handler for the About entry, which starts AboutActivity by class through
 * ActivityUtils.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope

/** 点击"关于"，打开 [AboutActivity] */
suspend fun CoroutineScope.onAboutClick(v: View) {
    ActivityUtils.startActivity(AboutActivity::class.java)
}
