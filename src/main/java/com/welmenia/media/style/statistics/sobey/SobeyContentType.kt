/*
 * Converts numeric content type codes into string codes from "0" to "9", kept as private constants
 * and reached through one public lookup. Any code that is not listed, including null, maps to the
 * news code "4".
 */
package com.welmenia.media.style.statistics.sobey

/**
 * @describe 稿件类型 0:视频 1:话题 2:直播 3:电视 4:新闻 5:广播
 * 6:记者报道 7:记者申请 8:商城 9:新闻中心
 */

object SobeyContentType {
    /**
     * 新闻
     */
    private const val TYPE_NEWS = "4"

    /**
     * 记者申请
     */
    private const val TYPE_APPLY = "7"

    /**
     * 记者报道
     */
    private const val TYPE_REPORT = "6"

    /**
     * 新闻中心
     */
    private const val TYPE_HEADLINES = "9"

    /**
     * 电视
     */
    private const val TYPE_TV = "3"
    /**
     * 广播
     */
    private const val TYPE_RADIO = "5"

    /**
     * 直播
     */
    private const val TYPE_LIVING = "2"

    /**
     * 话题
     */
    private const val TYPE_TOPIC = "1"

    /**
     * 视频
     */
    private const val TYPE_VIDEO = "0"

    /**
     * 商城
     */
    private const val TYPE_MALL = "8"

    /**
     * 通过内容类型得到稿件类型，未知类型按新闻处理
     */
    fun getSourceType(contentType: Int?): String {
        // Input numbers differ from output codes: for example, 2 gives "0", 3 gives "2", and both
        // 1000 and 1001 give "8".
        return when (contentType) {
            2 -> TYPE_VIDEO
            15 -> TYPE_TOPIC
            28 -> TYPE_TV
            29 -> TYPE_RADIO
            4 -> TYPE_APPLY
            5 -> TYPE_REPORT
            3 -> TYPE_LIVING
            23 -> TYPE_HEADLINES
            1000, 1001 -> TYPE_MALL
            1, 30 -> TYPE_NEWS
            else -> TYPE_NEWS
        }
    }
}
