/*
 * Gson fills one page of media-account content: current and pages describe the paging.
 * @SerializedName maps the JSON keys records, isLike, status and isTop to recordList, like,
 * status_2 and isTop_2. Record keeps like, likeCount and isCollect mutable, so interaction results
 * can be written back into the list item.
 */
package com.welmenia.media.news.model

import com.google.gson.annotations.SerializedName
import com.welmenia.media.style.model.ShareInfo

/**
 * 媒体号内容分页；current 为本页页码
 */
data class MediaInfoPageModel(
    val current: Int,
    val pages: Int,
    @SerializedName("records")
    val recordList: List<Record>?
) {

    /**
     * 媒体号稿件；firstItem / lastItem 由列表按页设置，用于卡片背景
     */
    data class Record(
        val id: String,
        val title: String?,
        val contentType: Int,
        val jumpContentType: String?,
        val groupId: String?,
        val groupName: String?,
        val groupImageUrl: String?,
        val imageUrlList: List<String>?,
        val videoLength: String?,
        val publishTime: String?,
        val viewCount: String?,
        val commentCount: Int,
        var likeCount: String?,
        @SerializedName("isLike")
        var like: Boolean?,
        var isCollect: Boolean,
        val isCanLike: Boolean,
        @SerializedName("status")
        val status_2: String?,
        @SerializedName("isTop")
        val isTop_2: Boolean,
        val shareInfo: ShareInfo,
        var firstItem: Boolean,
        var lastItem: Boolean
    ) {
        /**
         * Reads a missing isLike as not liked: null and false both give false.
         */
        val isLike: Boolean
            get() = like == true
    }
}
