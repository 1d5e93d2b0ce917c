package com.welmenia.media.enums

/**
 * 相册顺序
 */
object AlbumOrderType {
    /**
     * 逆序
     */
    const val REVERSE = 0
    /**
     * 正序
     */
    const val POSITIVE = 1
}
