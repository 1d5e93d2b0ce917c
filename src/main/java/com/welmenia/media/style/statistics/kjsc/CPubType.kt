/*
 * Maps publish type 1, 2 or 3 to its label; any other value, including 0 or a negative, returns an
 * empty string.
 */
package com.welmenia.media.style.statistics.kjsc

object CPubType {
    private const val APPLY = "问政"
    private const val REPORT = "爆料"
    private const val SOCIAL = "社交"

    fun getPublishType(type: Int): String {
        return when (type) {
            1 -> APPLY
            2 -> REPORT
            3 -> SOCIAL
            else -> ""
        }
    }
}
