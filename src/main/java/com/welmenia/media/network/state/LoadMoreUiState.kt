/*
 * States for the load-more footer of a paged list: idle with a flag for whether the last page was
 * reached, loading, failed, or none.
 */
package com.welmenia.media.network.state

sealed class LoadMoreUiState {
    data class NotLoading(
        val endOfPaginationReached: Boolean = false
    ) : LoadMoreUiState()

    object Loading : LoadMoreUiState()

    data class Error(val cause: Throwable): LoadMoreUiState() {
        override fun toString(): String {
            return cause.message ?: "unknown"
        }
    }

    object None : LoadMoreUiState()
}
