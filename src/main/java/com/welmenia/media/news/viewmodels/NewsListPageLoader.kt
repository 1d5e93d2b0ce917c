/*
 * Supplies the pieces NewsListViewModel plugs into its loading: footer load-state factories, the
 * static layout cache type and callbacks, the callbacks used when the apply status changes, and
 * per-component page loaders. Each loader reads currentPage when it builds its request and funnels
 * into collectPage. collectPage drops items whose jumpId is already in snapshotLiveData, publishes
 * the rest as rows on _pagedListLiveData and advances currentPage.
 */
package com.welmenia.media.news.viewmodels

import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.model.CacheResult

/** 刷新时底部无加载状态 */
internal val refreshLoadState: () -> LoadState = { LoadState.None }

/** 无分页组件时不显示底部状态 */
internal val noPagedLoadState: () -> LoadState = { LoadState.None }

/** 无数据时不显示底部状态 */
internal val emptyLoadState: () -> LoadState = { LoadState.None }

/** 首页后是否还有下一页 */
internal fun pagedLoadState(totalPage: Int): () -> LoadState = { LoadState.NotLoading(totalPage <= 1) }

/**
 * Anonymous subclass, so the List<ComponentStyleModel> type argument is kept in its superclass
 * signature; each call returns a new instance.
 */
internal fun staticLayoutCacheType() = object : CacheType<List<ComponentStyleModel>>() {}

/** 只缓存有组件的版块数据 */
internal val staticLayoutMapper: (List<ComponentStyleModel>) -> Boolean = { it.isNotEmpty() }

internal fun staticLayoutErrorHandler(viewModel: NewsListViewModel): suspend FlowCollector<CacheResult<List<ComponentStyleModel>>>.(Throwable) -> Unit = {
    viewModel.showError()
    viewModel.refreshComplete()
    viewModel.showLoadState { LoadState.Error(it) }
}

/**
 * A null result counts as no components. allComponentList is stored before the first-page rows are
 * combined, so applyDataSource can emit it again when the status changes.
 */
internal fun staticLayoutCollector(viewModel: NewsListViewModel): suspend (CacheResult<List<ComponentStyleModel>>) -> Unit = { result ->
    val components = result.data ?: emptyList()
    viewModel.allComponentList = components
    viewModel.handleFirstDataCombine(components) { viewModel._firstListLiveData.value = it }
    viewModel.refreshComplete()
}

/** 拆分组件为列表行 */
internal fun NewsListViewModel.splitComponents(components: List<ComponentStyleModel>) =
    components.filterPageList(applyHandleStatus = applyHandleStatus)

/** 切换诉求状态时的版块数据源 */
internal fun applyDataSource(viewModel: NewsListViewModel): suspend FlowCollector<List<ComponentStyleModel>>.() -> Unit = {
    emit(viewModel.allComponentList ?: emptyList())
}

internal fun applyDataErrorHandler(viewModel: NewsListViewModel): suspend FlowCollector<List<ComponentStyleModel>>.(Throwable) -> Unit = {
    viewModel.showLoadState { LoadState.Error(it) }
}

/**
 * The components just combined stand in for page 1, so the next page loaded after a status change
 * is 2.
 */
internal fun applyDataCollector(viewModel: NewsListViewModel): suspend (List<ComponentStyleModel>) -> Unit = { components ->
    viewModel.allComponentList = components
    viewModel.currentPage = 2
    viewModel.handleFirstDataCombine(components) { viewModel._applyTabLiveData.value = it }
}

/**
 * A missing code or id is sent as an empty string.
 */
internal suspend fun NewsListViewModel.loadStaticLayoutPage(component: ComponentStyleModel) = collectPage(
    component,
    Api.getStaticLayoutPaged(component.componentCode ?: "", component.nodeId ?: "", component.nodeComponentId ?: "", currentPage)
        .generateDataFlow()
)

internal suspend fun NewsListViewModel.loadDynamicLayoutPage(component: ComponentStyleModel) =
    collectPage(component, Api.getDynamicLayoutPaged(component, currentPage).generateDataFlow())

internal suspend fun NewsListViewModel.loadSocialPage(component: ComponentStyleModel) =
    collectPage(component, Api.getSocialPageData(component, currentPage).generateDataFlow())

/**
 * A response without applyPage becomes an empty ListPagedModel, which collectPage treats as the
 * last page.
 */
internal suspend fun NewsListViewModel.loadApplyDataPage(component: ComponentStyleModel) = collectPage(
    component,
    Api.getApplyPageData(handleStatus = applyHandleStatus, currentPage = currentPage).generateDataFlow()
        .map { it.applyPage ?: ListPagedModel(null, null) }
)

/**
 * 分页数据去重后拆分为列表行追加，页数到达总页数时结束分页
 */
private suspend fun NewsListViewModel.collectPage(component: ComponentStyleModel, source: Flow<ListPagedModel>) {
    // A failure only sets the footer to Error and leaves currentPage unchanged, so the next load
    // asks for the same page.
    source.combinePageContentStatistics()
        .catch { showLoadState { LoadState.Error(it) } }
        .collectLatest { model ->
            val page = currentPage
            val snapshot = snapshotLiveData.value ?: emptyList()
            // Items without a jumpId are always kept. Example: with snapshot A, B, a page of A, C
            // and one item without a jumpId keeps C and that item, and the snapshot becomes A, B,
            // C.
            val dataList = model.dataList?.filter { it.jumpId == null || it.jumpId !in snapshot } ?: emptyList()
            // Paging ends when page reaches model.pages or the server sent no items. Filtered
            // repeats don't count, so a page made only of repeats is not the end, yet currentPage
            // still advances.
            val isEnd = page >= model.pages || model.dataList.isNullOrEmpty()
            if (isEnd) dataList.lastOrNull()?.lastItem = true
            snapshotLiveData.value = snapshot + dataList.mapNotNull { it.jumpId }
            val paged = component.copy(propValue = component.propValue.copy(dataList = dataList, totalPage = model.totalPage))
            _pagedListLiveData.value = listOf(paged).filterPageList(true, page, applyHandleStatus)
            showLoadState { LoadState.NotLoading(isEnd) }
            currentPage = page + 1
        }
}
