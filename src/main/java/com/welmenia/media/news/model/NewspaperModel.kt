package com.welmenia.media.news.model

/**
 * 当期电子报，按跳转字段打开
 */
data class NewspaperModel(
    val name: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)
