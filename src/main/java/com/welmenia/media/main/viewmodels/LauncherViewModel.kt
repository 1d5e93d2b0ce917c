/*
 * Fetches the launcher's protocol and advertisement data as flows and publishes each outcome as a
 * UiState through read-only LiveData for observers. Each method launches its own coroutine in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.main.api.Api
import com.welmenia.media.model.AdModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.ProtocolModel

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

class LauncherViewModel : BaseViewModel() {
    companion object {
        /**
         * Each request fails if its flow emits nothing within 3000 ms.
         */
        private const val TIMEOUT = 3000L
    }

    private val _updateProtocolLiveData = MutableLiveData<UiState<ProtocolModel>>()
    val updateProtocolLiveData = _updateProtocolLiveData as LiveData<UiState<ProtocolModel>>

    private val _adLiveData = MutableLiveData<UiState<AdModel>>()
    val adLiveData = _adLiveData as LiveData<UiState<AdModel>>

    fun protocolUpdate() {
        viewModelScope.launch {
            // A response counts as success only with isSuccess true and non-null data; otherwise
            // its msg becomes the error.
            Api.getService().getProtocol(5)
                .timeout(TIMEOUT.toDuration(DurationUnit.MILLISECONDS))
                .catch {
                    // Timeouts and request exceptions land here, so they become an error state
                    // instead of crashing the coroutine.
                    _updateProtocolLiveData.value = UiState.Error(it)
                }.collectLatest { it: BaseModel<ProtocolModel> ->
                    if (it.isSuccess && it.data != null) _updateProtocolLiveData.value = UiState.Success(
                        it.data!!
                    )
                    else _updateProtocolLiveData.value = UiState.Error(message = it.msg)
                }
        }
    }

    fun getAdvertisementList() {
        viewModelScope.launch {
            Api.getAdvertisement()
                .timeout(TIMEOUT.toDuration(DurationUnit.MILLISECONDS))
                .catch { _adLiveData.value = UiState.Error(it) }
                .collectLatest {
                    // A null response or empty voList is reported as an error.
                    if (it == null || it.voList.isNullOrEmpty()) _adLiveData.value = UiState.Error()
                    else _adLiveData.value = UiState.Success(it)
                }
        }
    }
}
