/*
 * Keeps the parent from intercepting touches while a gesture is mainly vertical, judged by each
 * move's distance from the down point.
 */
package com.welmenia.media.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 纵向滑动为主时禁止父布局(如 ViewPager2)拦截，避免上下滑动时误切页
 */
class GestureRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Interception is blocked from the start, so the parent cannot take the gesture
                // before the first move is judged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Ties count as vertical; a mainly horizontal move hands interception back to the
                // parent.
                val vertical = abs(ev.y - downY) >= abs(ev.x - downX)
                parent?.requestDisallowInterceptTouchEvent(vertical)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
