package com.welmenia.media.news.model

/**
 * <p> 直播观众
 */
data class AudienceModel(
    val userId: String,
    val username: String?,
    val userHeadUrl: String?,
    val lastEnterTime: String?
)
