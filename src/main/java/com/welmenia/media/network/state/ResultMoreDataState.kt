/*
 * Mutable result holder: a success flag plus an optional message and payload, implementing
 * SingleUiState.
 */
package com.welmenia.media.network.state

data class ResultMoreDataState<T>(

    var isSuccess: Boolean,
    var message: String? = null,

    var model: T? = null,

    ):SingleUiState
