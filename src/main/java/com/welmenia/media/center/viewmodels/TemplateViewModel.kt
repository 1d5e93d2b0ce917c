/*
 * On refresh, fetches the bottom navigation template list and publishes it. An empty list switches
 * to the empty state instead, and a failed request switches to the error state. The refresh
 * indicator is ended in every case.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 底部菜单模板列表
 */
class TemplateViewModel : BaseViewModel() {

    private val _bottomNavigateData = MutableLiveData<List<TemplateModel>>()
    val bottomNavigateData: LiveData<List<TemplateModel>> = _bottomNavigateData

    override fun refresh() {
        viewModelScope.launch {
            Api.service.getBottomNavigateNodeList()
                .generateDataFlow()
                .onCompletion { refreshComplete() }
                .catch { showError() }
                .collectLatest {
                    // An empty list keeps the last published value rather than posting an empty
                    // one.
                    if (it.isEmpty()) showEmpty() else _bottomNavigateData.value = it
                }
        }
    }
}
