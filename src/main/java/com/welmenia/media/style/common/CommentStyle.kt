/*
 * Integer codes for comment kinds: 1 is news and 3 is reports.
 */
package com.welmenia.media.style.common

object CommentStyle {
    // 评论类型 1新闻，3曝光
    const val NEWS = 1
    const val REPORT = 3
}
