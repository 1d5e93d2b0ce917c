/*
 * Looks up the topics that can be chosen when publishing, filtered by keyword and type, and posts
 * them to groupLiveData. Failures show the error state and are then handed to a
 * TopicViewModelGetMicroPlatformTopicCatch.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformLabel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 发布时可选的话题
 */
class TopicViewModel : BaseViewModel() {

    private val _groupLiveData = MutableLiveData<List<PlatformLabel>>()
    val groupLiveData: LiveData<List<PlatformLabel>> = _groupLiveData

    fun getMicroPlatformTopic(keyword: String, type: String) {
        viewModelScope.launch {
            // The type is sent as a string here, unlike the integer list type in ListViewModel.
            Api.service.getMicroPlatformTopic(mapOf("keyword" to keyword, "type" to type))
                .generateDataFlow()
                .catch {
                    showError()
                    TopicViewModelGetMicroPlatformTopicCatch(this@TopicViewModel).catch(this, it)
                }
                .collectLatest {
                    refreshComplete()
                    // An empty result shows the empty state and leaves groupLiveData holding
                    // whatever it had before.
                    if (it.isEmpty()) showEmpty() else _groupLiveData.value = it
                }
        }
    }
}
