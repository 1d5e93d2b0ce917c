/*
 * Pages through messages of one type, taken from the "intent_data" saved-state argument and
 * defaulting to 4 when it is absent. refresh resets to page 1, and loadMore fetches currentPage.
 * The counter advances only after a page is published.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 消息中心列表：消息类型取自页面参数 "intent_data"（缺省 4）
 */
class MessageCenterViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val type: Int = savedStateHandle["intent_data"] ?: 4

    private var currentPage = 1

    private val _resultLiveData = MutableLiveData<MessageModel>()
    val resultLiveData: LiveData<MessageModel> = _resultLiveData

    override fun refresh() {
        currentPage = 1
        getMessageList()
    }

    override fun loadMore() {
        getMessageList()
    }

    private fun getMessageList() {
        viewModelScope.launch {
            val params = PagedCreator()
                .model(mapOf("type" to type, "userId" to UserSaved.getUserId()))
                .current(currentPage)
            Api.service.getMessageList(params)
                .generateDataFlow()
                .catch {
                    // 后续页失败时保留已显示的消息
                    if (currentPage == 1) showError()
                }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // This is computed before the increment. With totalPage 2, page 1 reports more
                    // data and page 2 reports none.
                    loadMoreComplete { currentPage < it.totalPage() }
                    // Only an empty first page shows the empty state; an empty later page is still
                    // published.
                    if (currentPage == 1 && it.data().isEmpty()) {
                        showEmpty()
                    } else {
                        // records is overwritten with data(), the same list the emptiness check
                        // used, and current is set to the page just fetched.
                        _resultLiveData.value = it.copy(records = it.data(), current = currentPage)
                        currentPage++
                    }
                }
        }
    }
}
