package com.welmenia.media.center.model

/**
 * 可选的用户兴趣标签
 */
data class TopicContent(
    val id: String?,
    val name: String?
)
