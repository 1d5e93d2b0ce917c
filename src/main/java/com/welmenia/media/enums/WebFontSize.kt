package com.welmenia.media.enums

/**
 * web字体大小
 */
object WebFontSize {
    /**
     * 小
     */
    const val SMALL = 100

    /**
     * 中
     */
    const val MID = 120
    /**
     * 大
     */
    const val BIG = 150
}
