package com.welmenia.media.news.model

import com.welmenia.media.style.model.ApplyChartModel
import com.welmenia.media.style.model.MarqueeModel

/**
 * 诉求组件数据：分页列表、跑马灯与统计图
 */
data class ApplyPageModel(
    val applyPage: ListPagedModel?,
    val applyMarquees: List<MarqueeModel>?,
    val applyCharts: ApplyChartModel?
)
