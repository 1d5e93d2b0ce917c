/*
 * Fan count, content count and follow state for one group, nested under the group id.
 */
package com.welmenia.media.style.model

/**
 * 媒体号互动数据
 */
data class GroupStatistics(val groupId: String?, val groupStatisticsVO: GroupStatisticsVO?) {

    data class GroupStatisticsVO(val fansCount: Int?, val contentCount: Int?, val isFans: Boolean?)
}
