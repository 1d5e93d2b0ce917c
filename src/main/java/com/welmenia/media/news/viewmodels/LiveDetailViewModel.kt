/*
 * Fetches a live item's detail and posts comments to it. Each request is launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Detail results land in a
 * LiveData, while comment outcomes go to a StateFlow that holds the latest success or error. The
 * two calls share no state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveDetailViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    private val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    var liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData


    /**
     * Starts at UiState.None, so collectors see no outcome before the first send.
     */
    private val _commentStateFlow = MutableStateFlow<UiState<String>>(UiState.None)
    var commentStateFlow: StateFlow<UiState<String>> = _commentStateFlow.asStateFlow()


    fun liveDetailInfo(liveId: String?) {
        viewModelScope.launch {
            // A missing id cannot be loaded, so the error state is shown directly
            if (!liveId.isNullOrEmpty()) {
                Api.service.liveDetailInfo(mapOf("id" to liveId)).generateDataFlow()
                    .catch {
                        // A failed fetch only triggers showError, and the LiveData keeps its
                        // previous detail.
                        showError()
                    }
                    .collectLatest {
                        // Assigning value directly is allowed because viewModelScope runs on the
                        // main dispatcher.
                        _liveDetailLiveData.value = it
                    }
            } else {
                showError()
            }
        }
    }


    fun liveSendComment(
        content: String,
        liveId: String,
        liveName: String
    ) {
        viewModelScope.launch {
            Api.sendLiveComment(content, liveId, liveName)
                .catch {
                    // The thrown error is stored as the state, and nothing retries the send.
                    _commentStateFlow.updateError(it)
                }
                .collectLatest {
                    _commentStateFlow.updateSuccess(it)
                }
        }
    }


}
