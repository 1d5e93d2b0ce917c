package com.welmenia.media.center.model

/**
 * 清空收藏的请求参数
 */
data class ParamCollectionModel(
    val type: Int,
    val userId: String
)
