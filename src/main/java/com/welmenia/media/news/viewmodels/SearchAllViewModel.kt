/*
 * Loads keyword search results page by page: refresh resets the page counter and loadMore
 * continues from it, and both go through getSearchAll. It builds a paged request from the stored
 * keyword and target type, sets each result's item type for display and posts the page to
 * newsLiveData. Call setKeyword and setTargetType before refresh, because the request reads them
 * when it starts.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByKeyword
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SearchAllViewModel : BaseViewModel(){

    /**
     * Zero-based index of the next page to request.
     */
    var currentPage = 0

    private var mKeyword: String? = null

    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel> = _newsLiveData

    fun setKeyword(keyword: String) {
        mKeyword = keyword
    }

    /**
     * Stays 1 until setTargetType is called.
     */
    private var mTargetType: Int = 1

    fun setTargetType(type: Int) {
        mTargetType = type
    }

    override fun refresh() {
        currentPage = 0
        getSearchAll()
    }

    override fun loadMore() {
        getSearchAll()
    }

    private fun getSearchAll() {
        viewModelScope.launch {
            val map = PagedCreator()
            map.model(SearchByKeyword(mKeyword ?: "", mTargetType))
            map.current(currentPage)
            Api.service.getSearchAll(map)
                .generateDataFlow()
                .catch {
                    // A failed later page is ignored so the results already shown stay; only a
                    // failed first page shows the error state.
                    if (currentPage == 0) showError()
                }
                .onCompletion {
                    // Runs on both success and failure, so the refresh indicator stops either way.
                    refreshComplete()
                }
                .collectLatest { model ->
                    loadMoreComplete {
                        // More pages remain while the next index is below the total: currentPage 1
                        // with pages 3 gives 2 < 3, true, and currentPage 2 gives false.
                        currentPage + 1 < model.pages
                    }
                    // Map the server content type to the adapter's item type.
                    val data = model.list?.map { item ->
                        item.itemType = when (item.type) {
                            1 -> 5
                            2 -> 9
                            3 -> 3
                            4 -> 2
                            5 -> 6
                            9 -> 1
                            15 -> 8
                            20 -> 7
                            22 -> 4
                            // These server types share type 1's item type; any unlisted type
                            // becomes 0.
                            30, 32, 33, 34 -> 5
                            else -> 0
                        }
                        item
                    }
                    // Only an empty first page shows the empty state; an empty later page is still
                    // posted.
                    if (currentPage == 0 && data.isNullOrEmpty()) {
                        showEmpty()
                        return@collectLatest
                    }
                    _newsLiveData.value = model.copy(list = data)

                    // Incremented only after a page is posted, so the next loadMore asks for the
                    // following page.
                    currentPage++
                }
        }
    }


}
