/*
 * Title gravity codes are the strings "1" and "2", so they must be compared as strings.
 */
package com.welmenia.media.enums

object KingKongTitleGravity {

    /**
     * 图标在左，文字在右
     */
    const val START = "1"

    /**
     * 图标在上，文字在下
     */
    const val CENTER = "2"
}
