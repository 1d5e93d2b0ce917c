/*
 * Holds live room state: the detail, paged host posts and the appointment result. refresh loads
 * only the detail. onLiveRoomDetailSuccess publishes it, resets the page to 1 and fetches host
 * posts, so a fresh first page follows every new detail. loadMore fetches the current page, and
 * currentPage advances only after a page arrives.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 直播间：直播详情、主持人图文消息（分页）、直播预约
 */
class LiveRoomViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Without it, host-post and appointment requests return early and do nothing.
     */
    var liveId: String? = null

    private var currentPage = 1

    private val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    val liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData

    /**
     * 第一页替换列表，之后的页追加
     */
    private val _anchorLiveData = MutableLiveData<Pair<Boolean, List<InLiveDataModel>>>()
    val anchorLiveData: LiveData<Pair<Boolean, List<InLiveDataModel>>> = _anchorLiveData

    private val _appointmentLiveData = MutableLiveData<Boolean>()
    val appointmentLiveData: LiveData<Boolean> = _appointmentLiveData

    override fun refresh() {
        viewModelScope.launch { loadLiveDetail(liveId) }
    }

    override fun loadMore() {
        getAnchorMessage()
    }

    internal fun onLiveRoomDetailSuccess(model: LiveDetailModel) {
        _liveDetailLiveData.value = model
        currentPage = 1
        getAnchorMessage()
    }

    internal fun onLiveRoomDetailError(e: Throwable) {
        e.message.toast()
        showError()
    }

    private fun getAnchorMessage() {
        val id = liveId ?: return
        viewModelScope.launch {
            Api.service.getAnchorMessage(
                mapOf("liveId" to id, "current" to currentPage, "size" to PAGE_SIZE).toJsonBody()
            ).generateDataOrNullFlow()
                .catch {
                    refreshComplete()
                    // Load-more is finished as not final, so the user can pull again.
                    loadMoreComplete { false }
                    // The error state is shown only for page 1, so a failed load-more keeps the
                    // rows already shown. currentPage is not advanced, and the next loadMore
                    // retries the same page.
                    if (currentPage == 1) showError()
                }
                .collectLatest { list ->
                    val data = list ?: emptyList()
                    refreshComplete()
                    // 不足一页说明没有更多
                    loadMoreComplete { data.size < PAGE_SIZE }
                    // For example, page 1 with 20 posts is sent as first page, replaces the list,
                    // keeps load-more open and sets currentPage to 2. Page 2 with 7 posts is then
                    // appended and ends load-more.
                    _anchorLiveData.value = Pair(currentPage == 1, data)
                    currentPage++
                }
        }
    }

    /**
     * 预约直播，成功后 appointmentLiveData 发出 true
     */
    fun liveAppointment() {
        val id = liveId ?: return
        viewModelScope.launch {
            Api.service.liveAppointment(mapOf("liveId" to id).toJsonBody())
                .generateDataOrNullFlow()
                .catch { it.message.toast() }
                .collectLatest { _appointmentLiveData.value = true }
        }
    }
}
