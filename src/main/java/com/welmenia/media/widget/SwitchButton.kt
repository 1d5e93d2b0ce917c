/*
 * Draws an on/off switch whose track colour and thumb position both follow a progress value from 0
 * (off) to 1 (on). setChecked animates progress when the view is on screen and jumps otherwise. It
 * calls the listener on every real change, whether from code or a tap. A tap toggles only when no
 * click listener is set.
 */
package com.welmenia.media.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.welmenia.media.extensions.dp2px

/**
 * 开关按钮；设置了点击监听时点击只回调监听，不自动切换
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var checked = false
    /**
     * Stays between 0 and 1 and trails checked while an animation runs.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var listener: ((SwitchButton, Boolean) -> Unit)? = null

    @ColorInt
    private var checkedColor = Color.parseColor("#2483D9")

    @ColorInt
    private var uncheckedColor = Color.parseColor("#E5E5E5")

    init {
        isClickable = true
    }

    fun setCheckedColor(@ColorInt color: Int) {
        checkedColor = color
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: ((view: SwitchButton, isChecked: Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing and does not call the listener.
        if (this.checked == checked) return
        this.checked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (isAttachedToWindow && isLaidOut) {
            // Starting from the current progress, not from 0 or 1, lets a quick second tap reverse
            // a running animation smoothly.
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = 200
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
        // The listener runs at once, before the animation finishes.
        listener?.invoke(this, checked)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun performClick(): Boolean {
        if (hasOnClickListeners()) return super.performClick()
        toggle()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(48f.dp2px().toInt(), widthMeasureSpec),
            resolveSize(28f.dp2px().toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = (height - paddingTop - paddingBottom).toFloat()
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), paddingTop + h)
        paint.color = ColorUtils.blendARGB(uncheckedColor, checkedColor, progress)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        val inset = 2f.dp2px()
        val radius = h / 2 - inset
        // The track is a fully rounded bar of the content height, and the thumb centre travels
        // from left + h/2 to right - h/2. For example, a view 48dp wide and 28dp high gives 20dp
        // of travel, so progress 0.5 puts the centre 24dp from the left.
        val cx = rect.left + h / 2 + (rect.width() - h) * progress
        paint.color = Color.WHITE
        canvas.drawCircle(cx, rect.centerY(), radius, paint)
    }
}
