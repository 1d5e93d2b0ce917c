/*
 * Pages through users the current user has blacked ("1") or shielded ("2"), with the relation type
 * read once from the "type" saved-state argument. refresh resets to page 1, and loadMore fetches
 * currentPage. The counter advances only after a page is published, and each published model is
 * stamped with the page it came from.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 拉黑("1")、屏蔽("2")用户列表：关系类型取自页面参数 "type"
 */
class BlockBlackViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * This is null when the argument is missing, and the request then sends an empty relationType.
     */
    private val relationType: String? = savedStateHandle["type"]

    private var currentPage = 1

    private val _recordLiveData = MutableLiveData<BlockModel>()
    val recordLiveData: LiveData<BlockModel> = _recordLiveData

    override fun refresh() {
        currentPage = 1
        getUserRelationList()
    }

    override fun loadMore() {
        getUserRelationList()
    }

    private fun getUserRelationList() {
        viewModelScope.launch {
            val params = PagedCreator()
                .model(mapOf("relationType" to relationType.orEmpty(), "userId" to UserSaved.getUserId()))
                .current(currentPage)
            Api.service.getUserRelationList(params)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // This is checked before the increment. On page 3 with totalPage 3, 3 < 3 is
                    // false, so no more data is reported.
                    loadMoreComplete { currentPage < it.totalPage() }
                    // An empty first page shows the empty state and leaves currentPage at 1.
                    if (currentPage == 1 && it.data().isEmpty()) {
                        showEmpty()
                    } else {
                        _recordLiveData.value = it.copy(current = currentPage)
                        currentPage++
                    }
                }
        }
    }
}
