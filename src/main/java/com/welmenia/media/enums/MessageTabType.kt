package com.welmenia.media.enums

/**
 * 消息tab类型
 */
object MessageTabType {
    /**
     * 申请报料
     */
    const val APPLY = 1

    /**
     * 我要举报
     */
    const val REPORT = 2

    /**
     * 评论
     */
    const val COMMENT = 3

    /**
     * 系统消息
     */
    const val OTHER = 4

    /**
     * 互动消息
     */
    const val POST = 5
}
