package com.welmenia.media.center.model

/**
 * 消息；jump* 为点击后的详情跳转
 */
data class MessageItemModel(
    val id: String?,
    val content: String,
    val createTime: String?,
    val title: String?,
    val url: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpContentId: String?,
    val commentId: String?,
    val isCanComment: Boolean = true,
    val isCanLike: Boolean = true
)
