package com.welmenia.media.style.model

/**
 * All jump fields are nullable, so callers must handle any of them being absent.
 */
data class NotificationMsgModel(
    val jumpType: String?,//跳转类型
    val jumpContentType: String?,//内容类型
    val jumpId: String?,//跳转ID
    val jumpUrl: String?, //跳转url
    val jumpTitle: String?//跳转标题
)
