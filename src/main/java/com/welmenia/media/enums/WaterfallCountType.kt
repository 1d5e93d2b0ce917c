/*
 * Integer codes for thumbs-up, play and comment counts, valued 1, 2 and 4, skipping 3.
 */
package com.welmenia.media.enums

object WaterfallCountType {
    /**
     * 点赞数
     */
    const val THUMBS = 1
    /**
     * 播放量
     */
    const val PLAY = 2

    /**
     * 评论数
     */
    const val COMMENT = 4
}
