package com.welmenia.media.webview.model

/**
 * APP 下载地址
 * @param appType 0 安卓
 * @param downloadUrl 下载地址
 */
data class ApkDownloadUrl(
    val appType: Int?,
    val downloadUrl: String?
)
