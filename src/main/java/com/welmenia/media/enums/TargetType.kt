package com.welmenia.media.enums

/**
 * 目标类型【1-用户 2-媒体】
 */
object TargetType {
    /**
     * 用户
     */
    const val USER = "1"

    /**
     * 媒体
     */
    const val MEDIA = "2"
}
