/*
 * Station detail whose like and collect flags are mutable and set separately from the rest;
 * isCollect starts false and ding starts null.
 */
package com.welmenia.media.music.model

/**
 * 电台详情，dateList 为可回听的日期（yyyy-MM-dd）
 */
data class RadioStationDetailModel(
    val id: String,
    val title: String?,
    val stream: String?,
    val author: String?,
    val logoUrl: String?,
    val dateList: List<String?>?,
) {
    // 点赞、收藏状态，取自互动接口
    var ding: Boolean? = null
    var isCollect: Boolean = false
}
