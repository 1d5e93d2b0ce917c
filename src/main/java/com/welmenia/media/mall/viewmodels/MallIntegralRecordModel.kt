/*
 * Pages through the current user's points records, twenty per request, and also loads the user's
 * points total. refresh resets the shared currentPage counter to the first page and fetches both;
 * loadMore fetches whatever page currentPage points at. Each page that loads moves the counter
 * forward until it reaches the page count the server reports. Results are exposed through private
 * mutable LiveData paired with public read-only views.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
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

/**
 * description: 积分功能ViewModel
 */
class MallIntegralRecordModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private val _integralRecordLiveData: MutableLiveData<PagedModel<IntegralRecordBean>> =
        MutableLiveData()
    val integralRecordLiveData: LiveData<PagedModel<IntegralRecordBean>> =
        _integralRecordLiveData

    private val _myIntegralLiveData: MutableLiveData<Int> = MutableLiveData()
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    //当前页
    private var currentPage = 1

    override fun refresh() {
        // Reset before fetching so the request asks for page one and the empty-state checks below
        // apply to it.
        currentPage = 1
        getIntegralRecordList()
        updateMyIntegral()
    }

    override fun loadMore() {
        getIntegralRecordList()
    }

    /**
     * 积分记录表
     */
    private fun getIntegralRecordList() {
        viewModelScope.launch {
            val myIntegralRecordFlow =
                generateDataFlow(
                    Api.service.getIntegralRecord(
                        PagedCreator().apply {
                            // Records are filtered by the saved user id.
                            model(UserIdModel(id = UserSaved.getUserId()))
                            current(currentPage)
                            size(20)
                        }
                    )
                ).catch {
                    // A failure on the first page shows the empty state; later pages keep the
                    // records already displayed.
                    if (currentPage == 1) showEmpty()
                }.onCompletion {
                    // Runs after success or failure, so the refresh indicator always ends.
                    refreshComplete()
                }
            myIntegralRecordFlow.collectLatest {
                // Passes whether the page just loaded is the last one.
                loadMoreComplete { currentPage >= it.pages }
                if (currentPage == 1 && it.records.isEmpty()) showEmpty()
                else
                    _integralRecordLiveData.postValue(it)
                // With three pages, loading page 1 moves currentPage to 2; loading page 3 leaves
                // it at 3 and marks loading as finished.
                if (currentPage < it.pages) currentPage++
                else loadMoreComplete { true }
            }
        }
    }

    // 未登录时积分显示为0
    private fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                getMyIntegral().catch {
                    // A failed lookup shows zero, the same as being logged out.
                    _myIntegralLiveData.value = 0
                }.collectLatest {
                    _myIntegralLiveData.value = it
                }
            } else _myIntegralLiveData.value = 0
        }
    }
}
