package com.welmenia.media.music.model

/**
 * 专辑音频分页的查询条件，order 1 为正序
 */
data class AlbumBean(val id: String, val order: Int)
