package com.welmenia.media.style.model

/**
 * 推送通知附加数据，内层为 NotificationMsgModel 的 JSON
 */
data class NotificationExtraKey(val androidNotification_extras_key: String?)
