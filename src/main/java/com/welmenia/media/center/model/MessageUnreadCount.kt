package com.welmenia.media.center.model

/**
 * 未读消息数
 */
typealias MessageUnreadCount = Int
