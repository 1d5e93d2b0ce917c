/*
 * Maps numeric content type codes to fixed player data type names through one lookup; codes
 * outside the six listed cases get an empty string.
 */
package com.welmenia.media.style.statistics.kjsc

/**
 * @Describe 内容类型到播放数据类型名称的映射
 * 2:视频  3:互动直播  28:电视直播  29:广播电台  32:音频  33:电台
 */

object VideoType {
    /**
     * 广播电台
     */
    const val RADIO = "\u5e7f\u64ad\u7535\u53f0"

    /**
     * 音频
     */
    const val MUSIC = "\u97f3\u9891"

    /**
     * 视频
     */
    const val VIDEO = "\u89c6\u9891"

    /**
     * 互动直播
     */
    const val LIVE = "\u4e92\u52a8\u76f4\u64ad"

    /**
     * 电视直播
     */
    const val TV = "\u7535\u89c6\u76f4\u64ad"

    /**
     * 电台
     */
    const val BROADCAST = "\u7535\u53f0"

    /**
     * 通过类型判断播放器播放数据类型 广播，视频，直播；未知类型返回空串
     */
    fun getVideoType(contentType: Int?): String {
        // Null matches no branch, so it also yields the empty string; for example, 2 gives VIDEO
        // and 1 gives the empty string.
        return when (contentType) {
            2 -> VIDEO
            32 -> MUSIC
            28 -> TV
            3 -> LIVE
            33 -> BROADCAST
            29 -> RADIO
            else -> ""
        }
    }
}
