/*
 * Adds live interaction counts to list and component data by batching all content ids into one
 * statistics request. mergeContentStatistics changes the items in place, so both flows pass on the
 * same objects they received. combineStatistics also swaps the consult-governance component's data
 * for first-page appeal data. Each step logs a failure and keeps the old data.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 按内容 id 查询阅读、点赞、评论、收藏数，写回列表数据；查询失败时保持原数据
 */
private suspend fun List<DataListModel>.mergeContentStatistics() {
    // Uses jumpId values, deduplicated so repeated items cost a single lookup. For example,
    // jumpIds a, a, null and an empty string produce the request [a].
    val ids = mapNotNull { it.jumpId }.filter { it.isNotEmpty() }.distinct()
    if (ids.isEmpty()) return
    val statistics = try {
        DefaultApi.getContentStatistics(ids).first()
    } catch (e: Exception) {
        LogUtils.e(e.message)
        return
    }
    val map: Map<String?, ContentStatistics.Statistics?> = statistics.associate { it.id to it.contentInteractVO }
    forEach { item ->
        val s = map[item.jumpId] ?: return@forEach
        item.pageViewsCount = s.viewCount.toString()
        item.likesCount = s.likeCount.toString()
        item.commentsCount = s.commentCount.toString()
        item.liked = s.isLike
        item.collected = s.isCollect
    }
}

/**
 * 分页列表合并互动统计
 */
fun Flow<ListPagedModel>.combinePageContentStatistics(): Flow<ListPagedModel> = map { model ->
    model.dataList?.mergeContentStatistics()
    model
}

/**
 * 版块组件合并互动统计；诉求组件按办理状态请求首页诉求数据
 * @param applyHandleStatus 诉求办理状态，为空时请求全部
 */
fun Flow<List<ComponentStyleModel>>.combineStatistics(applyHandleStatus: Int?): Flow<List<ComponentStyleModel>> =
    map { components ->
        components.flatMap { it.propValue.dataList ?: emptyList() }.mergeContentStatistics()
        components.map { component ->
            if (component.componentCode != "component_consult_governance") return@map component
            try {
                // Requests page 1. Marquee and pie-chart data are requested only when the
                // component enables them.
                val apply = Api.getApplyPageData(
                    component.propValue.showMarquee == true,
                    component.propValue.showPieChart == true,
                    applyHandleStatus,
                    1
                ).generateDataFlow().first()
                // Copies the component rather than changing it, keeping its other fields while
                // replacing the list, page count, marquees and charts.
                component.copy(
                    propValue = component.propValue.copy(
                        dataList = apply.applyPage?.dataList,
                        totalPage = apply.applyPage?.totalPage,
                        applyMarquees = apply.applyMarquees,
                        applyCharts = apply.applyCharts
                    )
                )
            } catch (e: Exception) {
                LogUtils.e(e.message)
                component
            }
        }
    }
