package com.welmenia.media.style.model

/**
 * 收藏事件
 */
data class EventCollectModel(val contentId: String?, val isCollect: Boolean)
