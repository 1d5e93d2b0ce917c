/*
 * Fetches the static components for jumpId and publishes the children of a component_tv_radio_live
 * component to resultLiveData, or calls showEmpty when there is nothing to show. jumpId has to be
 * set before initialLoad runs, because the coroutine reads it when it starts.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.LiveModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TvViewModel: BaseViewModel() {
    var jumpId: String? = null
    private val _resultLiveData = MutableLiveData<List<LiveModel>>()
    var resultLiveData: LiveData<List<LiveModel>> = _resultLiveData

    override fun initialLoad() {
        getStaticLayout()
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            // A null or empty jumpId skips the request entirely and goes straight to showEmpty.
            if (!jumpId.isNullOrEmpty()) {
                Api.getStaticComponents(jumpId!!)
                    .catch { showEmpty() }.collectLatest {
                        // Only the first emitted component counts. If it is missing or has any
                        // other componentCode, showEmpty is called.
                        val first = it.getOrNull(0)
                        if (first != null && first.componentCode == "component_tv_radio_live") {
                            val children = first.propValue.children
                            // The list is published only if at least one child has a non-empty
                            // dataList. For example, two children whose dataLists are both empty
                            // lead to showEmpty.
                            val hasData = children?.any { item -> item.dataList.isNotEmpty() } ?: false
                            if (children.isNullOrEmpty() || !hasData) {
                                showEmpty()
                            } else {
                                _resultLiveData.value = children ?: emptyList()
                            }
                        } else {
                            showEmpty()
                        }
                    }
            } else {
                showEmpty()
            }

        }
    }
}
