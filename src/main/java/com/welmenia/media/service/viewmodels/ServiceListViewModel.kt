/*
 * Loads the service list when refresh() is called and reports the outcome on three channels: a
 * state-layout state (Error, Empty or Success), a refresh-complete signal, and uiState with the
 * list itself. uiState starts at UiState.None and changes only when a non-empty list arrives, so
 * an empty or failed load keeps whatever list was shown before.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.logE
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.extensions.updateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ServiceListViewModel : BaseViewModel2() {

    val uiState: StateFlow<UiState<List<ServiceDataModel>>>
        get() = _uiState.asStateFlow()
    private val _uiState = MutableStateFlow<UiState<List<ServiceDataModel>>>(UiState.None)

    override fun refresh() {
        getServiceList()
    }

    private fun getServiceList() {
        viewModelScope.launch {
            Api.getServiceList()
                .catch {
                    // The message is logged only when it is non-null; the layout state is set to
                    // Error either way.
                    it.message?.let { it1 -> logE(it1) }
                    updateStateLayoutState(StateUiState.Error(it))
                }.onCompletion {
                    updateRefreshState(RefreshUiState.Complete)
                }.collectLatest {
                    if (it.isNullOrEmpty()) {
                        updateStateLayoutState(StateUiState.Empty)
                    } else {
                        // The layout switches to Success before the list is pushed into uiState.
                        updateStateLayoutState(StateUiState.Success)
                        _uiState.updateSuccess(it)
                    }
                }
        }
    }
}
