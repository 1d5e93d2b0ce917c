package com.welmenia.media.enums

/**
 * 直播状态
 */
object LiveStatus {
    /**
     * 直播预约
     */
    const val APPOINTMENT = "1"

    /**
     * 直播中
     */
    const val LIVING = "2"

    /**
     * 直播回看
     */
    const val PLAYBACK = "3"
}
