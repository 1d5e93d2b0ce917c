package com.welmenia.media.style.model

/**
 * 点赞事件
 */
data class EventLikeModel(val contentId: String?, val isLike: Boolean?, val likeCount: String?)
