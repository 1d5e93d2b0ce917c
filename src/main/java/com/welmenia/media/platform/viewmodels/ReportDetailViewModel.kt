/*
 * Loads one report's detail by id. setApply keeps the id in the saved state handle, and
 * microPlatformDetail later fetches it and publishes the result through reportDetail.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReportDetailViewModel(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    companion object {
        const val KEY_ID = "id"
    }

    private val _reportDetail = MutableLiveData<PlatformDetailModel>()
    val reportDetail: LiveData<PlatformDetailModel> = _reportDetail

    fun setApply(id: String?) {
        // A null id still makes contains true, so the later request sends an empty id.
        savedStateHandle[KEY_ID] = id
    }

    fun microPlatformDetail() {
        viewModelScope.launch {
            // Without an earlier setApply call nothing is requested, and reportDetail keeps its
            // previous value.
            if (savedStateHandle.contains(KEY_ID)) {
                // Errors are swallowed, so a failed request leaves reportDetail unchanged.
                generateDataFlow(Api.service.microPlatformDetail(mapOf(KEY_ID to (savedStateHandle.get<String>(KEY_ID) ?: ""))))
                    .catch { }
                    .collectLatest { _reportDetail.value = it }
            }
        }
    }

}
