package com.welmenia.media.style.statistics.tfrm

/**
 * 直播类型
 */
object TfrmLiveType {
    private const val TYPE_COMMON = 1 //普通直播
    private const val TYPE_INTERACTION = 2//互动直播
    private const val TYPE_RADIO = 3//广播
    private const val TYPE_TV = 4//电视
    private const val TYPE_SLOW = 5//慢直播

    /**
     * type 值对应 map 里面的 type id 的定义
     */
    fun getLiveType(type: Int?): Int {
        // Input ids follow the same scheme as TfrmContentType: 3 is interaction, 28 TV, 29 radio.
        // Null and all other ids, including slow live, report as common live.
        return when (type) {
            3 -> TYPE_INTERACTION
            28 -> TYPE_TV
            29 -> TYPE_RADIO
            else -> TYPE_COMMON
        }
    }
}
