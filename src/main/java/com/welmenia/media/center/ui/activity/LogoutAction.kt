/*
 * Logs the user out in this order: clears tenant-scoped MMKV storage, posts a logout event,
 * records the logout in two statistics managers, and then leaves the settings screen after a
 * delay.
 */
package com.welmenia.media.center.ui.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager

class LogoutAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        /** 清除数据 */
        MMKVTenantOwner.clear()
        /** 退出登录事件 */
        LiveEventBus.get("event_key_logout", String::class.java).postDelay("", 50)
        SobeyStatisticsManager.getInstance().trackLogout()
        TfrmStatisticsManager.getInstance().trackLogout()
        // Back navigation is posted 200 ms later on the logout view, later than the event's 50 ms
        // delay.
        activity.binding.logout.postDelayed(DelayedBackPress(activity), 200)
    }
}
