/*
 * Single callback through which the sticky layout reports its collapse ratio.
 */
package com.welmenia.media.style.widget.stickyLayout

/**
 * 吸顶布局滚动进度，[moveRatio] 从 0（顶部完全展开）到 1（已吸顶）
 */
interface OnScrollListener {
    fun onScroll(moveRatio: Float)
}
