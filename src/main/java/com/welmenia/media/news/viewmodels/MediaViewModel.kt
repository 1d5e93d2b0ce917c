/*
 * Loads the media categories on refresh and the accounts of one category on demand, each into its
 * own LiveData, with requests launched in viewModelScope. refresh turns failures into the error
 * page state and empty results into the empty page state. getChildren never touches page state and
 * falls back to an empty list.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 媒体号目录：分类列表与分类下的媒体号
 */
class MediaViewModel : BaseViewModel() {

    private val _parentLiveData = MutableLiveData<List<MediaParentModel>>()
    val parentLiveData: LiveData<List<MediaParentModel>> = _parentLiveData

    private val _childLiveData = MutableLiveData<List<MediaChildModel>>()
    val childLiveData: LiveData<List<MediaChildModel>> = _childLiveData

    /**
     * Because catch sits before onCompletion, a failed request reaches MediaParentCompletion as a
     * normal completion with a null cause. Only cancellation or an error thrown while collecting
     * arrives as non-null.
     */
    override fun refresh() {
        viewModelScope.launch {
            Api.service.getMediaListParent()
                .generateDataOrNullFlow()
                .catch { showError() }
                .onCompletion { MediaParentCompletion(this@MediaViewModel)(this, it) }
                .collectLatest {
                    // A null or empty response shows the empty state and keeps whatever categories
                    // were published before.
                    if (it.isNullOrEmpty()) showEmpty() else _parentLiveData.value = it
                }
        }
    }

    /**
     * 分类下的媒体号，失败时按空列表显示
     */
    fun getChildren(typeId: String) {
        viewModelScope.launch {
            Api.service.getMediaListChildWithType(mapOf("typeId" to typeId).toJsonBody())
                .generateDataOrNullFlow()
                .catch { _childLiveData.value = emptyList() }
                .onCompletion { MediaChildWithTypeCompletion(this@MediaViewModel)(this, it) }
                .collectLatest { _childLiveData.value = it ?: emptyList() }
        }
    }
}
