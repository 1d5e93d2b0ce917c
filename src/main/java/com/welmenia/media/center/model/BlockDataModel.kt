package com.welmenia.media.center.model

/**
 * 拉黑、屏蔽的用户，id 为对方用户 ID
 */
data class BlockDataModel(
    val id: String,
    val nickName: String?,
    val avatar: String?
)
