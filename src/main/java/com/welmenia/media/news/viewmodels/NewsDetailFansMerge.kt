/*
 * Sets isFans from the first statistics entry, and anything missing gives false.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.style.model.GroupStatistics

/**
 * 用首个分组统计结果的关注状态更新详情
 */
suspend fun NewsDetailModel.mergeNewsDetailFans(list:List<GroupStatistics>):NewsDetailModel{
    // Later entries are ignored, and an empty list gives null here.
    val obj = list.getOrNull(0)
    return this.copy(isFans = obj?.groupStatisticsVO?.isFans == true)

}
