/*
 * Draws a banner indicator as a row of rounded rectangles, one per page; the current page uses
 * selectedWidth and selectedColor, and the rest use normalWidth and normalColor. Sizes, colours,
 * spacing and radius all come from indConfig, and setting it redraws the view. Measuring sizes the
 * row to fit every item, and drawing lays the items out left to right. With no config, or with one
 * page or fewer, only the base class's measure and draw apply.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.BaseIndicator

class RectangleIndicator : BaseIndicator {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var indConfig: IndicatorConfig? = null
        set(value) {
            field = value
            invalidate()
        }


    private val rectF = RectF()


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        indConfig?.run {
            if (indicatorSize <= 1) {
                return
            }
            // For example, 5 items with normalWidth 10, indicatorSpace 4 and selectedWidth 20 give
            // 10*4 + 4*4 + 20 = 76 wide.
            setMeasuredDimension(
                normalWidth * (indicatorSize - 1) + indicatorSpace * (indicatorSize - 1) + selectedWidth,
                height
            )
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indConfig?.run {
            if (indicatorSize <= 1) {
                return
            }
            var left = 0F
            for (index in 0 until indicatorSize) {
                mPaint.color = if (currentPosition == index) selectedColor else normalColor
                //绘制圆角矩形
                val width = if (currentPosition == index) selectedWidth else normalWidth
                rectF.set(
                    left, 0F, width.toFloat() + left, height.toFloat()
                )
                // The gap is added after every item, the last included, but nothing is drawn past
                // the last rectangle.
                left += (width + indicatorSpace)
                canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), mPaint)
            }
        }
    }
}
