package com.welmenia.media.enums

/**
 * 字体类型
 */
object FontTypeface {
    /**
     * 宋体
     */
    const val SYS = 1
    /**
     * 罗马体
     */
    const val SERIF = 2
    /**
     * 方正兰亭黑简体
     */
    const val FZLANTING = 3
    /**
     * 方正姚体
     */
    const val FZYS = 4
}
