/*
 * Stretches a header view as the refresh layout pulls down, and takes back part of that stretch as
 * the content scrolls. stretching registers both listeners. The scroll listener stores a clamped
 * scroll amount in mScrollY. Each header move sets the header height to its first measured height
 * plus the pull offset minus mScrollY, and fades the optional toolbar.
 */
package com.welmenia.media.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welmenia.media.extensions.dp2px
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 此工具类用于实现顶部背景图随下拉刷新拉伸和CollapsingToolbarLayout布局顶部头部背景图拉伸
 * @param refreshLayout SmartRefreshLayout
 * @param coordinatorLayout CoordinatorLayout
 * @param header 需要拉伸的布局
 * @param toolbar 可选参数, 传递为null 时拉伸过程中不调整toolbar的透明度
 */
class CoordinateStretch(
    private val refreshLayout: SmartRefreshLayout,
    private val coordinatorLayout: CoordinatorLayout,
    private val header: View,
    private val toolbar: View?) {

    private var mOffset: Int = 0

    private var mScrollY = 0

    /**
     * Read once, on the first header move, so the height changes made below don't pile up into the
     * base height.
     */
    private val mHeaderHeight by lazy { header.height }

    fun stretching() {
        var oldScrollY = 0
        val toolbarChangeHeight = dp2px(170f).toInt()
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                mOffset = offset
                toolbar?.let {
                    // Fades the toolbar with the pull: a percent of 0.4 gives alpha 0.6, and a
                    // percent of 1 or more gives 0.
                    it.alpha = 1 - Math.min(percent, 1f)
                }
                val layoutParams: ViewGroup.LayoutParams = this@CoordinateStretch.header.layoutParams
                // For example, a 600px header with offset 120 and mScrollY 50 becomes 670px.
                layoutParams.height = mHeaderHeight + (mOffset - mScrollY)
                this@CoordinateStretch.header.layoutParams = layoutParams
            }
        })
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            coordinatorLayout.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if(oldScrollY < toolbarChangeHeight) {
                    var showScrollHeight: Int = scrollY
                    showScrollHeight = Math.min(toolbarChangeHeight, showScrollHeight)
                    mScrollY = if(showScrollHeight > toolbarChangeHeight) toolbarChangeHeight else showScrollHeight
                }
                oldScrollY = scrollY
            }
        }
    }
}
