/*
 * One report question-and-answer item; both texts may be null, and sort is an integer.
 */
package com.welmenia.media.center.model

data class ReportConfigModel(
    val answer: String?,
    val question: String?,
    val sort: Int
)
