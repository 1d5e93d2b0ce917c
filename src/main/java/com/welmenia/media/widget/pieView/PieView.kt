/*
 * Draws a ring chart. setData stores the slices and invalidates, and onDraw sweeps each slice
 * clockwise from 12 o'clock by its share of the total. Each slice uses its own color or a cycling
 * default palette.
 */
package com.welmenia.media.widget.pieView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 环形饼图，各块按数值占比绘制
 */
class PieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private var data: List<PieModel> = emptyList()

    fun setData(data: List<PieModel>) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Null and negative values count as zero, both here and in each sweep, so the sweeps add
        // up to 360 degrees.
        val total = data.sumOf { (it.value?.toDouble() ?: 0.0).coerceAtLeast(0.0) }
        if (total <= 0) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val ring = size / 5
        paint.strokeWidth = ring
        // The arc rect is inset by half the ring because strokes are centered on the path; e.g. a
        // 200px square gives ring 40 and rect 20..180, so the stroke covers 0..200.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + ring / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + ring / 2
        rect.set(left, top, left + size - ring, top + size - ring)
        var start = -90f
        data.forEachIndexed { index, model ->
            val sweep = ((model.value?.toDouble() ?: 0.0).coerceAtLeast(0.0) / total * 360).toFloat()
            paint.color = model.color ?: COLORS[index % COLORS.size]
            canvas.drawArc(rect, start, sweep, false, paint)
            start += sweep
        }
    }

    private companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#F8B82E"), Color.parseColor("#52AEF8"),
            Color.parseColor("#49C995"), Color.parseColor("#5980F5")
        )
    }
}
