package com.welmenia.media.enums

/**
 * 评论状态
 */
object CommentStatus {
    /**
     * 正在考虑
     */
    const val UNDER_REVIEW = 1

    /**
     * 同意
     */
    const val APPROVED = 2

    /**
     * 拒绝
     */
    const val APPROVAL_REJECTION = 3

    /**
     * 不认可
     */
    const val IN_DOUBT = 4
}
