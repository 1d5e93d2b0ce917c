package com.welmenia.media.enums

/**
 * 列表样式
 */
object DisplayMode {
    /**
     * 默认 （【即：高清列表】）
     */
    const val VERTICAL = 1
    /**
     * 列表 （【即：1拖3】）
     */
    const val HORIZONTAL = 2
}
