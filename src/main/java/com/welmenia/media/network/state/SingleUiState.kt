package com.welmenia.media.network.state

/**
 * 一次性的 UI 事件（加载中、请求结果等）
 */
interface SingleUiState
