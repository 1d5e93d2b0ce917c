package com.welmenia.media.news.model

/**
 * 综合搜索参数：关键词与搜索目标类型
 */
data class SearchByKeyword(val title: String, val searchType: Int)
