/*
 * Loads a topic page for the subjectId set by the caller and publishes each loaded page through
 * result. refresh and the early loadMore calls use the static subject source. On page one, that
 * data is combined with content statistics to fill isCollected, and subject style 9 replaces its
 * records with flattened child subjects. Once currentPage passes 5, loadMore switches to the paged
 * API. Both loaders advance currentPage after each published page, call refreshComplete when their
 * flow ends, and show the no-more-data footer once currentPage reaches the reported page count.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.utils.combineSubjectContentStatistics
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {
    /**
     * Must be set before refresh or loadMore; if it is null or empty, both loaders show the empty
     * state and return without loading.
     */
    var subjectId: String? = null

    /**
     * The page to request next: it starts at 1, is reset by refresh, and goes up after each
     * published page and on each pageAdd call.
     */
    internal var currentPage = 1
    internal val _liveData = MutableLiveData<TopicPageModel>()
    val result: LiveData<TopicPageModel> get() = _liveData

    override fun refresh() {
        currentPage = 1
        getStaticTopicPageList()
    }

    // The first pages come from the static subject source, later pages from the paged API
    override fun loadMore() {
        // After the static source has published pages 1 through 5, currentPage is 6, so the next
        // call uses getTopicPageList.
        if (currentPage > 5) getTopicPageList()
        else getStaticTopicPageList()
    }

    /**
     * Skips ahead one page without loading anything; the next loader call requests the new page.
     */
    fun pageAdd() {
        currentPage++
    }

    private fun getTopicPageList() {
        viewModelScope.launch {
            if (subjectId.isNullOrEmpty()) {
                showEmpty()
                return@launch
            }
            // The request map carries the current page and the subject id as its model.
            val map = PagedCreator().apply {
                current(currentPage)
                model(SubjectIdModel(subjectId!!))
            }
            Api.service.getTopicPageList(map)
                .generateDataFlow()
                .catch { thr -> LogUtils.e(thr.message) }
                .onCompletion { refreshComplete() }
                .collectLatest { data ->
                    val pages = data.contentPageList?.pages ?: 1
                    // The check uses the page just loaded, before the increment. With pages = 3
                    // and currentPage = 3 the list ends, and a missing page count is treated as 1.
                    showLoadMoreWithNoMoreData {
                        currentPage >= pages
                    }
                    currentPage++
                    _liveData.value = data
                }
        }
    }

    private fun getStaticTopicPageList() {
        viewModelScope.launch {
            if (subjectId.isNullOrEmpty()) {
                showEmpty()
                return@launch
            }
            val flow = Api.getDetailSubjectUrl(subjectId!!, currentPage)
                .generateDataFlow()
                .catch { thr ->
                    LogUtils.e(thr.message)
                    // On failure the flow ends without emitting; only the first page switches to
                    // the empty state.
                    if (currentPage == 1) showEmpty()
                }
                .flatMapConcat { data ->
                    if (currentPage == 1) return@flatMapConcat flow { emit(data) }.combine(
                        DefaultApi.getContentStatistics(listOf(subjectId!!))
                    ) { _, collect ->
                        data.copy(isCollected = collect.firstOrNull {
                            // isCollected comes from the statistics entry whose id matches this
                            // subject, and stays null when there is no match.
                            it.id == subjectId
                        }?.contentInteractVO?.isCollect)
                    }.catch { thr ->
                        LogUtils.e(thr.message)
                        // If the statistics request fails, the page is still emitted, just without
                        // the collected flag.
                        emit(data)
                    }
                    else return@flatMapConcat flow { emit(data) }
                }
            val topicFlow: Flow<TopicPageModel> = flow {
                flow.collect { data ->
                    if (data.subjectStyle == 9) {
                        // For style 9, the page's own records are replaced by the flattened
                        // child-subject list.
                        data.contentPageList?.records = mutableListOf<TopicPageModel.Record>()
                            .also { list ->
                                list.addAll(getChildData(data))
                            }
                    }
                    emit(data)
                }
            }
            combineSubjectContentStatistics(topicFlow)
                .onCompletion { refreshComplete() }
                .collectLatest { data ->
                    val parent = data.contentPageList
                    val pages = parent?.pages ?: 1
                    // Shows the empty state only when the first page has neither records nor child
                    // subjects.
                    showEmpty {
                        return@showEmpty (currentPage == 1 && (data.contentPageList?.records.isNullOrEmpty())
                                && data.childSubjectList.isNullOrEmpty())
                    }
                    showLoadMoreWithNoMoreData {
                        currentPage >= pages
                    }
                    currentPage++
                    _liveData.value = data
                }
        }
    }

    // Flattens child subjects into one list: a header record (type 0), its records, and a "more" record (type 3) when it has further pages
    internal fun getChildData(data: TopicPageModel): List<TopicPageModel.Record> {
        // A child with two records and pages = 2 yields four entries: header, two records, then
        // the "more" record. A null childSubjectList gives an empty list.
        val complexList = ArrayList<TopicPageModel.Record>()
        data.childSubjectList?.forEach {
            complexList.add(
                TopicPageModel.Record(
                    contentTitle = it.title,
                    subjectId = it.subjectId,
                    type = 0
                )
            )
            it.contentPageList?.records?.forEach { item ->
                complexList.add(item)
            }
            // A missing page count counts as 0, so no "more" record is added.
            if ((it.contentPageList?.pages ?: 0) > 1) {
                complexList.add(
                    TopicPageModel.Record(
                        contentTitle = it.title,
                        subjectId = it.subjectId,
                        type = 3
                    )
                )
            }
        }
        return complexList
    }

}
