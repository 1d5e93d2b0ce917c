/*
 * Loads the cities a user can switch to and publishes them for SwitchTenantActivity. getCities
 * requests all city data and turns each non-null entry into a SwitchCity. An entry is marked
 * current when its base64-encoded code equals GlobalConfig.curTenant. The result then sets
 * citiesLiveData or signals empty, and a failed flow signals error instead.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.model.SwitchCity
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SwitchTenantViewModel : BaseViewModel() {

    val citiesLiveData = MutableLiveData<List<SwitchCity>>()

    /**
     * 获取可切换的城市，当前租户对应的城市会被标记
     */
    fun getCities() {
        viewModelScope.launch {
            // A null response skips the whole chain, so no state is signalled.
            Api.getService().getAllCityData(emptyMap())
                ?.generateDataOrNullFlow()
                ?.catch { showError() }
                ?.collectLatest { list ->
                    val cities = list.orEmpty().filterNotNull().map {
                        SwitchCity(it.code, it.name, GlobalConfig.curTenant == it.code.base64Encode())
                    }
                    if (cities.isEmpty()) showEmpty() else citiesLiveData.value = cities
                }
        }
    }
}
