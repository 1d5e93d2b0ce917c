/*
 * Holds three integer slot position codes, 1 to 3, as constants in the companion object of an
 * annotation class.
 */
package com.welmenia.media.style.statistics.kjsc

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class PositionType {
    companion object {
        /**
         * banner位
         */
        const val BANNER: Int = 1

        /**
         * 金刚位
         */
        const val KINGKONG: Int = 2

        /**
         * 腰封
         */
        const val WAISTSEAL: Int = 3
    }
}
