/*
 * Draws the month that is current at construction as a seven-column grid: a header row of weekday
 * labels, then the day numbers, with today in red. rows gives the row count to both measuring and
 * drawing.
 */
package com.welmenia.media.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.util.Calendar

/**
 * 月历：显示本月日期，今天高亮
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    /**
     * Captured once at construction, and nothing shown moves it to another month.
     */
    private val month: Calendar = Calendar.getInstance()

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        // Only redraws, because measuring does not depend on the paint, so no new layout pass is
        // needed.
        invalidate()
    }

    private fun rows(): Int {
        val first = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val offset = first.get(Calendar.DAY_OF_WEEK) - 1
        // Week rows are rounded up, plus one header row. A month starting on Saturday (offset 6)
        // with 31 days gives (6 + 31 + 6) / 7 + 1 = 7.
        return (offset + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 + 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is one cell width per row, which keeps cells square unless the parent's height
        // spec limits it.
        setMeasuredDimension(width, resolveSize(width / 7 * rows(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellW = width / 7f
        val cellH = height / rows().toFloat()
        val first = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val offset = first.get(Calendar.DAY_OF_WEEK) - 1
        val today = Calendar.getInstance()
        // Shifts the baseline so the text sits vertically centred in a cell.
        val baseline = cellH / 2 - (paint.descent() + paint.ascent()) / 2
        paint.color = Color.GRAY
        WEEK.forEachIndexed { i, s -> canvas.drawText(s, cellW * (i + 0.5f), baseline, paint) }
        for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val index = offset + day - 1
            val isToday = today.get(Calendar.YEAR) == month.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == month.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == day
            paint.color = if (isToday) Color.RED else Color.DKGRAY
            // Row 0 is the header, hence the + 1: with offset 3, day 5 has index 7 and lands in
            // column 0 of row 2.
            canvas.drawText(day.toString(), cellW * (index % 7 + 0.5f), cellH * (index / 7 + 1) + baseline, paint)
        }
    }

    private companion object {
        /**
         * Sunday first, matching the offset from DAY_OF_WEEK, where Sunday is 1.
         */
        val WEEK = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }
}
