package com.welmenia.media.music.model

/**
 * 专辑详情
 */
data class AlbumDetail(
    val id: String,
    val name: String?,
    val albumImage: String?,
    val coverImage: String?,
    val introduction: String?,
    val author: String?,
    val groupId: String?,
    val groupName: String?,
) {
    /**
     * 有所属媒体号时显示媒体号名称
     */
    val authorName: String?
        get() = if (!groupId.isNullOrEmpty()) groupName else author
}
