/*
 * Turns a numeric content type code into the label of its detail page, using one when expression.
 */
package com.welmenia.media.style.statistics.kjsc

object CPage {
    private const val DETAIL_HEADLINE = "微头条详情页"
    private const val DETAIL_VIDEO = "视频详情页"
    private const val DETAIL_LIVE = "直播详情页"
    private const val DETAIL_NEWS = "新闻详情页"
    private const val DETAIL_GOODS = "商品详情页"
    private const val DETAIL_REPORT = "爆料详情页"
    private const val DETAIL_COMMENT = "评论详情页"
    private const val DETAIL_GROUP = "融媒号详情页"
    private const val DETAIL_BROADCAST = "电台详情页"
    private const val DETAIL_ALBUM = "专辑详情页"
    private const val DETAIL_TOPIC = "专题详情页"
    private const val DETAIL_APPLY = "问政详情页"
    private const val DETAIL_SOCIAL = "社交详情页"
    private const val DETAIL_MALL = "积分商城"

    /**
     * Codes 1 and 30 both give DETAIL_NEWS. 1000 and 1001 give different labels here, while CType
     * joins them as MALL. Null and any unlisted code, such as 28, return an empty string instead
     * of throwing.
     */
    fun getPageType(type: Int?): String {
        return when (type) {
            2 -> DETAIL_VIDEO
            15 -> DETAIL_TOPIC
            3 -> DETAIL_LIVE
            1, 30 -> DETAIL_NEWS
            5 -> DETAIL_REPORT
            4 -> DETAIL_APPLY
            1001 -> DETAIL_GOODS
            1000 -> DETAIL_MALL
            23 -> DETAIL_HEADLINE
            31 -> DETAIL_SOCIAL
            21 -> DETAIL_COMMENT
            22 -> DETAIL_GROUP
            33 -> DETAIL_BROADCAST
            34 -> DETAIL_ALBUM
            else -> ""
        }
    }
}
