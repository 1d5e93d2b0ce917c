package com.welmenia.media.news.model

/**
 * 诉求统计图例：状态与数量
 */
data class PieGridListModel(val applyType: ApplyType, val number: Int?)
