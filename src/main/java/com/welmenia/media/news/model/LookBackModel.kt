package com.welmenia.media.news.model

/**
 * 一天的节目单；isChoose 标记当前选中的日期
 */
data class LookBackModel(
    val date: String?,
    val list: List<LookBackItemModel>?,
    var isChoose: Boolean
)
