/*
 * Holds three font scale multipliers, from 1.0 normal up to 1.2 oversize.
 */
package com.welmenia.media.global

object AppFontScale {
    const val NORMAL = 1.0f
    const val LARGE = 1.1f
    const val OVERSIZE = 1.2f
}
