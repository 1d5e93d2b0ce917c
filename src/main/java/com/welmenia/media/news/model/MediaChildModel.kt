package com.welmenia.media.news.model

/**
 * 分类下的媒体号；isFans 随关注操作更新
 */
data class MediaChildModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    val fansCount: Int,
    var isFans: Boolean
)
