/*
 * Describes an album containing a given track, choosing the displayed author by group like
 * MusicDetailModel.
 */
package com.welmenia.media.music.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceAlbumModel(
    val albumImage: String?,
    val coverImage: String?,
    val id: String,
    val introduction: String?,
    val name: String?,
    val author: String?,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
) {
    val isGroup: Boolean
        get() = !groupId.isNullOrEmpty()

    val authorName: String?
        get() = if (isGroup) groupName else author
}
