/*
 * Keys that name the radio page's two list requests, plus helpers that post a ListState success or
 * failure event for a key.
 */
package com.welmenia.media.music.viewmodels

import com.welmenia.media.music.model.ListState
import com.welmenia.media.style.base.BaseViewModel2

// 电台页的列表请求
const val RADIO_LIST = "radio_list"
const val RADIO_PROGRAM_LIST = "radio_program_list"

/**
 * 列表请求成功，以 ListState 通知页面；数据已由调用方保存在 ViewModel 中
 */
internal fun BaseViewModel2.updateSuccessMap(key: String, data: List<*>?) {
    updateSingleUiState(ListState(key, true))
}

/**
 * Carries the request's error message to the page.
 */
internal fun BaseViewModel2.updateErrorMap(key: String, message: String?) {
    updateSingleUiState(ListState(key, false, message))
}
