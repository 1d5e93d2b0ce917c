package com.welmenia.media.news.model

/**
 * 新闻附件；loadingStatus 记录下载进度，不来自接口
 */
data class Attachment(
    val name: String?,
    val url: String?,
    var loadingStatus: LoadingStatus?
) {
    /**
     * 下载保存的文件名：有名称用名称，否则取地址最后一段
     */
    val downLoadFileName: String
        get() = name?.takeIf { it.isNotEmpty() } ?: url?.substringAfterLast('/').orEmpty()
}
