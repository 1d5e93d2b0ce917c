/*
 * Loads the search screen's three word lists into observable UI states and supplies its tab list.
 * Each loader starts a coroutine in viewModelScope and posts to its own private MutableLiveData,
 * which is exposed read-only. A null or empty list is posted as empty, and any other list as
 * success. The two network loaders also post an error state on failure.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.global.Configuration
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.utils.getSearchTabs
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.postEmpty
import com.welmenia.media.style.extensions.postError
import com.welmenia.media.style.extensions.postSuccess

import kotlinx.coroutines.launch

class SearchMainViewModel : BaseViewModel2() {

    /**
     * Holds locally stored search records and is written only by getRecords.
     */
    private val _recordsLiveData = MutableLiveData<UiState<List<String>>>()
    val recordsLiveData: LiveData<UiState<List<String>>>
        get() = _recordsLiveData

    private val _hotWordLiveData = MutableLiveData<UiState<List<String>>>()
    val hotWordLiveData: LiveData<UiState<List<String>>>
        get() = _hotWordLiveData

    private val _recommendWordLiveData = MutableLiveData<UiState<List<String>>>()
    val recommendWordLiveData: LiveData<UiState<List<String>>>
        get() = _recommendWordLiveData

    /**
     * Reads the records from MMKVTenantOwner without any network request, so this loader never
     * posts an error state.
     */
    fun getRecords() {
        viewModelScope.launch {
            val records = MMKVTenantOwner.getSearchRecords()
            if (records.isEmpty()) {
                _recordsLiveData.postEmpty()
            } else {
                _recordsLiveData.postSuccess(records)
            }
        }
    }

    /**
     * Hot words come from getSearchHistoryWord. Because every loader writes only its own LiveData,
     * calling one never changes the other lists.
     */
    fun getHotWords() {
        viewModelScope.launch {
            requestReal(
                {
                    Api.service.getSearchHistoryWord().generateDataFlow()
                },
                onSuccess = {
                    if (it.isNullOrEmpty()) {
                        _hotWordLiveData.postEmpty()
                    } else {
                        // Only a non-empty response reaches this branch, and takeCompat(4) is
                        // applied to it before it is posted.
                        _hotWordLiveData.postSuccess(it.takeCompat(4))
                    }
                },
                onError = {
                    _hotWordLiveData.postError(it)
                },
            )
        }
    }

    fun getRecommendWords(context: Context) {
        viewModelScope.launch {
            requestReal(
                {
                    // The request map has a single "tid" entry set to the device id that KJSCAPI
                    // returns for the given context, which is why this loader needs a Context.
                    val map = mapOf(
                        Pair("tid", KJSCAPI.getUniqueDeviceId(context))
                    )
                    Api.service.getSearchRecommendWord(map).generateDataFlow()
                },
                onSuccess = {
                    if (it.isNullOrEmpty()) {
                        _recommendWordLiveData.postEmpty()
                    } else {
                        _recommendWordLiveData.postSuccess(it.takeCompat(4))
                    }
                },
                onError = {
                    _recommendWordLiveData.postError(it)
                },
            )
        }
    }

    /**
     * Returns synchronously instead of through LiveData. The first getSearchTabs call is an
     * extension on the Configuration singleton, and the second is called on that call's result.
     */
    fun getSearchTab(): List<SearchTabModel> {
        return Configuration.getInstance().getSearchTabs().getSearchTabs()
    }
}
