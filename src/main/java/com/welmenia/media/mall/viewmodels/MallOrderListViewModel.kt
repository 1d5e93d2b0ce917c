/*
 * Pages through the current user's exchange orders. currentPage holds the next page to request,
 * and it advances only after a non-empty page arrives. Refresh resets it to 1, while load-more
 * reuses it. Each page is posted whole to orderLiveData.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 兑换记录（我的订单）分页
 */
class MallOrderListViewModel : BaseViewModel() {

    private val _orderLiveData = MutableLiveData<PagedModel<OrderDetailBean>>()
    val orderLiveData: LiveData<PagedModel<OrderDetailBean>> = _orderLiveData

    /**
     * Page numbers start at 1; this is the page the next request will ask for.
     */
    private var currentPage = 1

    /**
     * Resets to the first page before loading, so the result replaces the list.
     */
    override fun refresh() {
        currentPage = 1
        getOrderList()
    }

    /**
     * Uses currentPage as already advanced by the last good page, e.g. after page 2 it asks for
     * page 3.
     */
    override fun loadMore() {
        getOrderList()
    }

    private fun getOrderList() {
        viewModelScope.launch {
            val pagedCreator = PagedCreator().apply {
                model(UserIdModel(UserSaved.getUserId()))
                current(currentPage)
            }
            Api.service.getIntergralMallOrder(pagedCreator)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // Reports no more data once the current page reaches the page count, e.g. page
                    // 3 of 3.
                    loadMoreComplete { it.current >= it.pages }
                    // An empty first page shows the empty state and leaves currentPage at 1.
                    if (it.current == 1 && it.records.isEmpty()) {
                        showEmpty()
                    } else {
                        // Advances from the page the server returned, not the one requested.
                        currentPage = it.current + 1
                        _orderLiveData.value = it
                    }
                }
        }
    }
}
