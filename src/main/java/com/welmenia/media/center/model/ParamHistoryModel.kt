package com.welmenia.media.center.model

/**
 * 浏览历史、收藏分页的查询条件：内容类型与用户
 */
data class ParamHistoryModel(
    val type: Int,
    val userId: String
)
