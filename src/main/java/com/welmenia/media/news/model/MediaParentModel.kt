package com.welmenia.media.news.model

/**
 * 媒体号分类；isChoose 标记当前选中的分类
 */
data class MediaParentModel(val id: String, val name: String?, var isChoose: Boolean)
