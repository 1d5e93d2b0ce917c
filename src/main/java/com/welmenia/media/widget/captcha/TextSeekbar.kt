/*
 * A seek bar that shows a hint string centred on its track until the thumb leaves the start. Its
 * range is fixed to 0-100, the scale PictureVertifyView.move expects.
 */
package com.welmenia.media.widget.captcha

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatSeekBar
import com.welmenia.media.basiclib.R

/**
 * 在轨道上显示提示文字的拖动条
 */
class TextSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.GRAY
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val hint = context.getString(R.string.captcha_seek_hint)

    init {
        max = 100
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress == 0) {
            // Subtracting the average of descent and ascent centres the text vertically on the
            // view's middle line.
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(hint, width / 2f, baseline, textPaint)
        }
    }
}
