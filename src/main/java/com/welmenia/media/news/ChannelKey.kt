package com.welmenia.media.news

/**
 * 频道页事件的总线 key：按 jumpId 区分，多个频道页互不影响
 */
fun channelKey(key: String, jumpId: String?): String = "${key}_$jumpId"
