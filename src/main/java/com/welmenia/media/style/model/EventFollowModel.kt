package com.welmenia.media.style.model

/**
 * 关注事件
 */
data class EventFollowModel(val contentId: String?, val isFollow: Boolean, val position: Int = -1)
