/*
 * Loads lives related to the liveId and groupId saved in the SavedStateHandle, ten per page, into
 * recordLiveData. refresh restarts at page 1 and loadMore continues from currentPage. currentPage
 * only advances after a page is published, so a failed or empty first page is requested again at
 * page 1.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 更多直播：与当前直播相关的直播分页，liveId / groupId 来自页面参数
 */
class MoreLiveViewModel(private val stateHandle: SavedStateHandle) : BaseViewModel() {

    private var currentPage = 1

    private val _recordLiveData = MutableLiveData<MoreLiveModel>()
    val recordLiveData: LiveData<MoreLiveModel> = _recordLiveData

    override fun refresh() {
        currentPage = 1
        getMoreLives()
    }

    override fun loadMore() {
        getMoreLives()
    }

    private fun getMoreLives() {
        viewModelScope.launch {
            val map = PagedCreator().current(currentPage).size(10).model {
                // A missing id is left out of the request model rather than sent as null.
                stateHandle.get<String>("liveId")?.let { put("liveId", it) }
                stateHandle.get<String>("groupId")?.let { put("groupId", it) }
            }
            Api.service.moreRelatedLives(map)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // Only the first page can show the empty or error states. A failed later page
                    // is silent, and an empty later page is still published: an empty page 3 moves
                    // currentPage to 4.
                    if (currentPage == 1 && it.records.isNullOrEmpty()) {
                        showEmpty()
                        return@collectLatest
                    }
                    _recordLiveData.value = it
                    currentPage++
                }
        }
    }
}
