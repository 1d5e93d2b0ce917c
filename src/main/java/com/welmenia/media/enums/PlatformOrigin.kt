package com.welmenia.media.enums

/**
 *类别 1 导航 2 栏目
 */
object PlatformOrigin {
    /**
     * 导航
     */
    const val NAVIGATION = 1
    /**
     * 栏目
     */
    const val COLUMN = 2
}
