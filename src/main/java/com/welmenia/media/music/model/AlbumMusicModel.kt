package com.welmenia.media.music.model

/**
 * 专辑下的音频，length 为秒数
 */
data class AlbumMusicModel(
    val id: String,
    val title: String?,
    val viewCount: Int?,
    val length: String?,
)
