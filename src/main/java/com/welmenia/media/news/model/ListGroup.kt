package com.welmenia.media.news.model

/**
 * 媒体号首页的栏目分组
 */
data class ListGroup(val id: String?, val name: String?)
