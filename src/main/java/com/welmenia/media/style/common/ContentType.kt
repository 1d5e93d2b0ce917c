/*
 * Integer codes that identify content kinds, passed as values such as the contentType extra that
 * MallMainNavigator sets.
 */
package com.welmenia.media.style.common

object ContentType {
    // 参数 1 新闻 2视频 3直播 5曝光台 7链接 9广告 10 电子报
    const val CONTEXT_TYPE_NEWS = 1
    const val CONTEXT_TYPE_VIDEO = 2
    const val CONTEXT_TYPE_LIVE = 3
    /**
     * Codes 4, 6 and 8 are missing from the parameter list above, so that list does not cover
     * every constant here.
     */
    const val CONTEXT_TYPE_APPLY = 4
    const val CONTEXT_TYPE_REPORT = 5
    const val CONTEXT_TYPE_COMPLAINT = 6
    const val CONTEXT_TYPE_LINK = 7
    const val CONTEXT_TYPE_LEADER = 8
    const val CONTEXT_TYPE_AD = 9
    const val CONTEXT_TYPE_NEWSPAPER = 10

    const val CONTEXT_TYPE_SERVICE = 20
    const val CONTEXT_TYPE_COMMENT = 21
    const val CONTEXT_TYPE_MEDIA = 22
    const val CONTEXT_TYPE_HEADLINES = 23

    /**
     * Declaration order does not follow numeric order: 14 and 15 come after 20 to 23.
     */
    const val CONTEXT_TYPE_COLUMN = 14
    const val CONTEXT_TYPE_TOPIC = 15

    const val CONTEXT_TYPE_TV = 28
    const val CONTEXT_TYPE_RADIO = 29

    const val CONTEXT_TYPE_ATLAS = 30

    const val CONTEXT_TYPE_SOCIAL = 31

    const val CONTEXT_TYPE_MUSIC = 32
    const val CONTEXT_TYPE_BROADCAST = 33
    /**
     * Mall and goods use 1000 and 1001, far outside the small range of the other codes.
     */
    const val CONTEXT_TYPE_MALL = 1000
    const val CONTEXT_TYPE_GOODS = 1001

    const val CONTEXT_TYPE_ALBUM = 34
    const val CONTEXT_TYPE_VOTE = 35
}
