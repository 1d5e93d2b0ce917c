/*
 * Loads an image-set detail for the id saved under "jumpId" and publishes it through result,
 * switching to the delegated error or empty state when the id is missing, the request fails or no
 * images come back.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * @Description 超图详情
 */
class AtlasViewModel(
    private val stateHandle: SavedStateHandle
) : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    /**
     * Written only with a model that has at least one image.
     */
    private val _liveData = MutableLiveData<AtlasDetailModel>()
    val result: LiveData<AtlasDetailModel> = _liveData

    fun getImageSetDetail() {
        viewModelScope.launch {
            // A null or empty id skips the request and shows the error state at once.
            stateHandle.get<String>("jumpId")?.takeIf { it.isNotEmpty() }?.let {
                generateDataFlow(Api.getDetailImageSet(it))
                    .catch {
                        showError()
                        toast(it.message)
                    }.collectLatest {
                        // A null list counts as empty, so observers never receive an imageless
                        // model.
                        if (it.imageList.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            _liveData.value = it
                        }
                    }
            } ?: run {
                showError()
            }
        }

    }

}
