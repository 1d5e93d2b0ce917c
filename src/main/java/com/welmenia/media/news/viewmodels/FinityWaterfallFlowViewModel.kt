/*
 * Feeds a paged list of waterfall-flow component models to moreFlow, loading from a static-layout
 * endpoint first and switching to a news-list endpoint once page passes 5. refresh resets page to
 * 1 and reloads, while loadMore picks the source from the current page. Both loaders share the
 * page counter and the component, which must be set before loading. The first page replaces the
 * list and later pages append to it; load, error and empty states go through the base class.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.transformStyleFormWaterfallFlow
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.updateAddData
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 有限瀑布流（组件）VM
 */
class FinityWaterfallFlowViewModel : BaseViewModel() {

    private val _moreFlow: MutableStateFlow<UiState<List<ComponentStyleModel>?>> = MutableStateFlow(UiState.None)
    val moreFlow: StateFlow<UiState<List<ComponentStyleModel>?>> = _moreFlow.asStateFlow()

    /**
     * Next page to request; it only advances after a page is collected, so a failed request
     * repeats the same page on the next loadMore.
     */
    private var page = 1

    var component: ComponentStyleModel? = null

    override fun refresh() {
        page = 1
        showLoadState { LoadState.None }
        getStaticLayout()
    }

    override fun loadMore() {
        // 前5页取静态布局分页，之后取新闻列表分页
        if (page > 5) {
            getWaterfallFlowMore()
        } else {
            getStaticLayout()
        }
    }

    /**
     * 有限瀑布流（静态数据）
     */
    private fun getStaticLayout() {
        // If component is null, both checks are true, so an error is shown and no request is made;
        // this is why component!! below cannot see null from this path.
        if (component?.nodeId.isNullOrEmpty() && component?.nodeComponentId.isNullOrEmpty()) {
            showError()
            return
        }
        viewModelScope.launch {
            Api.getStaticLayoutPaged(
                "component_finite_waterfall_flow",
                component?.nodeId.orEmpty(),
                component?.nodeComponentId.orEmpty(),
                page
            ).generateDataFlow()
                .catch { throwable: Throwable ->
                    if (page == 1) {
                        // Only a failed first page replaces the screen with an error; later
                        // failures keep the loaded items and just mark the load state.
                        showError()
                    }
                    showLoadState { LoadState.Error(throwable) }
                }
                .combinePageContentStatistics()
                .onCompletion {
                    refreshComplete()
                }.collectLatest { model: ListPagedModel ->
                    if (page == 1) {
                        if (model.dataList.isNullOrEmpty()) {
                            showEmpty()
                            showLoadState { LoadState.NotLoading(endOfPaginationReached = true) }
                        }
                    }
                    // Runs for every page, including an empty first one, so it sets the state
                    // again after the branch above; with pages = 3, page 3 reports the end and
                    // page 2 does not.
                    showLoadState { LoadState.NotLoading(model.pages <= page) }

                    val data = model.dataList?.transformStyleFormWaterfallFlow(component!!)
                    if (page == 1) {
                        _moreFlow.updateSuccess(data)
                    } else {
                        _moreFlow.updateAddData(data)
                    }
                    // Advanced once per collected page.
                    page++
                }
        }
    }

    private fun getWaterfallFlowMore() {
        viewModelScope.launch {
            // The request carries the current page plus the component's ids, sort number and style
            // list.
            val paged = PagedCreator().apply {
                current(page)
                model(
                    ComponentPaged(
                        "component_finite_waterfall_flow",
                        component?.nodeComponentId,
                        component?.nodeId,
                        component?.sortNum,
                        component?.propValue?.styleList
                    )
                )
            }
            Api.service.getNewsListPaged(paged)
                .generateDataFlow()
                .catch { throwable: Throwable ->
                    showLoadState { LoadState.Error(throwable) }
                }
                .onCompletion {
                    refreshComplete()
                }.collectLatest {
                    // A null or empty list ends pagination without advancing page; a non-empty one
                    // appends and ends once pages <= page.
                    it.dataList?.run {
                        if (isNotEmpty()) {
                            _moreFlow.updateAddData(this.transformStyleFormWaterfallFlow(component!!))
                            showLoadState { LoadState.NotLoading(it.pages <= page) }
                            page++
                        } else {
                            showLoadState { LoadState.NotLoading(true) }
                        }
                    } ?: showLoadState { LoadState.NotLoading(true) }
                }
        }
    }

}
