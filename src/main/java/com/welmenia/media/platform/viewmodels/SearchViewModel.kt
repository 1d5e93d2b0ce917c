/*
 * Searches groups by name. getGroups sends only the keyword to the same groups endpoint that
 * GroupViewModel uses and posts the matches to groupLiveData. Failures show the error state and
 * then go on to a SearchViewModelGetGroupsCatch.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 按名称搜索申请对象
 */
class SearchViewModel : BaseViewModel() {

    private val _groupLiveData = MutableLiveData<List<GroupMediaId>>()
    val groupLiveData: LiveData<List<GroupMediaId>> = _groupLiveData

    fun getGroups(keyword: String) {
        viewModelScope.launch {
            // Only the keyword is sent, with no group type id.
            Api.service.getGroups(mapOf("keyword" to keyword))
                .generateDataFlow()
                .catch {
                    showError()
                    SearchViewModelGetGroupsCatch(this@SearchViewModel).catch(this, it)
                }
                .collectLatest {
                    refreshComplete()
                    // No matches shows the empty state instead of posting, so observers keep the
                    // previous list.
                    if (it.isEmpty()) showEmpty() else _groupLiveData.value = it
                }
        }
    }
}
