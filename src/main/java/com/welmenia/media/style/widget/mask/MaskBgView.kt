/*
 * Dark translucent circle centred in the view, whose radius follows an animated fraction.
 */
package com.welmenia.media.style.widget.mask

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot

/**
 * 长按菜单的半透明遮罩，从中心以圆形展开
 */
class MaskBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }
    // 展开进度 0..1
    private var fraction = 1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The half diagonal reaches the corners: a 400×300 view gives hypot(200, 150) = 250, so a
        // fraction of 1 fills it. The fraction starts at 1, so the view is fully covered until the
        // animator runs.
        canvas.drawCircle(width / 2f, height / 2f, fraction * hypot(width / 2f, height / 2f), paint)
    }

    /**
     * 半径从 0 展开到铺满整个视图
     */
    fun getRadiusAnimator(): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // The returned animator is not started and has no duration set here. Each frame stores the
        // value and redraws.
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }
}
