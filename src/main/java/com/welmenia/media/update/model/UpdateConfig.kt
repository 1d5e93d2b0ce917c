/*
 * Mutable update settings with defaults: not forced, no logging, no WiFi check, notification flag
 * on, empty save name and in-app download.
 */
package com.welmenia.media.update.model

/**
 * 更新配置
 * @param force 强制更新：不可取消，下载中对话框不关闭
 * @param debug 输出更新过程日志
 * @param checkWifi 非 WiFi 网络下载前先确认
 * @param showNotification 是否在通知栏显示下载进度（当前以对话框显示进度，不发通知）
 * @param apkSaveName 保存的 apk 文件名（不含扩展名），为空时取下载地址中的文件名
 * @param alwaysShowDownLoadDialog 下载时保留对话框并显示进度
 * @param downloadBy 下载方式：[DOWNLOAD_BY_APP] 应用内下载，[DOWNLOAD_BY_BROWSER] 浏览器下载
 */
data class UpdateConfig(
    var force: Boolean = false,
    var debug: Boolean = false,
    var checkWifi: Boolean = false,
    var showNotification: Boolean = true,
    var apkSaveName: String = "",
    var alwaysShowDownLoadDialog: Boolean = false,
    var downloadBy: Int = DOWNLOAD_BY_APP,
) {
    companion object {
        /**
         * Download modes are plain Int codes, so downloadBy accepts any Int; only these two
         * constants are defined here.
         */
        const val DOWNLOAD_BY_APP = 257
        const val DOWNLOAD_BY_BROWSER = 258
    }
}
