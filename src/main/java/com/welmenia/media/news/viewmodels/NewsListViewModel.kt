/*
 * Loads and pages a news column made of styled components and publishes the results through
 * LiveData. A refresh fetches the static first page for mJumpId through a cached remote flow.
 * handleFirstDataCombine then finds the paging component and stores it in pagedLiveData, flags its
 * edge items and snapshots its jumpIds. It also splits the components into list items off the main
 * thread and publishes column type, items and layer. loadMore does nothing until pagedLiveData
 * holds a value, then routes by that component's code to dynamic, apply, social or static paging.
 * getApplyDataByType re-requests apply data and swaps the governance component inside the
 * component list.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ColumnTypeModel
import com.welmenia.media.news.ui.hasLayerComponent
import com.welmenia.media.news.ui.hasPagedComponent
import com.welmenia.media.news.ui.layoutType
import com.welmenia.media.news.utils.combineStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

class NewsListViewModel : BaseViewModel() {

    /**
     * The component that owns pagination; it is set only in handleFirstDataCombine and read by
     * loadMore and getApplyDataByType.
     */
    private val pagedLiveData = MutableLiveData<ComponentStyleModel>()

    private val _typeLiveData = MutableLiveData<ColumnTypeModel>()
    val typeLiveData: LiveData<ColumnTypeModel> = _typeLiveData

    internal val _firstListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val firstListLiveData: LiveData<List<ComponentStyleModel>> = _firstListLiveData

    internal val _pagedListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val pagedListLiveData: LiveData<List<ComponentStyleModel>> = _pagedListLiveData

    private val _layerLiveData = MutableLiveData<ComponentStyleModel>()
    val layerLiveData: LiveData<ComponentStyleModel> = _layerLiveData

    /**
     * 数据快照: 分页组件数据的 jumpId 列表
     */
    internal val snapshotLiveData = MutableLiveData<List<String>>()

    internal val _applyTabLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val applyTabLiveData: LiveData<List<ComponentStyleModel>> = _applyTabLiveData

    /**
     * Starts at 2 because page 1 comes from getStaticLayout, and refresh resets it to 2.
     */
    internal var currentPage = 2
    internal var allComponentList: List<ComponentStyleModel>? = null

    /**
     * 当前请求报料数据的状态
     */
    var applyHandleStatus: Int? = null
    /**
     * Used both as the static request id and in the cache key; when null or empty, refresh shows
     * the empty state without any request.
     */
    var mJumpId: String? = null

    override fun refresh() {
        showLoadState(refreshLoadState)
        currentPage = 2
        getStaticLayout()
    }

    override fun loadMore() {
        val pagedComponent = pagedLiveData.value ?: return
        // A matching code returns after its own loader, so only the remaining codes reach the
        // static/dynamic split below.
        when (pagedComponent.componentCode) {
            "component_infinity_linkage_content" -> {
                // 动态样式接口分页
                getDynamicLayoutPaged(pagedComponent)
                return
            }
            "component_consult_governance" -> {
                // 报料组件接口分页
                getApplyDataPaged(pagedComponent)
                return
            }
            "component_social_contact" -> {
                getSocialPageData(pagedComponent)
                return
            }
        }
        // 静态样式的分页拆分为静态和动态
        if (currentPage > 5) {
            getDynamicLayoutPaged(pagedComponent)
        } else {
            getStaticLayoutPaged(pagedComponent)
        }
    }

    /**
     * 获取首页
     */
    private fun getStaticLayout() {
        viewModelScope.launch {
            if (mJumpId.isNullOrEmpty()) {
                showEmpty()
                refreshComplete()
                return@launch
            }
            // For mJumpId "abc" the cache key is "component_static_id:abc_page:1". FIRST_REMOTE
            // asks the network first and falls back to the cached copy.
            Api.getStaticComponents(mJumpId!!)
                .combineStatistics(applyHandleStatus)
                .rxCache("component_static_id:${mJumpId}_page:1", staticLayoutCacheType(), staticLayoutMapper, CacheStrategy.FIRST_REMOTE)
                .catch(staticLayoutErrorHandler(this@NewsListViewModel))
                .collectLatest(staticLayoutCollector(this@NewsListViewModel))
        }
    }

    /**
     * Must run on the main thread, because it assigns LiveData values directly and only moves the
     * component splitting to Dispatchers.Default. postValue receives the split items only when
     * there are some; otherwise the empty state is shown.
     */
    internal suspend fun handleFirstDataCombine(
        components: List<ComponentStyleModel>,
        postValue: (List<ComponentStyleModel>) -> Unit
    ) {
        val columnType = components.layoutType()
        components.hasPagedComponent()?.let { model ->
            val totalPage = model.propValue.totalPage?.toIntOrNull() ?: 1
            showLoadState(pagedLoadState(totalPage))
            pagedLiveData.value = model

            // Because of the null check, applyHandleStatus is set to 1 only on the first
            // governance load; later loads keep whatever status was chosen since.
            if (model.componentCode == "component_consult_governance"
                && model.propValue.styleType != "2"
                && applyHandleStatus == null
            ) {
                // 初始化报料信息,只在首次请求报料数据的时候进行初始化
                applyHandleStatus = 1
            }
            // With a single page the list is complete, so both ends are flagged. Otherwise only
            // the first item is flagged, because more pages follow.
            if (totalPage <= 1) {
                model.propValue.dataList?.firstOrNull()?.firstItem = true
                model.propValue.dataList?.lastOrNull()?.lastItem = true
            } else {
                model.propValue.dataList?.firstOrNull()?.firstItem = true
            }
            // 执行数据快照
            val snapshotIds = model.propValue.dataList?.mapNotNull { it.jumpId } ?: emptyList()
            snapshotLiveData.value = snapshotIds
        } ?: run {
            showLoadState(noPagedLoadState)
        }
        // 耗时的数据拆分放到后台线程
        val items = withContext(Dispatchers.Default) {
            splitComponents(components)
        }
        // Either index is -1 when no item of those view types exists.
        val timeCardIndex = items.indexOfFirst {
            it.itemViewType == 1000 || it.itemViewType == 1002 || it.itemViewType == 26 || it.itemViewType == 27 || it.itemViewType == 29
        }
        val hourCardIndex = items.indexOfFirst { it.itemViewType == 20 }
        _typeLiveData.value = ColumnTypeModel(columnType, timeCardIndex, hourCardIndex)
        if (items.isNotEmpty()) {
            postValue(items)
        } else {
            showEmpty()
            showLoadState(emptyLoadState)
        }
        // Assigned on every call, so the layer value is replaced even when no layer component is
        // present.
        _layerLiveData.value = components.hasLayerComponent()
    }

    /**
     * 静态样式分页
     */
    private fun getStaticLayoutPaged(component: ComponentStyleModel) {
        viewModelScope.launch {
            loadStaticLayoutPage(component)
        }
    }

    /**
     * 动态样式分页
     */
    private fun getDynamicLayoutPaged(component: ComponentStyleModel) {
        viewModelScope.launch {
            loadDynamicLayoutPage(component)
        }
    }

    private fun getSocialPageData(component: ComponentStyleModel) {
        viewModelScope.launch {
            loadSocialPage(component)
        }
    }

    /**
     * 请求报料数据
     */
    fun getApplyDataByType(isRefreshChartAndMarquee: Boolean = true) {
        viewModelScope.launch {
            val currentStatus = applyHandleStatus
            // Nothing happens until allComponentList has been filled and the paged component is
            // the governance one.
            if (allComponentList != null) {
                val currentComponent = pagedLiveData.value
                if (currentComponent != null && currentComponent.componentCode == "component_consult_governance") {
                    // 执行数据请求与合并
                    flow(applyDataSource(this@NewsListViewModel))
                        .combine(Api.getApplyPageData(currentComponent.propValue.showMarquee == true, currentComponent.propValue.showPieChart == true, currentStatus, 1).generateDataFlow()) { applyList, appleData ->
                            val componentModel = currentComponent.copy(
                                propValue = currentComponent.propValue.copy(
                                    dataList = appleData.applyPage?.dataList,
                                    totalPage = appleData.applyPage?.totalPage,
                                    applyMarquees = if (isRefreshChartAndMarquee) appleData.applyMarquees else currentComponent.propValue.applyMarquees,
                                    applyCharts = if (isRefreshChartAndMarquee) appleData.applyCharts else currentComponent.propValue.applyCharts,
                                )
                            )
                            // The old governance entry is removed and the new one appended, so [A,
                            // G, B] becomes [A, B, G'].
                            applyList.filter { it.componentCode != "component_consult_governance" } + componentModel
                        }
                        .catch(applyDataErrorHandler(this@NewsListViewModel))
                        .collectLatest(applyDataCollector(this@NewsListViewModel))
                }
            }
        }
    }

    /**
     * 报料分页
     */
    private fun getApplyDataPaged(component: ComponentStyleModel) {
        viewModelScope.launch {
            loadApplyDataPage(component)
        }
    }
}
