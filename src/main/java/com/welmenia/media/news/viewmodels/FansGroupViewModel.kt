/*
 * Loads pages of content from followed media accounts, ten per request, and hands each result,
 * error and completion to the base-class handlers.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 我关注的媒体号发布的内容，分页
 */
class FansGroupViewModel : BaseViewModel() {

    /**
     * The page to request. refresh resets it to 1, and getContentPage never changes it. It is
     * internal so the handlers outside the class can reach it.
     */
    internal var currentPage = 1

    internal val _infoFansListData = MutableLiveData<MediaInfoPageModel>()
    val infoFansListData: LiveData<MediaInfoPageModel> = _infoFansListData

    override fun refresh() {
        currentPage = 1
        getContentPage()
    }

    override fun loadMore() {
        getContentPage()
    }

    private fun getContentPage() {
        viewModelScope.launch {
            // Errors go to onContentPageError. onCompletion runs onContentPageComplete after both
            // success and error.
            Api.service.getFansGroupContentPage(PagedCreator().current(currentPage).size(10))
                .generateDataFlow()
                .catch { onContentPageError(it) }
                .onCompletion { onContentPageComplete() }
                .collectLatest { onContentPageLoaded(it) }
        }
    }
}
