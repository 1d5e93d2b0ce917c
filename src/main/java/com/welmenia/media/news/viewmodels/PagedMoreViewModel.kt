/*
 * Subclasses only build the request for a page number. This class tracks currentPage, turns
 * results into page and footer states, and sends page 1 to initializeList and later pages to
 * loadMoreList. refresh clears the footer and restarts at page 1, while loadMore asks for
 * currentPage.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 组件更多列表：第一页替换列表，之后的页追加，空页或到达总页数时结束分页
 */
abstract class PagedMoreViewModel : BaseViewModel() {

    private val _initializeList = MutableLiveData<List<DataListModel>>()
    val initializeList: LiveData<List<DataListModel>> = _initializeList

    private val _loadMoreList = MutableLiveData<List<DataListModel>>()
    val loadMoreList: LiveData<List<DataListModel>> = _loadMoreList

    private var currentPage = 1

    protected abstract fun request(page: Int): Flow<BaseModel<ListPagedModel>>

    override fun refresh() {
        currentPage = 1
        showLoadState { LoadState.None }
        load()
    }

    override fun loadMore() = load()

    private fun load() {
        viewModelScope.launch {
            request(currentPage).generateDataFlow()
                .catch {
                    // A failed first page also shows the error page. currentPage is left as it is,
                    // so the same page is retried.
                    if (currentPage == 1) showError()
                    showLoadState { LoadState.Error(it) }
                }
                .onCompletion { refreshComplete() }
                .collectLatest { model ->
                    val list = model.dataList ?: emptyList()
                    if (currentPage == 1) {
                        if (list.isEmpty()) showEmpty() else _initializeList.value = list
                    } else if (list.isNotEmpty()) {
                        _loadMoreList.value = list
                    }
                    // Example: with model.pages 3, a non-empty page 3 ends paging and moves
                    // currentPage to 4. An empty later page ends paging without publishing or
                    // advancing.
                    showLoadState { LoadState.NotLoading(list.isEmpty() || currentPage >= model.pages) }
                    if (list.isNotEmpty()) currentPage++
                }
        }
    }
}
