package com.welmenia.media.video.model

/**
 * 专栏中相邻视频的id：上一条、当前、下一条
 */
data class TikTokColumnModel(
    val pre: String?,
    val cur: String?,
    val next: String?
)
