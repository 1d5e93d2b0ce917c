/*
 * Draws a thin bar whose filled width follows page-load progress from 0 to 100. setWebProgress
 * animates forward only, and show restarts from 0. Reaching 100 runs a short final animation and
 * then hide, which fades the view out. hide then sets the view to GONE and resets it to progress 0
 * with full alpha for next time.
 */
package com.welmenia.media.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import com.welmenia.media.extensions.dp2px

/**
 * 网页加载进度条
 */
class WebProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2483D9") }
    private var currentProgress = 0f
    private var animator: ValueAnimator? = null

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    fun setColor(color: String) = setColor(Color.parseColor(color))

    /** 显示并从 0 开始 */
    fun show() {
        animator?.cancel()
        alpha = 1f
        currentProgress = 0f
        visibility = VISIBLE
        invalidate()
    }

    /** 进度 0-100，到 100 后自动隐藏；已隐藏时不再因 100 重新显示 */
    fun setWebProgress(progress: Int) {
        val target = progress.coerceIn(0, 100).toFloat()
        // While hidden, a late 100 is ignored so a finished page does not flash the bar; any
        // smaller value shows it again, starting from 0.
        if (visibility != VISIBLE) {
            if (target >= 100f) return
            show()
        }
        // Progress never moves backwards; for example, 30 arriving after 60 is dropped.
        if (target < currentProgress) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentProgress, target).apply {
            // The last stretch to 100 runs faster, 300ms instead of 600ms.
            duration = if (target >= 100f) 300 else 600
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                invalidate()
            }
            if (target >= 100f) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hide()
                }
            })
            start()
        }
    }

    /** 渐隐后隐藏 */
    fun hide() {
        if (visibility != VISIBLE) return
        animate().alpha(0f).setDuration(200).withEndAction {
            visibility = GONE
            // Restoring alpha after hiding keeps the next show from starting invisible.
            alpha = 1f
            currentProgress = 0f
        }.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // Without an exact height, the bar is 2dp tall.
            2f.dp2px().toInt()
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Filled width is a percentage of the view width; for example, a 1080px view at 50 fills
        // 540px.
        canvas.drawRect(0f, 0f, width * currentProgress / 100f, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
