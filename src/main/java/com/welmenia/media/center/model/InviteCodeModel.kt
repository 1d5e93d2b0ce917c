package com.welmenia.media.center.model

/**
 * 邀请码与邀请海报图片
 */
data class InviteCodeModel(
    val code: String?,
    val imageList: List<String>?
)
