package com.welmenia.media.enums

/**
 * 报警枚举 【1-热线 2-网站 3-信箱】
 */
object ComplainType {
    /**
     * 电话
     */
    const val PHONE = 1
    /**
     * 网站
     */
    const val WEB = 2
    /**
     * 信箱
     */
    const val MAILBOX = 3
}
