/*
 * Serves a live stream's details, comment sending and interaction data to the UI as three
 * read-only StateFlows of UiState, each starting at None. Each public method launches a coroutine
 * in viewModelScope and collects an API flow. Failures go to updateError on the matching flow, and
 * results go to updateSuccess or updateEmpty. Only getLiveDetail also drives the shared page
 * layout through updateStateLayoutState.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.PlayLiveModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.updateEmpty
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.style.model.InteractiveModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PlayLivingViewModel : BaseViewModel2(),
    DefaultViewModelInterface by getDefaultViewModel() {
    /**
     * Each private mutable flow is written only inside this class and is exposed through its
     * asStateFlow view below.
     */
    private val _detailStateFlow = MutableStateFlow<UiState<PlayLiveModel>>(UiState.None)
    var detailStateFlow: StateFlow<UiState<PlayLiveModel>> = _detailStateFlow.asStateFlow()
    private val _commentStateFlow = MutableStateFlow<UiState<String>>(UiState.None)
    var commentStateFlow: StateFlow<UiState<String>> = _commentStateFlow.asStateFlow()
    private val _interactStateFlow = MutableStateFlow<UiState<InteractiveModel>>(UiState.None)
    var interactStateFlow: StateFlow<UiState<InteractiveModel>> =
        _interactStateFlow.asStateFlow()

    /**
     * 直播详情
     */
    fun getLiveDetail(liveId: String?) {
        viewModelScope.launch {
            // A null or empty id makes no request and leaves the detail flow untouched, so only
            // the page layout switches to Empty.
            if (liveId.isNullOrEmpty()) {
                updateStateLayoutState(StateUiState.Empty)
            } else {
                // If the detail request fails, both the layout and the detail flow report the
                // error, and nothing reaches collectLatest.
                generateDataOrNullFlow(
                    Api.service.liveDetailInfo(
                        mapOf(
                            "id" to liveId
                        )
                    ),
                    false
                ).catch { error ->
                    updateStateLayoutState(StateUiState.Error(error))
                    _detailStateFlow.updateError(error)
                }.flatMapMerge { liveModel ->
                    (flow {
                        emit(liveModel)
                    }).combine(
                        generateDataOrNullFlow(Api.service.getLiveAudience(liveId), false)
                    ) { live, audience ->
                        PlayLiveModel(live, audience)
                    }.catch { _ ->
                        emit(PlayLiveModel(liveModel, null))
                    }
                }.collectLatest {
                    // A null model gives the Empty layout and an empty detail state instead of
                    // Success.
                    if (it.model != null) {
                        updateStateLayoutState(StateUiState.Success)
                        _detailStateFlow.updateSuccess(it)
                    } else {
                        updateStateLayoutState(StateUiState.Empty)
                        _detailStateFlow.updateEmpty()
                    }

                }
            }
        }
    }

    /**
     * 发送直播评论
     * @param content 评论内容
     * @param liveId 本场直播的id
     * @param liveName 本场直播的名称
     */
    fun sendLiveComment(content: String, liveId: String, liveName: String) {
        viewModelScope.launch {
            // A failed send is reported only on the comment flow, and the page layout is left as
            // it is.
            Api.sendLiveComment(content, liveId, liveName).catch {
                _commentStateFlow.updateError(it)
            }.collectLatest {
                _commentStateFlow.updateSuccess(it)
            }
        }
    }

    /**
     * 点赞、分享、打赏等交互数据
     */
    fun getInteractData(liveId: String) {
        viewModelScope.launch {
            // The interaction flow is updated separately from the detail and page layout states.
            getInteractionStatus(liveId).catch {
                _interactStateFlow.updateError(it)
            }.collectLatest {
                _interactStateFlow.updateSuccess(it)
            }
        }
    }

}
