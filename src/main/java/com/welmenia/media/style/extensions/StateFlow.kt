/*
 * Binds a BaseViewModel2's refresh, load-more and page-state flows to their views, and adds
 * shorthands for setting UiState values. Each collect function launches a coroutine that ends when
 * the given scope is cancelled. Calling one twice adds a second collector.
 */
package com.welmenia.media.style.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter4.QuickAdapterHelper
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.widget.statelayout.StateLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 信息流收集
 */
fun <VM: BaseViewModel2> VM.collectRefreshUiStateFlow(
    scope: LifecycleCoroutineScope, refreshLayout: RefreshLayout
) {
    scope.launch {
        refreshStateFlow.collectLatest {
            refreshLayout.finishRefresh(it)
        }
    }
}

/**
 * 信息流加载更多收集
 */
fun <VM: BaseViewModel2> VM.collectTrailingLoadStateFlow(
    scope: LifecycleCoroutineScope, helper: QuickAdapterHelper
) {
    scope.launch {
        loadMoreStateFlow.collectLatest {
            helper.trailingLoadState = it.toLoadState()
        }
    }
}

/**
 * 页面状态收集
 */
fun <VM: BaseViewModel2> VM.collectStateUiStateFlow(
    scope: LifecycleCoroutineScope, stateLayout: StateLayout
) {
    scope.launch {
        stateLayoutStateFlow.collectLatest {
            stateLayout.showState(it)
        }
    }
}

fun <T> MutableStateFlow<UiState<T>>.updateEmpty() {
    // The lambda ignores the old value, so this acts as a plain assignment. StateFlow skips a
    // value equal to the current one.
    update { UiState.Empty }
}

fun <T> MutableStateFlow<UiState<T>>.updateSuccess(model: T) {
    update { UiState.Success(model) }
}

fun <T> MutableStateFlow<UiState<T>>.updateError(cause: Throwable) {
    update { UiState.Error(cause) }
}

fun <T> MutableStateFlow<UiState<T>>.updateError(message: String) {
    update { UiState.Error(message = message) }
}

fun <T> MutableStateFlow<UiState<T>>.updateAddData(model: T) {
    update { UiState.Additional(model) }
}

fun <T> MutableLiveData<UiState<T>>.postSuccess(model: T) {
    // postValue can be called from any thread. If several values are posted before the main thread
    // runs, observers see only the last one.
    postValue(UiState.Success(model))
}

fun <T> MutableLiveData<UiState<T>>.postError(cause: Throwable) {
    postValue(UiState.Error(cause))
}

fun <T> MutableLiveData<UiState<T>>.postError(message: String) {
    postValue(UiState.Error(message = message))
}

fun <T> MutableLiveData<UiState<T>>.postEmpty(){
    postValue(UiState.Empty)
}
