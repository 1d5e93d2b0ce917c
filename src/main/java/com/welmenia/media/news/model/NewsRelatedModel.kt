package com.welmenia.media.news.model

/**
 * 相关新闻
 */
data class NewsRelatedModel(
    val id: String,
    val title: String?,
    val url: String?,
    val publishTime: String?,
    val viewCount: String?,
    val length: String?,
    val liveStatus: String?,
    val batchCode: String?
)
