/*
 * Loads the current user's followed list page by page into a LiveData. refresh restarts from page
 * 1 and loadMore continues from the page counter. Both go through getMyFocusList, which shows the
 * error state only for first-page failures and the empty state only for an empty first page. It
 * ends the refresh indicator whenever the request finishes.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MyFocusModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 我的关注（融媒号）列表
 */
class MyFocusViewModel : BaseViewModel() {

    /**
     * Only refresh resets this counter, and only a published page advances it.
     */
    private var currentPage = 1

    private val _resultLiveData = MutableLiveData<MyFocusModel>()
    val resultLiveData: LiveData<MyFocusModel> = _resultLiveData

    override fun refresh() {
        currentPage = 1
        getMyFocusList()
    }

    override fun loadMore() {
        getMyFocusList()
    }

    private fun getMyFocusList() {
        viewModelScope.launch {
            val params = PagedCreator()
                .model(mapOf("userId" to UserSaved.getUserId()))
                .current(currentPage)
            Api.service.getMyFocusList(params)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // This runs before the empty check, so the load-more state is settled even for
                    // an empty first page. With totalPage 5 and page 2 just loaded, it reports
                    // that more pages remain.
                    loadMoreComplete { currentPage < it.totalPage() }
                    if (currentPage == 1 && it.data().isEmpty()) {
                        showEmpty()
                    } else {
                        // The model is stamped with its own page number before the counter moves
                        // on.
                        _resultLiveData.value = it.copy(current = currentPage)
                        currentPage++
                    }
                }
        }
    }
}
