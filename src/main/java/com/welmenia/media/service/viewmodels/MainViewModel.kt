/*
 * Fetches the service config and stores it through ServiceHelper before posting it, so code
 * reading ServiceHelper and observers of configLiveData get the same config.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private val _configLiveData = MutableLiveData<ServiceConfigModel>()
    val configLiveData: LiveData<ServiceConfigModel>
        get() = _configLiveData

    fun getServiceConfig() {
        viewModelScope.launch {
            Api.getServiceConfig().collectLatest {
                ServiceHelper.putServiceStyle(it)
                // A null config is still stored as null, but observers receive a default model.
                _configLiveData.value = it ?: ServiceConfigModel()
            }
        }
    }
}
