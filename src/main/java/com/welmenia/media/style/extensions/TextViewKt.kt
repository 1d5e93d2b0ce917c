/*
 * Text helpers: a title with an optional first-line indent, plus expand color and clickable spans
 * for SpannableTextView.
 */
package com.welmenia.media.style.extensions

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/**
 * 标题前有直播/时长标签时，首行缩进标签宽度加 8dp
 */
fun TextView.textCis(text: String?, leadingWidth: Int, isBold: Boolean = false, isSingleLine: Boolean = false) {
    val span = SpanUtils().append(text.orEmpty())
    // The first line is indented only when a leading label exists. For example, a leadingWidth of
    // 120px gives 120px plus 8dp on the first line, and later lines get 0.
    if (leadingWidth > 0) span.setLeadingMargin(leadingWidth + 8f.dp2px().toInt(), 0)
    if (isBold) span.setBold()
    if (isSingleLine) maxLines = 1
    this.text = span.create()
}

/**
 * 展开/收起文字使用主题色
 */
fun SpannableTextView.spannableViewColor() {
    setExpandTextColor(SkinTheme.colorPrimary())
}

/**
 * 内容中的标签等可点击文字可以响应点击
 */
fun SpannableTextView.spannableViewClicked() {
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight stops a tapped span from flashing a selection color.
    highlightColor = Color.TRANSPARENT
}
