package com.welmenia.media.center.model

/**
 * 关注的融媒号，fans 为是否已关注
 */
data class MyFocusItemModel(
    val id: String?,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    var fans: Boolean?
)
