/*
 * Paged listening history for audio. Both refresh and loadmore send a signed request for the page
 * held in pageInfo. The results go into uiState: the first page replaces the list and later pages
 * are appended to it.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 收听记录（音频的浏览历史）
 */
class PlayRecordViewModel : BaseViewModel2() {

    /**
     * Starts as an empty list. Pages observe it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow<List<PlayRecordModel>>(emptyList())
    val uiState: StateFlow<List<PlayRecordModel>> = _uiState.asStateFlow()

    override fun refresh() {
        // The base refresh runs before the request, so the request reads pageInfo after the base
        // class has handled it.
        super.refresh()
        getPlayRecordList()
    }

    override fun loadmore() {
        getPlayRecordList()
    }

    private fun getPlayRecordList() {
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // 32 为音频的内容类型
            val params = PagedCreator().current(pageInfo.page)
                .model(mapOf("type" to 32, "userId" to UserSaved.getUserId()))
            requestPage({
                Api.service.getPlayRecordList(params, SignHelper.handleParamToSign(params), SignHelper.signUniqueId)
            }, {
                // For example, a first page of 20 records replaces the list, and a following page
                // of 20 grows it to 40.
                _uiState.value = if (pageInfo.isFirstPage()) it.data() else _uiState.value + it.data()
            })
        }
    }
}
