/*
 * Shows every entry of a grid shortcut component in a paged, pull-to-refresh list. The @JvmField
 * values are copied into KingKongMoreViewModel in onCreate. Refresh and load-more gestures call
 * the view model, and its LiveData results replace or append the adapter data and close the
 * refresh, load-more and state layouts. Tapping an entry opens it through intro and records a
 * key-position statistic.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.KingKongMoreViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

/**
 * 金刚区更多：按组件列数显示全部入口
 */
class KingKongMoreActivity : BaseActivity(R.layout.news_activity_more_list) {

    private val binding by viewBinding<NewsActivityMoreListBinding>()
    private val viewModel by viewModels<KingKongMoreViewModel>()

    /** 列数 */
    @JvmField
    var mColumn: Int = 4
    @JvmField
    var mItemTitlePosition: String? = null
    /**
     * These values are read once in onCreate, so they must be set before it runs; later changes do
     * not reach the view model or the adapter.
     */
    @JvmField
    var nodeComponentId: String? = null
    @JvmField
    var mTitle: String? = null
    @JvmField
    var mNodeId: String? = null
    @JvmField
    var mSortNum: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mTitle)
        viewModel.nodeComponentId = nodeComponentId
        viewModel.nodeId = mNodeId
        viewModel.sortNum = mSortNum
        // GridLayoutManager needs at least one span, so a column count of 0 or less becomes 1. The
        // same value feeds both the adapter and the grid.
        val column = mColumn.coerceAtLeast(1)
        val adapter = VerticalKingKongAdapter(column, true, mItemTitlePosition)
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItemOrNull(position)?.let {
                it.intro(view.context)
                KjscStatisticsManager.getInstance().trackKeyPosition(2, it.jumpId, it.title, it.jumpType, it.jumpContentType)
            }
        }
        binding.recycleView.layoutManager = GridLayoutManager(this, column)
        binding.recycleView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        // initializeList replaces the whole list and also swaps the loading, empty or error view
        // for the content; loadMoreList only appends.
        viewModel.initializeList.observe(this) {
            binding.stateLayout.showContent()
            adapter.setList(it)
        }
        viewModel.loadMoreList.observe(this) { adapter.addData(it) }
        viewModel.loadStateLiveData.observe(this) { binding.refreshLayout.finishLoadState(it) }
    }
}
