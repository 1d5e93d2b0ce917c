package com.welmenia.media.enums

/**
 * 申请报料处理状态
 */
object ApplyHandleStatus {
    /**
     * 处理完成
     */
    const val DONE = 1

    /**
     * 处理中
     */
    const val PROCESSING = 2

    /**
     * 待审核
     */
    const val AUDITING = 3
}
