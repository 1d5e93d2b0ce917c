/*
 * Holds one rule record and derives completion (finishJob reaching upperBound), visibility
 * (display of 1) and view type from it.
 */
package com.welmenia.media.style.model

data class EarnIntegralModel(val id: String, val integralCount: String?, val name: String, val ruleType: Int,
    val signDays: Int, val incrementPoint: Int, val upperBound: Int, val display: Int?,
    val appStayingFirst: Int?, val appStayingSecond: Int?, val appStayingThird: Int?, var finishJob: Int) {

    val isTaskFinish get() = finishJob >= upperBound
    val isEnable get() = display != null && display == 1

    /**
     * ruleType 17 maps to view type 2, and every other value maps to 1.
     */
    val itemViewType get() = if (ruleType == 17) 2 else 1
}
