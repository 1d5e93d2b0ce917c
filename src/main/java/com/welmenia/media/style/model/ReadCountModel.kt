package com.welmenia.media.style.model

/**
 * 浏览数/分享数更新结果
 */
data class ReadCountModel(val contentId: String?, val viewCount: Int?, val shareCount: Int?)
