/*
 * Loads a live channel's programme days and marks one of them as chosen before publishing. An
 * empty or missing liveId shows the empty state without sending a request. A failure shows the
 * error state, and an empty response shows the empty state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 频道节目单（回看列表）
 */
class ProgramViewModel : BaseViewModel() {

    private val _programLiveData = MutableLiveData<List<LookBackModel>>()
    val programLiveData: LiveData<List<LookBackModel>> = _programLiveData

    fun getLiveProgrammeList(liveId: String?) {
        if (liveId.isNullOrEmpty()) {
            showEmpty()
            return
        }
        viewModelScope.launch {
            Api.service.getLiveProgrammeList(mapOf("liveId" to liveId).toJsonBody())
                .generateDataOrNullFlow()
                .catch { showError() }
                .collectLatest { list ->
                    if (list.isNullOrEmpty()) {
                        showEmpty()
                        return@collectLatest
                    }
                    // 选中正在直播的那一天，没有则选中第一天
                    val chosen = list.indexOfFirst { day -> day.list?.any { it.state == "1" } == true }
                        .takeIf { it >= 0 } ?: 0
                    // Example: if only the third day has an item with state "1", index 2 is
                    // chosen, otherwise index 0. Every other day's isChoose is set to false, so
                    // exactly one day is chosen.
                    list.forEachIndexed { index, day -> day.isChoose = index == chosen }
                    _programLiveData.value = list
                }
        }
    }
}
