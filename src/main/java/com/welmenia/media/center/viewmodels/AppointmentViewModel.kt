/*
 * Loads the user's live-stream appointments page by page. refresh resets to page 1, and loadMore
 * requests currentPage. currentPage advances only after a page is published, so a failed page is
 * requested again by the next loadMore. Each published model is copied with current set to the
 * page it came from.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.APPOINTMENT_TYPE_LIVING
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 我的预约（直播预约）列表
 */
class AppointmentViewModel : BaseViewModel() {

    private var currentPage = 1

    private val _resultLiveData = MutableLiveData<AppointmentModel>()
    val resultLiveData: LiveData<AppointmentModel> = _resultLiveData

    override fun refresh() {
        currentPage = 1
        getAppointmentList()
    }

    override fun loadMore() {
        getAppointmentList()
    }

    private fun getAppointmentList() {
        viewModelScope.launch {
            // The request filters by APPOINTMENT_TYPE_LIVING and the signed-in user's id.
            val params = PagedCreator()
                .model(mapOf("type" to APPOINTMENT_TYPE_LIVING, "userId" to UserSaved.getUserId()))
                .current(currentPage)
            Api.service.getAppointmentList(params)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // pages arrives as a string, and a null or unparsable value counts as 0,
                    // meaning no more data. This is checked before the increment, so on page 2
                    // with pages "3", 2 < 3 means more remain.
                    loadMoreComplete { currentPage < (it.pages?.toIntOrNull() ?: 0) }
                    // Only an empty first page shows the empty state. An empty later page is still
                    // published and advances the counter.
                    if (currentPage == 1 && it.records.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        _resultLiveData.value = it.copy(current = currentPage)
                        currentPage++
                    }
                }
        }
    }
}
