package com.welmenia.media.news.model

/**
 * 媒体号首页信息（老版本）
 */
data class MediaInfoModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    val fansCount: Int,
    val isFans: Boolean
)
