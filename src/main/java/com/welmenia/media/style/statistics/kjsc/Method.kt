/*
 * Names the event methods as string constants, each identifying one kind of reported statistics
 * event.
 */
package com.welmenia.media.style.statistics.kjsc

object Method {
    const val APP_BROWSING = "app_browsing"
    const val APP_CLICK = "app_click"
    const val APP_IMPPOS_CLICK = "app_imppos_click"
    const val APP_LOGIN = "app_login"
    const val APP_START_QUIT = "app_start_quit"
    const val APP_SUBS = "app_subs"
    const val APP_USERINFO = "app_userinfo"
    const val APP_VIDEO = "app_video"
    const val USER_CMS_SYNC = "user_cms_sync"
}
