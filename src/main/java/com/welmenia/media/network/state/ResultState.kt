package com.welmenia.media.network.state

/**
 * 单次请求的结果，model 为返回的数据
 */
data class ResultState<T>(
    var isSuccess: Boolean,
    var message: String? = null,
    var model: T? = null,
) : SingleUiState
