/*
 * Integer codes for the UI style: 1 for default, 2 for card.
 */
package com.welmenia.media.enums

object UiStyle {
    /**
     * 默认样式
     */
    const val DEFAULT = 1

    /**
     * 卡片样式
     */
    const val CARD = 2

}
