/*
 * An edit text that shows a clear icon in the end compound slot while it has focus and holds text,
 * and empties itself when that icon is tapped. A text watcher and a focus listener both call
 * updateClearIcon to add or remove the icon. onTouchEvent checks whether an ACTION_UP lands within
 * the icon's width at the end edge, honouring right-to-left layout.
 */
package com.welmenia.media.editable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.welmenia.media.basiclib.R

/**
 * 有内容且获得焦点时在右侧显示清除按钮的输入框
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.base2_ic_clear)

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        // A caller that sets its own focus listener replaces this one, after which the icon no
        // longer follows focus changes.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        // Relative slots are start, top, end, bottom. Start, top and bottom are kept as they are;
        // only the end slot is replaced.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3]
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The end slot is read back from the view, so the hit test works only while the icon is
        // actually shown.
        val icon = compoundDrawablesRelative[2]
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Hit region for a left-to-right layout with width 300, paddingEnd 10 and a 24-wide icon:
        // taps at x ≥ 266 clear the text. In right-to-left layout the end edge is on the left, so
        // the region is x up to paddingEnd plus the icon width.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (isRtl) event.x <= paddingEnd + icon.intrinsicWidth
            else event.x >= width - paddingEnd - icon.intrinsicWidth)
        ) {
            // Clearing fires afterTextChanged, which removes the icon again. Returning true
            // consumes the release.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
