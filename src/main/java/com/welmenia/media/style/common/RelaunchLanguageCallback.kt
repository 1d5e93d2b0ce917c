/*
 * Callback that ignores the success flag and always relaunches the app.
 */
package com.welmenia.media.style.common

import com.blankj.utilcode.util.AppUtils

/**
 * 切换语言后重启应用到启动页，使新语言与租户配置生效
 */
object RelaunchLanguageCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AppUtils.relaunchApp()
    }
}
