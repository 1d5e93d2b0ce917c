/*
 * Pages through list items for one component held in saved state, using either the static-layout
 * paged endpoint or the news-list paged endpoint. refresh restarts at page 1 and loadMore
 * continues from currentPage. Both pick one of two loaders, whose flows report errors, end the
 * refresh and pass each page to dealData. dealData splits a page into one component copy per item,
 * publishing page 1 to initializeList and later pages to loadMoreList. setPagedModel must run
 * first, because every loader and dealData read the component back from saved state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.getListItemViewType
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreListViewModel(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val _initializeList = MutableLiveData<List<ComponentStyleModel>>()
    val initializeList: LiveData<List<ComponentStyleModel>> = _initializeList

    private val _loadMoreList = MutableLiveData<List<ComponentStyleModel>>()
    val loadMoreList: LiveData<List<ComponentStyleModel>> = _loadMoreList

    /**
     * Page to request next. It starts at 1, is reset by refresh and is advanced by dealData only
     * after a non-empty page, so an empty or failed page is requested again with the same number.
     */
    private var currentPage = 1
    /**
     * When non-empty, every load goes to the news-list endpoint filtered by this date; otherwise
     * loading begins with the static layout.
     */
    var date: String? = null

    fun setPagedModel(model: ComponentStyleModel?) {
        // Stored under KEY_PAGED in the SavedStateHandle, where each loader and dealData look it
        // up again.
        savedStateHandle[KEY_PAGED] = model
    }

    override fun refresh() {
        showLoadState { LoadState.None }
        currentPage = 1
        if (date.isNullOrEmpty()) getPageList()
        else getNewsListPaged()
    }

    override fun loadMore() {
        // With no date, pages 1 to 5 go to getPageList, and page 6 onward switches to
        // getNewsListPaged, because the test is currentPage > 5.
        if (date.isNullOrEmpty()) {
            // Without a date, the first five pages come from the static layout
            if (currentPage > 5) getNewsListPaged()
            else getPageList()
        } else {
            getNewsListPaged()
        }
    }

    private fun getPageList() {
        val model = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        viewModelScope.launch {
            // Nothing is requested unless a component with a non-empty code was saved; missing
            // node ids are sent as empty strings.
            if (model != null && !model.componentCode.isNullOrEmpty()) {
                val flow = Api.getStaticLayoutPaged(
                    model.componentCode!!,
                    model.nodeId ?: "",
                    model.nodeComponentId ?: "",
                    currentPage
                ).generateDataFlow()
                    .catch {
                        // A failure on the first page shows the error screen; on later pages only
                        // the load state carries the error.
                        if (currentPage == 1) showError()
                        showLoadState { LoadState.Error(it) }
                    }
                    .combinePageContentStatistics()
                    .onCompletion { refreshComplete() }
                flow.collect { dealData(it) }
            }
        }
    }

    private fun getNewsListPaged() {
        // Without a saved component, no request is made.
        savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)?.let { component ->
            val paged = PagedCreator().apply {
                this.current(currentPage)
                this.model(
                    ComponentPaged(
                        componentCode = component.componentCode,
                        nodeComponentId = component.nodeComponentId,
                        nodeId = component.nodeId,
                        sort = component.sortNum,
                        styleList = component.propValue.styleList,
                        dateTime = date,
                    )
                )
            }

            viewModelScope.launch {
                val flow = Api.service.getNewsListPaged(paged)
                    .generateDataFlow()
                    .catch {
                        if (currentPage == 1) showError()
                        showLoadState { LoadState.Error(it) }
                    }
                    .combinePageContentStatistics()
                    .onCompletion { refreshComplete() }
                // collectLatest cancels dealData for an older emission if a newer one arrives.
                flow.collectLatest { dealData(it) }
            }
        }
    }

    private fun dealData(model: ListPagedModel?) {
        val componentModel = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        if (componentModel == null) {
            showEmpty()
            return
        }
        if (model != null) {
            val pages = model.pages
            // This marks the end when currentPage exceeds pages, for example pages = 3 with
            // currentPage = 4. It is checked before the increment below, so loading page 3 of 3
            // still reports more to load.
            showLoadState { LoadState.NotLoading(currentPage > pages) }
            val list = model.dataList ?: emptyList()
            if (list.isNotEmpty()) {
                if (currentPage == 1)
                    _initializeList.value = transformStyle(list, componentModel)
                else _loadMoreList.value = transformStyle(list, componentModel)
                currentPage++
            } else {
                // An empty page after the first keeps the state set above and does not advance
                // currentPage.
                if (currentPage == 1) {
                    showEmpty()
                    showLoadState { LoadState.NotLoading(true) }
                }
            }
        } else {
            if (currentPage == 1) {
                showEmpty()
                showLoadState { LoadState.NotLoading(true) }
            }
        }
    }

    /**
     * Each item gets its own copy of the component, holding only that item and the view type
     * derived from its styleType.
     */
    private fun transformStyle(dataList: List<DataListModel>, component: ComponentStyleModel) =
        dataList.map {
            val viewType = getListItemViewType(it.styleType)
            component.copy(
                propValue = component.propValue.copy(dataList = listOf(it)),
                viewType = viewType
            )
        }

    companion object {
        /**
         * Saved-state key under which setPagedModel stores the component.
         */
        const val KEY_PAGED = "paged"
    }
}
