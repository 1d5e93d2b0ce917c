/*
 * Fetches integral mall goods page by page, along with the user's integral balance, and exposes
 * both as read-only LiveData. initialLoad and refresh reset the page counter to 1 before fetching.
 * loadMore fetches whatever page the counter holds, and the counter only advances once a page is
 * published.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {
    private val _goodsLiveData: MutableLiveData<PagedModel<GoodsModel>> = MutableLiveData()
    val goodsLiveData: LiveData<PagedModel<GoodsModel>> = _goodsLiveData
    private val _myIntegralLiveData = MutableLiveData<Int?>()
    val myIntegralLiveData: LiveData<Int?> = _myIntegralLiveData

    /**
     * After page 1 arrives this becomes 2, so the next loadMore requests page 2.
     */
    private var currentPage = 1

    override fun initialLoad() {
        currentPage = 1
        getIntegralMallGoods()
    }

    override fun refresh() {
        currentPage = 1
        getIntegralMallGoods()
    }

    override fun loadMore() {
        getIntegralMallGoods()
    }

    private fun getIntegralMallGoods() {
        viewModelScope.launch {
            val pagedCreator = PagedCreator().apply { current(currentPage) }
            // A failure shows the error state only on the first page, and refreshComplete runs
            // whether the flow succeeds or fails.
            val flow = Api.service.getIntegralMallGoods(pagedCreator).generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
            flow.collectLatest {
                loadMoreComplete { it.records.isEmpty() }
                // An empty first page means there is nothing to show at all
                if (it.current == 1 && it.records.isEmpty()) {
                    showEmpty()
                } else {
                    // A later empty page is still published and still advances the counter.
                    currentPage++
                    _goodsLiveData.value = it
                }
            }
        }
    }

    /**
     * Logged-out users get 0 without any request. For logged-in users a failure is only printed,
     * so the previous value stays.
     */
    fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                val flow = getMyIntegral()
                    .catch { it.printStackTrace() }
                flow.collectLatest { _myIntegralLiveData.value = it }
            } else {
                _myIntegralLiveData.value = 0
            }
        }
    }
}
