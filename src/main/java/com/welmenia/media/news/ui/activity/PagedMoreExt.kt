/*
 * Turns an adapter LoadState into the matching SmartRefreshLayout load-more calls.
 */
package com.welmenia.media.news.ui.activity

import com.chad.library.adapter4.loadState.LoadState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 按分页状态结束上拉加载，最后一页时显示没有更多
 */
internal fun SmartRefreshLayout.finishLoadState(state: LoadState) {
    // NotLoading also clears the no-more flag when more pages remain; Loading changes nothing.
    when (state) {
        is LoadState.NotLoading -> {
            finishLoadMore()
            setNoMoreData(state.endOfPaginationReached)
        }
        is LoadState.Error -> finishLoadMore(false)
        else -> Unit
    }
}
