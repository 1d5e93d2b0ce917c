/*
 * Fetches the group types with getTabs and publishes them through tabLiveData, one entry per tab;
 * a failed request shows the error state.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.GroupTypeModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 申请对象分类（每个分类一页）
 */
class ApplyObjectViewModel : BaseViewModel() {

    private val _tabLiveData = MutableLiveData<List<GroupTypeModel>>()
    val tabLiveData: LiveData<List<GroupTypeModel>> = _tabLiveData

    fun getTabs() {
        viewModelScope.launch {
            Api.service.getGroupTypes()
                .generateDataFlow()
                .catch { showError() }
                .collectLatest {
                    // An empty list shows the empty state instead of being posted, so tabLiveData
                    // never receives an empty list.
                    if (it.isEmpty()) showEmpty() else _tabLiveData.value = it
                }
        }
    }
}
