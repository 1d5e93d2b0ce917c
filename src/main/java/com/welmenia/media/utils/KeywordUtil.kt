/*
 * Builds a SpannableString that colours every case-insensitive match of a keyword.
 */
package com.welmenia.media.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 搜索关键字高亮
 */
object KeywordUtil {

    /**
     * text 中出现的每处 keyword（不区分大小写）设为 color
     */
    fun getColorString(text: String?, keyword: String?, color: Int): SpannableString {
        val span = SpannableString(text.orEmpty())
        // Null text becomes an empty span, and an empty keyword colours nothing.
        if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) return span
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after each match, so overlapping matches are skipped: aa in aaa is
            // coloured once, from 0 to 2.
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return span
    }
}
