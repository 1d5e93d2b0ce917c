/*
 * Fetches the app download URL and publishes the outcome as a UiState stream. The state is None
 * until a request finishes, then Success with the result or Error with the exception. Each call
 * hands a flow and two callbacks to requestReal, and the callbacks write the state.
 */
package com.welmenia.media.webview.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.webview.api.Api
import com.welmenia.media.webview.model.ApkDownloadUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewModel : BaseViewModel2() {

    private val _apkDownloadStateFlow =
        MutableStateFlow<UiState<ApkDownloadUrl>>(UiState.None)

    /**
     * As a StateFlow, a new collector gets the latest state at once, and an equal value is not
     * re-emitted.
     */
    val apkDownloadStateFlow: Flow<UiState<ApkDownloadUrl>> = _apkDownloadStateFlow.asStateFlow()

    /**
     * 重新获取数据
     */
    fun getAppDownloadUrl() {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared. Each
        // call starts another request, and whichever callback runs last sets the state.
        viewModelScope.launch {
            requestReal(
                flow = {
                    Api.service.getAppDownloadUrl(0)
                        .generateDataFlow(false)
                },
                onSuccess = { appDownloadUrl -> _apkDownloadStateFlow.value = UiState.Success(appDownloadUrl) },
                onError = { e -> _apkDownloadStateFlow.value = UiState.Error(e) }
            )
        }
    }

}
