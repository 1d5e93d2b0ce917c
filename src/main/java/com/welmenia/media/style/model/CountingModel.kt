package com.welmenia.media.style.model

/**
 * 内容的计数：点赞、评论、浏览
 */
data class CountingModel(val likeCount: Int = 0, val commentCount: Int = 0, val viewCount: Int = 0)
