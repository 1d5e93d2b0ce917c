package com.welmenia.media.widget.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 超过 maxLines 时在最后一行末尾显示省略号(含富文本时系统的 ellipsize 可能失效)
 */
class TextViewEllipseEndFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fixing = false
    private var fullText: CharSequence? = null
    private var truncatedWidthSpec: Int? = null

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!fixing) {
            fullText = text
            truncatedWidthSpec = null
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!fixing && truncatedWidthSpec != null && truncatedWidthSpec != widthMeasureSpec) {
            fixing = true
            setText(fullText)
            fixing = false
            truncatedWidthSpec = null
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        val layout = layout ?: return
        if (fixing || maxLines <= 0 || layout.lineCount <= maxLines) return
        val content = text
        val lineStart = layout.getLineStart(maxLines - 1)
        var end = layout.getLineEnd(maxLines - 1)
        val ellipsis = "…"
        while (end > lineStart && (content[end - 1] == '\n' ||
                    paint.measureText(content, lineStart, end) + paint.measureText(ellipsis) > layout.width)
        ) end--
        fixing = true
        if (fullText == null) fullText = content
        text = SpannableStringBuilder(content.subSequence(0, end)).append(ellipsis)
        fixing = false
        truncatedWidthSpec = widthMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
