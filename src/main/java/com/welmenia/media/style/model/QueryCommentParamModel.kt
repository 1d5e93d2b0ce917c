package com.welmenia.media.style.model

/**
 * 查询评论详情的请求参数
 */
data class QueryCommentParamModel(val commentId: String?, val contentId: String?, val showReply: Boolean)
