/*
 * Swaps a RecyclerView's item decoration for a grid spacing decoration or a DefaultDecoration
 * configured by a block.
 */
package com.welmenia.media.style.extensions

import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.widget.decoration.DefaultDecoration
import com.welmenia.media.widget.decoration.GridSpaceItemDecoration

fun RecyclerView.setDividerFromStartAndEndIndex(
        spacing: Int,
        topSpacing: Int,
        includeEdge: Boolean,
        startIndex: Int,
        endIndex: Int,
        edgeSpacing: Int = -1
) {
    // Only the decoration at index 0 is removed, so calling again replaces the earlier one rather
    // than stacking spacing, provided it is the only decoration.
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    val decoration = GridSpaceItemDecoration(spacing, topSpacing, includeEdge, edgeSpacing)
    // A startIndex of zero or less keeps the decoration's default start.
    if (startIndex > 0) decoration.setStartFrom(startIndex)
    // endIndex is used only when it is positive and greater than startIndex. For example, start 3
    // with end 3 is ignored.
    if (endIndex > 0 && endIndex > startIndex) decoration.setEndFromSize(endIndex)
    addItemDecoration(decoration)
}


fun RecyclerView.setDividerFromStartIndex(
        spacing: Int,
        topSpacing: Int,
        includeEdge: Boolean,
        startIndex: Int,
        edgeSpacing: Int = -1
) {
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    val decoration = GridSpaceItemDecoration(spacing, topSpacing, includeEdge, edgeSpacing)
    if (startIndex > 0) decoration.setStartFrom(startIndex)
    addItemDecoration(decoration)
}

/**
 * Returns the RecyclerView so the call can be chained.
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}
