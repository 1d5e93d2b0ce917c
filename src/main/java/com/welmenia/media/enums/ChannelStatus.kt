package com.welmenia.media.enums

/**
 * 直播状态
 */
object ChannelStatus {
    /**
     * 直播中
     */
    const val LIVING = "1"

    /**
     * 直播回看
     */
    const val LOOK_BACK = "2"

    /**
     * 直播预告
     */
    const val ADVANCE = "3"
}
