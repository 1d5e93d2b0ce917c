/*
 * Flow error fallback: logs the throwable's message, then emits the given topic page model
 * unchanged.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.model.TopicPageModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 合并专题内容统计出错时记录错误信息，并发出原始的 [TopicPageModel]
 */
suspend fun FlowCollector<TopicPageModel>.onCombineSubjectContentStatisticsError(
    model: TopicPageModel,
    e: Throwable
) {
    LogUtils.e(e.message)
    // Collectors receive the passed-in model in place of the exception.
    emit(model)
}
