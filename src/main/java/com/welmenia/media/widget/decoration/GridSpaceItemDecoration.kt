/*
 * Applies grid spacing to only part of a RecyclerView. getItemOffsets drops positions outside the
 * window set by setStartFrom and setEndFromSize. It reads the span count from the layout manager
 * and hands the position, counted from startFrom, to setGridOffsets.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格间距，列数取自 LayoutManager；可只作用于[setStartFrom]到[setEndFromSize]之间的项
 * @param edgeSpacing 四周边距，小于 0 时同 spacing
 */
class GridSpaceItemDecoration(
    private val spacing: Int,
    private val topSpacing: Int,
    private val includeEdge: Boolean,
    private val edgeSpacing: Int = -1
) : RecyclerView.ItemDecoration() {

    private var startFrom = 0
    private var endFrom = -1

    /** 从该位置开始计算间距，之前的项(如头部)不设间距 */
    fun setStartFrom(startFrom: Int) {
        this.startFrom = startFrom
    }

    /** 从该位置起(如尾部)不设间距 */
    fun setEndFromSize(endFrom: Int) {
        this.endFrom = endFrom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < startFrom) return
        // An endFrom of 0 or below disables the upper bound; e.g. endFrom 10 leaves position 10
        // and every later item without offsets.
        if (endFrom in 1..position) return
        val spanCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
        // A negative edgeSpacing falls back to spacing for the outer edges.
        val edge = if (edgeSpacing >= 0) edgeSpacing else spacing
        setGridOffsets(outRect, view, position - startFrom, spanCount, spacing, topSpacing, includeEdge, edge)
    }
}
