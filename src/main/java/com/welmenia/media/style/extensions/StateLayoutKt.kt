/*
 * Registers block as the refresh handler before showing loading, then returns the layout for
 * chaining.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.widget.statelayout.StateLayout

/**
 * 首次进入与点击重试都执行 block：先显示加载中，再回调 block
 */
fun StateLayout.firstAndRetry(block: () -> Unit): StateLayout {
    onRefresh { block() }
    showLoading()
    return this
}
