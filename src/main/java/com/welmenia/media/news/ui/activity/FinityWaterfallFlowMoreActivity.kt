/*
 * Shows a paged two-column list for the component passed in the launching intent, using a
 * span-aware grid or a staggered grid depending on the component's style type. The view model gets
 * the component first and then drives the page through refresh and load-more calls. Its LiveData
 * switches the state layout, ends pull-to-refresh and sets the adapter's trailing load state. Its
 * flow replaces the list on success or appends a further page. Like and collect events from the
 * event bus update matching items in place.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.layout.FinityWaterfallFlowAdapter
import com.welmenia.media.news.viewmodels.FinityWaterfallFlowViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 瀑布流组件-更多 加载更多组件
 */
@PageWhitelist
class FinityWaterfallFlowMoreActivity :
    BaseActivity(R.layout.news_activity_more_list) {
    private val viewModel: FinityWaterfallFlowViewModel by viewModels()
    private lateinit var mAdapter: FinityWaterfallFlowAdapter
    private lateinit var helper: QuickAdapterHelper
    private var mComponentStyleModel: ComponentStyleModel? = null
    /**
     * The binding resolves the first child of the content view, so it only works after the layout
     * passed to the BaseActivity constructor is inflated; using it earlier throws through error.
     */
    private val binding: NewsActivityMoreListBinding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMoreListBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing; later uses go through safe calls, so the title
        // is then null and the staggered layout is chosen.
        mComponentStyleModel =
            intent.getParcelableExtra<ComponentStyleModel>("component_paged")

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mComponentStyleModel?.propValue?.listTitle)

        // The component is set before any refresh can run, so every load the view model starts
        // knows which component it is for; onRefresh is the state layout's reload callback.
        viewModel.component = mComponentStyleModel
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        mAdapter = FinityWaterfallFlowAdapter(null, null)
        // enableLoadMore is read once here, so it reflects whether the refresh layout was
        // refreshing at creation time, not during later refreshes.
        helper =
            QuickAdapterHelper.Builder(mAdapter).setCustomTrailingLoadStateAdapter(
                onLoadMore = { viewModel.loadMore() },
                onRetry = { viewModel.refresh() },
                enableLoadMore = !binding.refreshLayout.isRefreshing
            ).build()
        helper.trailingLoadStateAdapter?.preloadSize = -1
        binding.recycleView.adapter = helper.adapter
        // Only the exact string "2" selects the grid; any other value, including null, falls
        // through to the staggered grid.
        if (mComponentStyleModel?.propValue?.styleType == "2") {
            binding.recycleView.layoutManager =
                GridLayoutManager(this, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Positions outside the item list, such as the trailing load-state row
                            // after the last item, take the full width. For example, with 5 items
                            // position 5 spans 2 columns, and among the items only view type 27
                            // occupies a single column.
                            if (position < mAdapter.itemCount && position >= 0) {
                                return if (mAdapter.getItemViewType(position) == 27) 1 else spanCount
                            }
                            return spanCount
                        }
                    }
                }
            binding.recycleView.divider {
                orientation = DividerOrientation.GRID
                setDivider(7, true)
                startVisible = true
                endVisible = true
            }
        } else {
            binding.recycleView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recycleView.divider {
                orientation = DividerOrientation.GRID
                setDivider(8, true)
                startVisible = true
                endVisible = true
            }
        }


        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadStateLiveData.observe(this) {
            helper.trailingLoadState = it
        }
        // collectLatest drops handling of an older emission when a newer one arrives; states other
        // than Success and Additional leave the list untouched.
        lifecycleScope.launch {
            viewModel.moreFlow.collectLatest {
                if (it is UiState.Success) {
                    binding.stateLayout.showContent()
                    // Success replaces the whole list, while Additional appends and treats a null
                    // model as an empty page.
                    mAdapter.submitList(it.model)
                } else if (it is UiState.Additional) {
                    mAdapter.addAll(it.model ?: emptyList())
                }
            }
        }

        notifyDataChanged()
    }

    /**
     * Matches each item by the jumpId of its first data entry. Every matching item is patched, so
     * duplicates all update. An item with no data entries has a null id and only matches an event
     * whose contentId is also null.
     */
    private fun notifyDataChanged() {
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(this) { like ->
                mAdapter.items.forEachIndexed { index, item ->
                    val dataListModel =
                        item.propValue.dataList?.getOrNull(0)
                    val contentId = dataListModel?.jumpId
                    if (contentId == like.contentId) {
                        binding.recycleView.notifyChanged {
                            dataListModel?.liked = like.isLike
                            dataListModel?.likesCount = like.likeCount
                            // The payload lets the adapter rebind only the interaction part
                            // instead of the whole item.
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
        // Same matching as the like handler, but only the collected flag changes and no count is
        // touched.
        LiveEventBus.get("event_collect", EventCollectModel::class.java)
            .observe(this) { collect ->
                mAdapter.items.forEachIndexed { index, item ->
                    val dataListModel =
                        item.propValue.dataList?.getOrNull(0)
                    val contentId = dataListModel?.jumpId
                    if (contentId == collect.contentId) {
                        binding.recycleView.notifyChanged {
                            dataListModel?.collected = collect.isCollect
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
    }
}
