package com.welmenia.media.center.model

/**
 * 用户所在的邀请群组
 */
data class InvitedGroupModel(
    val id: String?,
    val code: String?,
    val name: String?
)
