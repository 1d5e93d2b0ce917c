/*
 * Float font scale values, where LARGE and OVERSIZE exceed NORMAL's 1.0 by 10% and 20%.
 */
package com.welmenia.media.enums

object AppFontScale {

    /**
     * 普通字体
     */
    const val NORMAL = 1f
    /**
     * 大字体
     */
    const val LARGE = 1.1f

    /**
     * 超大字体
     */
    const val OVERSIZE = 1.2f
}
