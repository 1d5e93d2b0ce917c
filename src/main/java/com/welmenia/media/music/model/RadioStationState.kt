package com.welmenia.media.music.model

import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.network.state.SingleUiState

/**
 * 电台详情请求结果
 */
data class ResultStatus(val state: Boolean, val message: String? = null) : SingleUiState

/**
 * 列表请求结果，key 区分是哪个列表
 */
data class ListState(val key: String, val state: Boolean, val message: String? = null) : SingleUiState

/**
 * 加载中状态，whichLoad 区分加载的部分
 */
data class LoadingState(val state: Boolean, val whichLoad: LoadingEnum) : SingleUiState
