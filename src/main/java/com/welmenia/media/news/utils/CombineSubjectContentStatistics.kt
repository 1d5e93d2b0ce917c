/*
 * Wraps a flow of topic pages so each page's records get view counts from the content statistics
 * API before they are emitted. A page with no records, or with no non-empty content ids, passes
 * through untouched. When the lookup fails, the page and the error go to
 * onCombineSubjectContentStatisticsError instead of being emitted here.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * 专题内容合并阅读数；查询失败时发出原数据
 */
fun combineSubjectContentStatistics(source: Flow<TopicPageModel>): Flow<TopicPageModel> = flow {
    source.collect { model ->
        val page = model.contentPageList
        val ids = page?.records?.map { it.contentId }?.filter { it.isNotEmpty() }?.distinct()
        if (page == null || ids.isNullOrEmpty()) {
            emit(model)
            return@collect
        }
        val error = try {
            // Maps each content id to its interaction stats. A record whose id is not in the
            // result keeps its old view count.
            val map = DefaultApi.getContentStatistics(ids).first().associate { it.id to it.contentInteractVO }
            page.records = page.records?.map { record ->
                map[record.contentId]?.let { record.copy(viewCount = it.viewCount.toString()) } ?: record
            }
            null
        } catch (e: Exception) {
            e
        }
        if (error == null) emit(model) else onCombineSubjectContentStatisticsError(model, error)
    }
}
