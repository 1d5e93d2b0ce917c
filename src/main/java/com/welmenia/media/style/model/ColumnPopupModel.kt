/*
 * Gson-mapped popup entry with an image, a jump target and ad source fields. The JSON key
 * "postionId" feeds positionId.
 */
package com.welmenia.media.style.model

import com.google.gson.annotations.SerializedName

data class ColumnPopupModel(
    val id: String,
    val imgUrl: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpType: String?,
    val jumpUrl: String?,
    val name: String?,
    /**
     * 广告源
     * 2:华栖云
     */
    val source: Int,

    /**
     * 广告平台
     */
    val platform: Int,
    /**
     * 广告位id
     */
    @SerializedName("postionId")
    val positionId: String?,

    val channelId: String?,

    val openType: Int,
) {

    /**
     * True only when source is 2 and platform is 1.
     */
    fun isHuaQiYunAd() = source == 2 && platform == 1
}
