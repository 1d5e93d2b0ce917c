/*
 * Links a SmartRefreshLayout, a scrolling view and a header image. Pulling down stretches the
 * image by the pull offset, and scrolling fades in the title bar colour and the centre title.
 * topicStretching installs both listeners and runs a first pass at scroll zero.
 */
package com.welmenia.media.utils

import android.graphics.Color
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 顶部头图随下拉刷新拉伸，滚动时标题栏背景和居中标题逐渐显示
 * @param topTitleBar 为 null 时不改变标题栏背景
 * @param centerTitleBar 为 null 时不改变标题透明度
 * @param titleBarColor 标题栏完全显示时的背景色
 */
class RefreshLayoutMediator(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollableView: View,
    private val hintanimateImageView: View,
    private val topTitleBar: View? = null,
    private val centerTitleBar: View? = null,
    private val titleBarColor: Int = Color.WHITE
) {

    private var headerHeight = 0

    /**
     * This stays null until the first scroll pass, so the callback always fires once with the
     * initial state.
     */
    private var isStretching: Boolean? = null

    /**
     * 头图展开（未滚到标题栏下）时 block 收到 true，收起时收到 false，只在变化时回调
     */
    fun stretching(block: (Boolean) -> Unit = {}) = topicStretching(true, block)

    /**
     * @param stretchHeader 下拉时是否拉伸头图
     */
    fun topicStretching(stretchHeader: Boolean, block: (Boolean) -> Unit = {}) {
        if (stretchHeader) {
            refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
                override fun onHeaderMoving(
                    header: RefreshHeader?, isDragging: Boolean, percent: Float,
                    offset: Int, headerHeight: Int, maxDragHeight: Int
                ) {
                    // The height is captured on the first move, before any resize, so later moves
                    // grow from the original height. A height of 0 before layout is retried on the
                    // next move.
                    if (this@RefreshLayoutMediator.headerHeight == 0) {
                        this@RefreshLayoutMediator.headerHeight = hintanimateImageView.height
                    }
                    val base = this@RefreshLayoutMediator.headerHeight
                    if (base > 0) {
                        // For example, a 300 px image pulled 60 px becomes 360 px.
                        hintanimateImageView.layoutParams = hintanimateImageView.layoutParams.apply { height = base + offset }
                    }
                }
            })
        }
        // Replaces any scroll listener already set on the view.
        scrollableView.setOnScrollChangeListener { _, _, scrollY, _, _ -> onScrolled(scrollY, block) }
        onScrolled(0, block)
    }

    private fun onScrolled(scrollY: Int, block: (Boolean) -> Unit) {
        // With a 400 px image and a 100 px bar, a scroll of 150 gives fraction 0.5 and half the
        // colour's alpha. The range is kept at least 1.
        val range = (hintanimateImageView.height - (topTitleBar?.height ?: 0)).coerceAtLeast(1)
        val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
        topTitleBar?.setBackgroundColor(
            Color.argb((Color.alpha(titleBarColor) * fraction).toInt(), Color.red(titleBarColor), Color.green(titleBarColor), Color.blue(titleBarColor))
        )
        centerTitleBar?.alpha = fraction
        val stretching = fraction < 1f
        if (stretching != isStretching) {
            isStretching = stretching
            block(stretching)
        }
    }
}
