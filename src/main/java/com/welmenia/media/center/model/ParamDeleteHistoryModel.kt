package com.welmenia.media.center.model

/**
 * 清空浏览历史的请求参数
 */
data class ParamDeleteHistoryModel(
    val type: Int,
    val userId: String
)
