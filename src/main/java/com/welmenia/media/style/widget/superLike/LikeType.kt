package com.welmenia.media.style.widget.superLike

/**
 * 点赞类型
 */
object LikeType {
    //new light
    const val NEW_LIGHT = 1
    //new night
    const val NEW_DARK = 2
    //new comment
    const val NEW_COMMENT = 3
    //video horizontal
    const val VIDEO_HORIZONTAL = 4
    //video grid
    const val VIDEO_GRID = 5
    //video staggered grid
    const val VIDEO_STAGGERED = 6
    //video full screen
    const val VIDEO_FULL = 7
    //REPORT
    const val REPORT = 8
    //APPLY
    const val APPLY = 9
    //REPORT_DETAIL
    const val REPORT_DETAIL = 10
    //SOCIAL
    const val SOCIAL = 11
    //MUSIC
    const val MUSIC = 12
    //RADIO_STATION
    const val RADIO_STATION = 13
    //ALBUM
    const val ALBUM = 14
    //PLAY_LIVE
    const val PLAY_LIVE = 15
}
