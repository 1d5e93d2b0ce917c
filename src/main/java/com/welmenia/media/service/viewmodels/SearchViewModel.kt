/*
 * Fetches the service list and publishes a non-empty result through serviceListLiveData, while an
 * empty or null result calls showEmpty() and a flow error calls showError(). Each call to
 * getServiceSearch starts a new collection in viewModelScope.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    val serviceListLiveData: LiveData<List<ServiceDataModel>>
        get() = _serviceListLiveData
    private val _serviceListLiveData: MutableLiveData<List<ServiceDataModel>> = MutableLiveData()

    fun getServiceSearch() {
        viewModelScope.launch {
            Api.getServiceList()
                .catch { showError() }
                .collectLatest {
                    // A null or empty list leaves the LiveData at its previous value, so observers
                    // see no change.
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        _serviceListLiveData.value = it
                    }
                }
        }
    }
}
