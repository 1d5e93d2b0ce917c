/*
 * Builds TextView spans through SpanUtils and sets EditText text with the cursor at its end.
 */
package com.welmenia.media.extensions

import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils

fun TextView.setSpannable(builder: SpanUtils.() -> Unit) {
    with(SpanUtils.with(this)) {
        builder()
        create()
    }
}

/**
 * 设置EditText文字并设置选择区域为末尾
 */
fun EditText.setSelectionEnd(oldText: String?) {
    setText(oldText)
    // Null text puts the cursor at 0.
    setSelection(oldText?.length ?: 0)
}
