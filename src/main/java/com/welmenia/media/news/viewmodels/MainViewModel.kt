/*
 * Fetches the newspaper model and the recommended keyword list through Api.service, and
 * republishes each result or failure as a UiState on a hot shared flow. Each fetch method launches
 * in viewModelScope, so work in progress stops when the ViewModel is cleared. Callers observe the
 * read-only SharedFlow fields first and then trigger a fetch.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * This flow has no replay and no buffer, so an emit reaches only collectors that are already
     * subscribed. A screen must start collecting before it calls getNewspaper, or the result is
     * lost.
     */
    private val _newsPaperStateFlow = MutableSharedFlow<UiState<NewspaperModel>>()
    val newsPaperStateFlow: SharedFlow<UiState<NewspaperModel>> = _newsPaperStateFlow

    /**
     * The list inside Success may be null, so observers must handle a null list as well as an
     * empty one.
     */
    private val _hotWordStateFlow = MutableSharedFlow<UiState<List<String>?>>()
    val hotWordStateFlow: SharedFlow<UiState<List<String>?>> = _hotWordStateFlow

    /**
     * 电子报
     */
    fun getNewspaper() {
        viewModelScope.launch {
            Api.service.getNewspaper().generateDataFlow()
                .catch {
                    _newsPaperStateFlow.emit(UiState.Error(it))
                }
                .collectLatest {
                    _newsPaperStateFlow.emit(UiState.Success(it))
                }
        }
    }

    /**
     * 推荐关键词
     */
    fun getSearchCompositeWord(context: Context) {
        viewModelScope.launch {
            // The device id from KJSCAPI is sent under the tid key. The catch below handles
            // failures from upstream of it, but not exceptions thrown inside the collectLatest
            // block.
            Api.service.getSearchCompositeWord(data = mapOf("tid" to KJSCAPI.getUniqueDeviceId(context)))
                .generateDataFlow()
                .catch {
                    _hotWordStateFlow.emit(UiState.Error(it))
                }
                .collectLatest {
                    _hotWordStateFlow.emit(UiState.Success(it))
                }
        }
    }
}
