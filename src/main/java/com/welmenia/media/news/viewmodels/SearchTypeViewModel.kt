/*
 * Loads paged search results for one keyword and one result category and publishes each page
 * through newsLiveData. Callers set the keyword, type and optional target type, then call refresh
 * to start at page 0 or loadMore for the next page. Both paths share currentPage, which advances
 * only after a page is published. Each page's list is taken from the SearchModel field that
 * matches type, and every item is tagged with an itemType.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByTypeParam
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SearchTypeViewModel : BaseViewModel() {

    private var keyword: String? = null

    /**
     * Type picks which response list is read, and only when it is 1 is mTargetType sent as
     * searchType.
     */
    private var type: Int = 1

    private var mTargetType: Int? = null

    //分页页码
    private var currentPage = 0

    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel> = _newsLiveData

    fun setType(type: Int) {
        this.type = type
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setTargetType(type: Int?) {
        mTargetType = type
    }

    //获取列表
    override fun refresh() {
        super.refresh()
        // The page is reset before the request so the page-0 checks in the flow treat this as a
        // first load.
        currentPage = 0
        getSearchByType()
    }

    override fun loadMore() {
        super.loadMore()
        getSearchByType()
    }

    private fun getSearchByType() {
        viewModelScope.launch {
            val params =
                PagedCreator().run {
                    // Only type 1 forwards mTargetType; any other type sends a null searchType.
                    if (type == 1) model(
                        SearchByTypeParam(
                            title = keyword ?: "",
                            type = type,
                            searchType = mTargetType
                        )
                    )
                    else model(
                        SearchByTypeParam(
                            title = keyword ?: "",
                            type = type,
                            searchType = null
                        )
                    )
                    current(currentPage)
                    this
                }
            Api.service.getSearchByType(params)
                .generateDataFlow()
                .catch {
                    // The error state is shown only on the first page, so a failed loadMore leaves
                    // the current content in place.
                    if (currentPage == 0) showError()
                }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // More pages remain while the next index is below the total; for example,
                    // currentPage 1 with pages 3 gives 2 < 3, so loading continues.
                    loadMoreComplete { currentPage + 1 < it.pages }
                    val list = getItemsByType(it)
                    // An empty first page shows the empty state and returns before currentPage is
                    // incremented.
                    if (currentPage == 0 && (list.isNullOrEmpty())) {
                        showEmpty()
                        return@collectLatest
                    }
                    // Copy keeps the other response fields but replaces list with the tagged items
                    // for the current type.
                    _newsLiveData.value = it.copy(list = list)
                    currentPage++
                }
        }
    }

    /**
     * 获取type类型的集合
     * @param model SearchModel搜索结果
     * @return [List]<[SearchItemModel]> type类型的集合
     */
    private fun getItemsByType(model: SearchModel): List<SearchItemModel>? {
        // Apply mutates each item in place, so map returns the same objects with itemType set; an
        // unknown type yields an empty list and a missing field yields null.
        return when (type) {
            1 -> model.newsList?.map { it.apply { itemType = 5 } }//新闻
            2 -> model.videoList?.map {
                it.apply {
                    itemType = 9
                }
            }//视频
            3 -> model.liveList?.map { it.apply { itemType = 3 } }//直播
            4 -> model.questionList?.map {
                it.apply {
                    itemType = 2
                }
            }//投票
            5 -> model.revelationList?.map {
                it.apply {
                    itemType = 6
                }
            }//只会记者
            9 -> model.advertisementList?.map {
                it.apply {
                    itemType = 1
                }
            }//广告
            15 -> model.subjectList?.map { it.apply { itemType = 8 } }//专题
            20 -> model.serviceList?.map { it.apply { itemType = 7 } }//服务
            22 -> model.groupList?.map {
                it.apply {
                    itemType = 4
                }
            }//社群
            32 -> model.audioList?.map { it.apply { itemType = 10 } }//音频
            33 -> model.pandaRadioList?.map {
                it.apply {
                    itemType = 11
                }
            }//熊猫电台
            34 -> model.albumList?.map { it.apply { itemType = 12 } }//熊猫专辑
            else -> listOf()
        }
    }
}
