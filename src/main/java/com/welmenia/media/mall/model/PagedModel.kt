package com.welmenia.media.mall.model

/**
 * 分页数据：当前页 current（从 1 开始）、总页数 pages
 */
data class PagedModel<T>(
    val records: List<T>,
    val current: Int,
    val pages: Int
)
