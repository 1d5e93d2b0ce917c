/*
 * Integer codes choosing a list layout: single-row, full-width, staggered waterfall or 8dp grid,
 * numbered 1 to 4.
 */
package com.welmenia.media.enums

object LayoutType {
    /**
     * 单排列表
     */
    const val GRID_1DP = 1

    /**
     * 通栏列表
     */
    const val HORIZONTAL = 2

    /**
     * 瀑布流列表
     */
    const val STAGGERED = 3


    /**
     * 8dp网格
     */
    const val GRID_8DP = 4
}
