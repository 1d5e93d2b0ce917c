package com.welmenia.media.enums

/**
 * 类型
 */
object PlatformItemType {
    /**
     * 视频类型
     */
    const val VIDEO = 1
    /**
     * 图片横类型
     */
    const val IMAGE_HORIZONTAL = 2
    /**
     * 图片竖类型
     */
    const val IMAGE_VERTICAL = 3
    /**
     * 常规类型（无封面图）
     */
    const val NORMAL = 4
    /**
     * 九宫格类型
     */
    const val NINE_GRID = 5
}
