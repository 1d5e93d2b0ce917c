/*
 * Reduces numeric content type codes to live type codes through one lookup, where every code other
 * than 3, 28 and 29, null included, gives 1.
 */
package com.welmenia.media.style.statistics.sobey

/**
 * @describe 1 普通直播 2 互动直播 3 广播电台 4 电视直播 5 慢直播
 */

object SobeyLiveType {
    /**
     * 互动直播
     */
    private const val TYPE_INTERACTION = 2

    /**
     * 广播电台
     */
    private const val TYPE_RADIO = 3

    /**
     * 电视直播
     */
    private const val TYPE_TV = 4

    /**
     * 普通直播
     */
    private const val TYPE_COMMON = 1

    /**
     * 慢直播
     */
    private const val TYPE_SLOW = 5

    /**
     * 通过内容类型得到直播类型，其余类型按普通直播处理
     */
    fun getLiveType(contentType: Int?): Int {
        // For example, 3 gives 2, 29 gives 3 and 28 gives 4.
        return when (contentType) {
            3 -> TYPE_INTERACTION
            29 -> TYPE_RADIO
            28 -> TYPE_TV
            else -> TYPE_COMMON
        }
    }
}
