package com.welmenia.media.news.model

//栏目在设置样式时，拆分的数据
//columnType 栏目类型
data class ColumnTypeModel(
    val columnType: Int,
    val firstGridAndStaggeredIndex: Int,
    val firstBannerBackgroundIndex: Int = -1,
)
