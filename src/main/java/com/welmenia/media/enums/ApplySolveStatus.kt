package com.welmenia.media.enums

/**
 * 申请报料解决状态  0 1 5
 */
object ApplySolveStatus {
    /**
     * 申请处理中
     */
    const val STATUS_ZERO = 0

    /**
     * 申请已被受理
     */
    const val STATUS_ONE = 1

    /**
     * 申请已被解决
     */
    const val STATUS_FIVE = 5
}
