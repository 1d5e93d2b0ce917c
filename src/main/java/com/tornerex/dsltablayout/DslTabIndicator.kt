/*
 * Draws the indicator for the selected tab of a DslTabLayout and moves it between tabs. Its state
 * is a from index, a to index and a progress from 0 to 1. moveTo animates progress with a
 * ValueAnimator, and scrollTo sets it directly from ViewPager offsets. draw interpolates the
 * indicator's centre and length between the two tabs by that progress. DslTabLayout calls draw
 * from dispatchDraw, after drawing its children.
 */
package com.tornerex.dsltablayout

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * 选中选项卡的指示器：切换时从上一个选项卡移动到新的选项卡，随 ViewPager 翻页跟随滑动
 */
class DslTabIndicator(private val tabLayout: DslTabLayout) {

    /** 位置：0 不显示，1 顶部（纵向时左侧），2 底部（纵向时右侧），4 居中 */
    var indicatorStyle = INDICATOR_STYLE_BOTTOM

    /** 宽度（纵向时为粗细）：像素值，MATCH_PARENT 为选项卡宽度，WRAP_CONTENT 为文字宽度 */
    var indicatorWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    /** 高度（纵向时为长度）：像素值，MATCH_PARENT 为选项卡高度 */
    var indicatorHeight = (3 * tabLayout.resources.displayMetrics.density).toInt()

    /** 离开所在边的距离 */
    var indicatorYOffset = 0

    /** 切换时是否有移动动画 */
    var indicatorAnim = true

    /** 指示器图形，为空时使用选中文字颜色的圆角矩形 */
    var indicatorDrawable: Drawable? = null

    /**
     * moveTo, scrollTo and draw share fromIndex, toIndex and progress; a progress of 1 means the
     * indicator sits wholly on toIndex.
     */
    private var fromIndex = -1
    private var toIndex = -1
    private var progress = 1f
    /**
     * Each frame stores the animated value in progress and redraws the layout; each move takes 240
     * ms.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 240
        addUpdateListener {
            progress = it.animatedValue as Float
            tabLayout.invalidate()
        }
    }

    internal val isAnimating get() = animator.isRunning

    /** 从 from 移动到 to，from 无效时直接出现在 to */
    internal fun moveTo(from: Int, to: Int) {
        // Cancelling first stops an earlier move from writing its progress over the new one.
        animator.cancel()
        fromIndex = from
        toIndex = to
        if (indicatorAnim && from >= 0 && from != to) {
            progress = 0f
            animator.start()
        } else {
            progress = 1f
        }
        tabLayout.invalidate()
    }

    /** 翻页滑动中：位于 position 与下一页之间 offset 处 */
    internal fun scrollTo(position: Int, offset: Float) {
        // While a move animation runs, ViewPager offsets are ignored, so the two never fight over
        // progress.
        if (animator.isRunning) return
        fromIndex = position
        // An offset of 0 means the pager rests on position. Example: position 1 with offset 0.25
        // draws the indicator a quarter of the way from tab 1 to tab 2.
        toIndex = if (offset > 0f) position + 1 else position
        progress = offset
        tabLayout.invalidate()
    }

    internal fun draw(canvas: Canvas) {
        // Draws nothing for style 0, or when toIndex is -1 or past the last child, as after the
        // selected tab is removed.
        if (indicatorStyle == INDICATOR_STYLE_NONE || toIndex !in 0 until tabLayout.childCount) return
        val to = tabLayout.getChildAt(toIndex)
        // An invalid fromIndex reuses the target tab, so the interpolation collapses onto it.
        val from = tabLayout.getChildAt(if (fromIndex in 0 until tabLayout.childCount) fromIndex else toIndex)
        val horizontal = tabLayout.orientation == LinearLayout.HORIZONTAL
        fun lerp(a: Float, b: Float) = a + (b - a) * progress
        val density = tabLayout.resources.displayMetrics.density
        val left: Float
        val top: Float
        val w: Float
        val h: Float
        if (horizontal) {
            w = lerp(lengthOf(from, fromIndex, true), lengthOf(to, toIndex, true))
            // Uses the tab's full height when indicatorHeight is not positive, which includes
            // MATCH_PARENT.
            h = if (indicatorHeight > 0) indicatorHeight.toFloat() else to.height.toFloat()
            // Interpolates the centres, then subtracts half the width. Example: from a tab at 0
            // that is 100 wide (centre 50) to a tab at 100 that is 200 wide (centre 200), at
            // progress 0.5 the centre is 125. With widths 40 and 60, w is 50, so left is 100.
            left = lerp(from.left + from.width / 2f, to.left + to.width / 2f) - w / 2
            // Styles are compared for equality, so any value other than 1 or 4 draws at the bottom
            // edge (the right edge in a column).
            top = when (indicatorStyle) {
                INDICATOR_STYLE_TOP -> tabLayout.paddingTop + indicatorYOffset.toFloat()
                INDICATOR_STYLE_CENTER -> (tabLayout.height - h) / 2 + indicatorYOffset
                else -> tabLayout.height - tabLayout.paddingBottom - h - indicatorYOffset
            }
        } else {
            // In a column, the thickness is indicatorWidth if it is positive, otherwise 3 dp.
            w = if (indicatorWidth > 0) indicatorWidth.toFloat() else 3 * density
            h = lerp(lengthOf(from, fromIndex, false), lengthOf(to, toIndex, false))
            top = lerp(from.top + from.height / 2f, to.top + to.height / 2f) - h / 2
            left = when (indicatorStyle) {
                INDICATOR_STYLE_TOP -> tabLayout.paddingLeft + indicatorYOffset.toFloat()
                INDICATOR_STYLE_CENTER -> (tabLayout.width - w) / 2 + indicatorYOffset
                else -> tabLayout.width - tabLayout.paddingRight - w - indicatorYOffset
            }
        }
        // With no drawable set, a new GradientDrawable in tabSelectColor is built on every draw. A
        // radius of half the shorter side rounds the ends fully.
        val drawable = indicatorDrawable ?: GradientDrawable().apply {
            setColor(tabLayout.tabLayoutConfig.tabSelectColor)
            cornerRadius = minOf(w, h) / 2
        }
        // Bounds are truncated to whole pixels.
        drawable.setBounds(left.toInt(), top.toInt(), (left + w).toInt(), (top + h).toInt())
        drawable.draw(canvas)
    }

    /** The indicator's extent along the tab row for one tab. */
    private fun lengthOf(item: View, index: Int, horizontal: Boolean): Float {
        // Example for a 100 px tab whose text view is 60 px wide: indicatorWidth 40 gives 40,
        // WRAP_CONTENT gives 60, and MATCH_PARENT gives 100. A null text view falls back to the
        // tab's own size.
        val size = if (horizontal) indicatorWidth else indicatorHeight
        return when {
            size > 0 -> size.toFloat()
            size == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                val text = tabLayout.tabLayoutConfig.onGetTextStyleView(item, index)
                if (horizontal) (text?.width ?: item.width).toFloat() else (text?.height ?: item.height).toFloat()
            }
            else -> if (horizontal) item.width.toFloat() else item.height.toFloat()
        }
    }

    companion object {
        const val INDICATOR_STYLE_NONE = 0
        const val INDICATOR_STYLE_TOP = 0x1
        const val INDICATOR_STYLE_BOTTOM = 0x2
        const val INDICATOR_STYLE_CENTER = 0x4
    }
}
