/*
 * Gives RecyclerView helpers that work across LinearLayoutManager, StaggeredGridLayoutManager and
 * FlexboxLayoutManager by checking the layout manager type and delegating to it. It also adds a
 * header-aware item position for BaseItemProvider and a guard for running adapter updates during
 * layout.
 */
package com.welmenia.media.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

fun <T> BaseItemProvider<T>.position(helper: BaseViewHolder): Int {
    // With 2 headers, binding position 5 gives data index 3; a null adapter counts as 0 headers.
    return helper.bindingAdapterPosition - (this.getAdapter()?.headerLayoutCount ?: 0)
}


/**
 * 防止RecyclerView第一次加载，"Scroll Component must not call"么有绑定适配器
 */
fun RecyclerView.notifyChanged(block: () -> Unit) {
    // While the view is detached, block is dropped, not deferred.
    if (isAttachedToWindow) {
        if (isComputingLayout) {
            // RecyclerView rejects change notifications during a layout pass, so block is posted
            // to run after the pass.
            post { block() }
            return
        }
        block()
    }
}

/**
 * 找到屏幕中第一个可见Item的位置
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int {
    // Any other layout manager, or none, gives -1. GridLayoutManager extends LinearLayoutManager,
    // so it takes the first branch.
    return when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.findFirstVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Passing null makes the manager allocate one entry per span; only span 0's value is
            // returned.
            layoutManager.findFirstVisibleItemPositions(null)[0]
        }
        is FlexboxLayoutManager -> {
            layoutManager.findFirstVisibleItemPosition()
        }
        else -> {
            -1
        }
    }
}

/**
 * 找到屏幕中最后一个可见Item的位置
 */
fun RecyclerView.findLastVisibleItemPosition(): Int {
    return when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Only span 0's last visible position is used.
            layoutManager.findLastVisibleItemPositions(null)[0]
        }
        is FlexboxLayoutManager -> {
            layoutManager.findLastVisibleItemPosition()
        }
        else -> {
            -1
        }
    }
}

/**
 * 兼容其它LayoutManager 滚动到指定位置
 */
fun RecyclerView.scrollToPositionCompat(position: Int) {
    // Other layout managers, or a null one, are ignored without error.
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.scrollToPosition(position)
        }
        is StaggeredGridLayoutManager -> {
            layoutManager.scrollToPosition(position)
        }
        is FlexboxLayoutManager -> {
            layoutManager.scrollToPosition(position)
        }
    }
}
