/*
 * Carries one live-feed entry and maps it to a numeric view type.
 */
package com.welmenia.media.news.model

data class InLiveDataModel(
    val id: String,
    val text: String?,
    val releaseTime: String?,
    val pictures: List<String>?,
    val userName: String?,
    val userHeaderImage: String?,
    val videoUrl: String?,
    val shotImageUrl: String?,
    val displayMode: Int?
) {
    // 2: video, 4: single picture, 3: several pictures, 1: text only
    fun getItemViewType() : Int {
        // Video is checked first, so an entry that has both a video and pictures still counts as
        // video.
        return if (!videoUrl.isNullOrEmpty()) {
            2
        } else if (!pictures.isNullOrEmpty()) {
            if (pictures.size == 1)
                4
            else
                3
        } else {
            1
        }
    }
}
