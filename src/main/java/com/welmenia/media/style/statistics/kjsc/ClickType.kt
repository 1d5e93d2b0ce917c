/*
 * Collects the action labels used for click statistics as string constants in the companion of an
 * annotation.
 */
package com.welmenia.media.style.statistics.kjsc

/**
 * SOURCE retention keeps the annotation out of compiled classes, so reflection cannot find it;
 * only the companion constants are usable at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ClickType {
    companion object {
        const val LIKE = "点赞"
        const val CANCEL_LIKE = "取消点赞"
        const val COLLECTION = "收藏"
        const val CONTENT_REPORT = "内容举报"
        const val CANCEL_COLLECTION = "取消收藏"
        const val COMMENT = "发布评论"
        const val SHARE = "转发"
        const val PUBLISH = "发布"
        const val BLACK = "拉黑"
        const val SHIELD = "屏蔽"
        const val LIVE_REPORT = "聊天室举报"
        const val POSTER = "海报分享"
        const val SEARCH = "搜索"
    }
}
