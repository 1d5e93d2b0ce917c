/*
 * Translates the network layer's refresh and load-more states into the refresh layout and adapter
 * load-state types.
 */
package com.welmenia.media.style.extensions

import com.chad.library.adapter4.loadState.LoadState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState

/**
 * 刷新完成时结束下拉刷新
 */
fun RefreshLayout.finishRefresh(state: RefreshUiState) {
    // Any other refresh state leaves the header unchanged.
    if (state is RefreshUiState.Complete) finishRefresh()
}

/**
 * 加载更多状态转为列表尾部的加载状态
 */
fun LoadMoreUiState.toLoadState(): LoadState = when (this) {
    is LoadMoreUiState.NotLoading -> LoadState.NotLoading(endOfPaginationReached)
    // Loading and None are single objects matched by equality. NotLoading and Error are classes
    // whose data is carried across.
    LoadMoreUiState.Loading -> LoadState.Loading
    is LoadMoreUiState.Error -> LoadState.Error(cause)
    LoadMoreUiState.None -> LoadState.None
}
