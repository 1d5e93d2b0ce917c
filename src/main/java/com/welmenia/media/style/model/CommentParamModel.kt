package com.welmenia.media.style.model

/**
 * 发表评论或回复的请求参数
 */
data class CommentParamModel(
    val commentId: String? = null,
    val content: String,
    val contentId: String,
    val contentType: Int,
    val replyId: String? = null,
    val replyUserId: String? = null,
    val sourceName: String,
    val userId: String?,
)
