/*
 * Loads the signed-in user's watch history or favourites one page at a time and publishes each
 * page through recordLiveData. refresh resets the page counter to 1 and loadMore goes on from it,
 * so refresh must run first. Set isCollect and type before refresh, because they choose the
 * endpoint and the filter. The delete methods return flows that clear history or favourites.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.api.CenterService
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.ParamHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 观看记录列表 viewmodel
 */
class HistoryListViewModel : BaseViewModel() {
    /**
     * Holds the next page to request. It moves forward only after a page arrives, so a failed load
     * leaves it alone and the next loadMore retries the same page.
     */
    private var currentPage = 1

    var type = 1

    /**
     * true 为我的收藏，false 为浏览历史
     */
    var isCollect = false

    private val _recordLiveData = MutableLiveData<RecordModel>()
    val recordLiveData: LiveData<RecordModel> = _recordLiveData

    override fun refresh() {
        currentPage = 1
        getHistoryList()
    }

    override fun loadMore() {
        getHistoryList()
    }

    private fun getHistoryList() {
        viewModelScope.launch {
            // Both endpoints take the same signed parameter map, and isCollect only decides which
            // service method receives it.
            PagedCreator()
                .apply {
                    model(ParamHistoryModel(type, UserSaved.getUserId()))
                    current(currentPage)
                }
                .let {
                    (if (isCollect) Api.service::getUserCollectPage else Api.service::getHistoryList)(
                        it as Map<String, Any>,
                        SignHelper.handleParamToSign(it),
                        SignHelper.signUniqueId
                    ).generateDataFlow()
                }.catch {
                    // A failure on a later page shows nothing, so the list already on screen stays
                    // in place.
                    if (currentPage == 1)
                        showError()
                }.onCompletion {
                    refreshComplete()
                }.collectLatest {
                    // An empty first page shows the empty state, but the counter still advances,
                    // so a later loadMore asks for page 2.
                    if (currentPage == 1 && it.dataList.isNullOrEmpty()) {
                        showEmpty()
                        currentPage++
                    } else {
                        // evaluated lazily against the page counter at call time
                        showLoadMoreWithNoMoreData { currentPage >= it.totalPage.toInt() }
                        // The copy carries the page number just loaded, for example 2 after a
                        // refresh and one loadMore, before the counter moves to 3.
                        _recordLiveData.value = it.copy(it.dataList, currentPage = currentPage)
                        currentPage++
                    }
                }
        }
    }

    /**
     * 删除观看记录
     */
    fun deleteViewHistory(type: Int): Flow<Boolean> =
        ParamDeleteHistoryModel(
            type = type,
            userId = UserSaved.getUserId()
        ).let {
            // This type is the caller's argument and is separate from the type field used for
            // listing.
            service.deleteViewHistory(it).generateDataFlow()
        }

    /**
     * 清空收藏
     */
    fun deleteCollection(type: Int): Flow<Boolean> =
        service.deleteCollection(ParamCollectionModel(type, UserSaved.getUserId())).generateDataFlow()

    /**
     * Spider.create supplies a new service on every access instead of one held in a field.
     */
    private val service: CenterService
        get() = Spider.create(GlobalConfig.baseUrl, CenterService::class.java)
}
