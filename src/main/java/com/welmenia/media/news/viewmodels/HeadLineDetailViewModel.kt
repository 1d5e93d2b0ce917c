/*
 * Fetches one headline detail by id and exposes it as nullable LiveData, switching to the error
 * state when the request flow fails.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Members of DefaultViewModelInterface are forwarded to defaultViewModel instead of being
 * implemented here.
 */
class HeadLineDetailViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    private val _micTopicDetail = MutableLiveData<HeadLineDetailModel?>()
    val micTopicDetail:LiveData<HeadLineDetailModel?>
        get() = _micTopicDetail

    fun findMictopDetail(id:String?){
        viewModelScope.launch {
            // The id is passed on as it is, null included, and every value the flow emits is
            // posted.
            Api.findMictopDetail(id)
                .catch { showError() }
                .collect { _micTopicDetail.postValue(it) }
        }
    }
}
