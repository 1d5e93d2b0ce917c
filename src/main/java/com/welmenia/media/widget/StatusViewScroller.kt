/*
 * Draws a horizontal step progress: each step has a dot, a title above it and a possibly
 * multi-line note below, with a line joining neighbouring dots. StatusViewScroller only wraps a
 * StatusView in a horizontal scroll view, and callers set stepCount and the two text lists on
 * statusView. The step count and the lists are independent: a step with no matching text draws
 * just its dot, and list entries past stepCount are not drawn.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.ColorInt
import com.welmenia.media.extensions.dp2px

/**
 * 可横向滚动的步骤进度
 */
class StatusViewScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val statusView = StatusView(context)

    init {
        // With fill viewport on, a step row narrower than the screen is stretched to the full
        // width, so the steps spread out instead of sitting at the left.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(statusView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

/**
 * 步骤进度：每步上方为标题、中间为节点与连线、下方为说明(可多行)
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stepWidth = 88f.dp2px()
    private val circleRadius = 5f.dp2px()
    private val gap = 8f.dp2px()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f.dp2px()
        color = Color.LTGRAY
    }
    private val topPaint = textPaint(14f, Color.BLACK)
    private val bottomPaint = textPaint(12f, Color.GRAY)
    private var topList: List<String> = emptyList()
    private var bottomList: List<String> = emptyList()

    /**
     * Setting it re-measures, because the measured width depends on the count.
     */
    var stepCount = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private fun textPaint(sp: Float, color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        this.color = color
    }

    fun setLineColor(@ColorInt color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setTextColorStatus(@ColorInt color: Int) {
        bottomPaint.color = color
        invalidate()
    }

    fun setTextColorStatusTop(@ColorInt color: Int) {
        topPaint.color = color
        invalidate()
    }

    /** 各步下方的说明 */
    fun setStatusList(list: List<String>) {
        bottomList = list
        requestLayout()
        invalidate()
    }

    /** 各步上方的标题 */
    fun setStatusListTop(list: List<String>) {
        topList = list
        requestLayout()
        invalidate()
    }

    private fun lineHeight(paint: Paint) = paint.fontSpacing

    /**
     * Counts the lines in the tallest note by splitting on newlines; an empty list still reserves
     * one line.
     */
    private fun bottomLines() = bottomList.maxOfOrNull { it.split('\n').size } ?: 1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width is used as given; otherwise each step takes 88dp, so 4 steps give 352dp
        // plus padding, which is what gives the scroller something to scroll.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            (stepWidth * stepCount).toInt() + paddingLeft + paddingRight
        }
        // Height is the title line, a gap above and below the dot, the dot's diameter, and one
        // bottom line per note line; with 2-line notes the bottom part is twice the note line
        // height.
        val height = lineHeight(topPaint) + gap * 2 + circleRadius * 2 + lineHeight(bottomPaint) * bottomLines()
        setMeasuredDimension(width, resolveSize(height.toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepCount <= 0) return
        // Each step gets an equal cell of the content width, and its dot sits at the cell's
        // centre.
        val cell = (width - paddingLeft - paddingRight) / stepCount.toFloat()
        // ascent is negative, so subtracting it puts the title baseline low enough below the top
        // padding for the glyphs to fit.
        val topBaseline = paddingTop - topPaint.ascent()
        val cy = paddingTop + lineHeight(topPaint) + gap + circleRadius
        val bottomBaseline = cy + circleRadius + gap - bottomPaint.ascent()
        for (i in 0 until stepCount) {
            val cx = paddingLeft + cell * (i + 0.5f)
            // The joining line runs from this dot one cell to the right, to the next centre, so
            // the last step draws none.
            if (i < stepCount - 1) canvas.drawLine(cx, cy, cx + cell, cy, linePaint)
            canvas.drawCircle(cx, cy, circleRadius, linePaint)
            topList.getOrNull(i)?.let { canvas.drawText(it, cx, topBaseline, topPaint) }
            // Each note line is drawn one font spacing lower; for example, the third line sits at
            // bottomBaseline plus twice the spacing.
            bottomList.getOrNull(i)?.split('\n')?.forEachIndexed { line, text ->
                canvas.drawText(text, cx, bottomBaseline + line * lineHeight(bottomPaint), bottomPaint)
            }
        }
    }
}
