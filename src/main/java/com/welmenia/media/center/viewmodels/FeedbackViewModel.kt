/*
 * Sends user feedback and loads report configuration options, exposing each result through
 * read-only LiveData backed by private mutable fields. Each public method launches a coroutine in
 * viewModelScope and collects one flow. On failure, feedback posts false and shows a toast, while
 * configuration calls showError. The two operations share no state.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.center.model.ReportConfigModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.cacheNotNull
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType

class FeedbackViewModel : BaseViewModel() {

    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    private val _reportConfigurationLiveData = MutableLiveData<List<ReportConfigModel>>()
    val reportConfigurationLiveData: LiveData<List<ReportConfigModel>> = _reportConfigurationLiveData

    fun addUserFeedback(content: String) {
        viewModelScope.launch {
            val map = mapOf(
                "userId" to UserSaved.getUserId(),
                "content" to content
            )

            // The JSON body pairs the stored user id with the given content, and the flow's
            // Boolean result is what reaches resultLiveData.
            Api.service.addUserFeedback(map.toJsonBody())
                .generateDataFlow()
                .catch {
                    // Posting false on failure means observers get a result whether the request
                    // succeeds or fails.
                    _resultLiveData.postValue(false)
                    ToastUtils.showShort(it.message)
                }
                .collectLatest {
                    _resultLiveData.postValue(it)
                }
        }
    }

    fun getReportConfiguration() {
        viewModelScope.launch {
            // The cache key includes the current tenant, so each tenant keeps its own cached
            // configuration.
            Api.getMinePage().cacheNotNull(
                "reportConfiguration_${GlobalConfig.curTenant}",
                object : CacheType<BaseModel<MainConfigModel>>() {}
            )
                .catch {
                    showError()
                }
                .collectLatest {
                    val list = it.reportConfigurationList
                    // A null list is published as an empty list, but a present, empty list calls
                    // showEmpty instead.
                    if (list == null || list.isNotEmpty()) {
                        _reportConfigurationLiveData.value = list ?: listOf()
                    } else {
                        showEmpty()
                    }
                }
        }
    }
}
