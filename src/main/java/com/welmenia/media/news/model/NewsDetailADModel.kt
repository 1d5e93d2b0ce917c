/*
 * Describes a news detail ad, with Gson reading the JSON keys redirectUrl, isAdmarkShow and
 * postionId into differently named properties.
 */
package com.welmenia.media.news.model

import com.google.gson.annotations.SerializedName

data class NewsDetailADModel(
    val name: String?,
    val imageUrl: String?,
    @SerializedName("redirectUrl")
    val jumpUrl: String?,
    @SerializedName("isAdmarkShow")
    val isAdMarkShow: Boolean,
    val source: Int,
    val platform: Int,
    @SerializedName("postionId")
    val positionId: String?,
    val channelId: String?
) {
    //source 为 2 且 platform 为 1 时视为 HuaQiYun 广告
    fun isHuaQiYunAd(): Boolean {
        // Both values must match, so for example source 2 with platform 0 returns false.
        return source == 2 && platform == 1
    }
}
