package com.welmenia.media.center.model

import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 浏览历史、收藏分页
 */
data class RecordModel(
    val dataList: List<ComponentStyleModel>?,
    val currentPage: Int,
    val totalPage: Int
)
