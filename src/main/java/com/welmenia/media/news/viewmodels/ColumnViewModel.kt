/*
 * Fetches the column tabs for a jump id through a cached API call and publishes the navigation
 * component's prop value as LiveData, or switches to the empty or error state when no tabs can be
 * shown.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.extensions.cacheNotNull
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

class ColumnViewModel : BaseViewModel() {
    private val _columnLiveData = MutableLiveData<ComponentStyleModel.PropValueModel?>()

    val columnTables: LiveData<ComponentStyleModel.PropValueModel?>
        get() = _columnLiveData

    fun getStaticColumns(jumpId: String?) {
        viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()) {
                // The cache key includes the jump id, so each id keeps its own cache entry;
                // FIRST_REMOTE is the strategy handed to the cache layer.
                Api.getColumns(jumpId).cacheNotNull(
                    "getStaticColumns_$jumpId",
                    object : CacheType<BaseModel<List<ComponentStyleModel>>>() {},
                    CacheStrategy.FIRST_REMOTE
                ).catch {
                    // Any failure in the request flow ends here, and the LiveData keeps whatever
                    // value it held before.
                    showError()
                }.collect {
                    if (it.isNotEmpty()) {
                        // only a navigation component carries the column tabs
                        it.getOrNull(0).let { abc ->
                            if (abc?.componentCode == "component_navigation") {
                                _columnLiveData.postValue(abc.propValue)
                            } else {
                                showEmpty()
                            }
                        }
                    } else {
                        showEmpty()
                    }
                }
            } else {
                // A null or empty id shows the empty state without sending any request.
                showEmpty()
            }
        }
    }
}
