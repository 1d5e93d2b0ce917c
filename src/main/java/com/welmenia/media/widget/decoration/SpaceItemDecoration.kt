/*
 * Computes equal-width grid offsets: each cell gives up the same total width, split so that every
 * gap between columns equals spacing.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格间距，各列宽度相等
 * @param spacing 列间距(px)
 * @param topSpacing 行间距(px)
 * @param includeEdge 是否包含四周边距
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val topSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        setGridOffsets(outRect, view, position, spanCount, spacing, topSpacing, includeEdge, spacing)
    }
}

/**
 * 第 index 个网格项的间距：列间距 spacing，行间距 topSpacing，includeEdge 时左右边距为 edge
 */
internal fun setGridOffsets(
    outRect: Rect, view: View, index: Int, spanCount: Int,
    spacing: Int, topSpacing: Int, includeEdge: Boolean, edge: Int
) {
    val span = spanCount.coerceAtLeast(1)
    // The layout manager's spanIndex is preferred over index modulo span.
    val column = when (val lp = view.layoutParams) {
        is GridLayoutManager.LayoutParams -> lp.spanIndex
        is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
        else -> index % span
    }.coerceAtLeast(0)
    val row = index / span
    val e = if (includeEdge) edge else 0
    // Total horizontal inset per cell; e.g. span 3, spacing 10 and edge 10 give 13.33.
    val share = (2f * e + (span - 1) * spacing) / span
    // Shifting left by spacing minus share per column gives left/right of 10/3.33, 6.67/6.67 and
    // 3.33/10, so each gap sums to 10.
    val left = e + column * (spacing - share)
    outRect.left = left.toInt()
    outRect.right = (share - left).toInt()
    if (includeEdge) {
        // With edges, only the first row gets topSpacing above and every row gets it below;
        // otherwise only rows after the first get it above.
        outRect.top = if (row == 0) topSpacing else 0
        outRect.bottom = topSpacing
    } else {
        outRect.top = if (row > 0) topSpacing else 0
    }
}
