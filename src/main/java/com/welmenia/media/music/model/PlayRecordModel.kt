package com.welmenia.media.music.model

/**
 * 收听记录，audioDuration 为秒数
 */
data class PlayRecordModel(
    val jumpId: String?,
    val title: String?,
    val audioDuration: String?,
)
