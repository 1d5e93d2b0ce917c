package com.welmenia.media.style.model

/**
 * 评论分页
 */
data class ReplyInfoCommentPage(
    val records: List<CommentList>?,
    val current: Int,
    val pages: Int,
    val total: Int,
)
