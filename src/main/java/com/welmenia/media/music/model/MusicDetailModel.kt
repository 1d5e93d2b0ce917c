/*
 * Holds one track as parsed by Moshi and passed between Android components as a Parcelable, with
 * derived getters for playability, group-based author display and length in milliseconds.
 */
package com.welmenia.media.music.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MusicDetailModel(
    val id: String,
    val type: Int?,
    val title: String?,
    val author: String?,
    val audioUrl: String?,
    val length: String?,
    val coverImg: String?,
    val shareDescription: String?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareUrl: String?,
    val status: Int?,
    val publishStatus: Int?,
    var groupId: String?,
    var groupName: String?,
    var groupImageUrl: String?,
) : Parcelable {

    /**
     * True only when both flags equal 1, so a null in either makes the track unplayable.
     */
    val isAlive: Boolean
        get() = status == 1 && publishStatus == 1

    val isGroup: Boolean
        get() = !groupId.isNullOrEmpty()

    /**
     * A grouped track returns groupName even when it is null, never falling back to author.
     */
    val authorName: String?
        get() = if (isGroup) groupName else author

    // length is in seconds; duration in milliseconds
    val duration: Long
        get() = (length?.toLongOrNull() ?: 0L) * 1000
}
