/*
 * A grid layout manager that makes every item fill the whole row, except items whose adapter view
 * type is 27 or 1000, which take their span from a lookup set by callers. Both constructors
 * install a private lookup on the grid. The overridden setter only stores the caller's lookup
 * inside that private one, so the grid's installed lookup is never swapped out.
 */
package com.welmenia.media.news.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter

class ComponentGridLayoutManager : GridLayoutManager {
    private val fullSpanSizeLookup = FullSpanSizeLookup()
    private var adapter: BaseQuickAdapter<*, *>? = null

    constructor(
        context: Context,
        spanCount: Int, adapter: BaseQuickAdapter<*, *>? = null
    ) : super(context, spanCount) {
        fullSpanSizeLookup.originalSpanSizeLookup = null
        // The constructors call the superclass setter directly, because the overridden setter
        // would only store the lookup rather than install it.
        super.setSpanSizeLookup(fullSpanSizeLookup)
        this.adapter = adapter
    }

    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean, adapter: BaseQuickAdapter<*, *>? = null
    ) : super(context, spanCount, orientation, reverseLayout) {
        fullSpanSizeLookup.originalSpanSizeLookup = null
        super.setSpanSizeLookup(fullSpanSizeLookup)
        this.adapter = adapter
    }

    /**
     * 类型 27、1000 使用外部设置的 SpanSizeLookup，其余类型占满整行
     */
    private inner class FullSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        var originalSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
        override fun getSpanSize(position: Int): Int {
            // With no adapter, every position gets span 1, and positions at or past itemCount get
            // the full spanCount. For example, with spanCount 3 and no stored lookup, a type 27
            // item gets 1 and any other type gets 3.
            return adapter?.run {
                if (position < itemCount) {
                    val viewType = getItemViewType(position)
                    if (viewType == 27 || viewType == 1000) {
                        originalSpanSizeLookup?.getSpanSize(position) ?: 1
                    } else {
                        spanCount
                    }
                } else {
                    spanCount
                }
            } ?: 1
        }
    }

    /**
     * The stored lookup is consulted only for view types 27 and 1000.
     */
    override fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup?) {
        fullSpanSizeLookup.originalSpanSizeLookup = spanSizeLookup
    }


}
