/*
 * Lists a leader-activity component page by page. columnId and columnName go to
 * OfficialNewsAdapter, while nodeComponentId and nodeId are copied into OfficialMoreViewModel,
 * which loads pages on refresh and load-more. Its LiveData results replace or append the adapter
 * list and close the refresh, load-more and state layouts.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.layout.OfficialNewsAdapter
import com.welmenia.media.news.viewmodels.OfficialMoreViewModel
import com.welmenia.media.style.base.BaseActivity

/**
 * 领导活动更多列表
 */
class OfficialMoreActivity : BaseActivity(R.layout.news_activity_more_list) {

    private val binding by viewBinding<NewsActivityMoreListBinding>()
    private val viewModel by viewModels<OfficialMoreViewModel>()

    @JvmField
    var columnId: String? = null
    @JvmField
    var columnName: String? = null
    /**
     * These fields are read only once in onCreate, so they must be set before it runs.
     */
    @JvmField
    var nodeComponentId: String? = null
    @JvmField
    var nodeTitle: String? = null
    @JvmField
    var nodeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.news1_official_more, title = nodeTitle)
        viewModel.nodeComponentId = nodeComponentId
        viewModel.nodeId = nodeId
        val adapter = OfficialNewsAdapter(columnId, columnName)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // The state layout starts in its loading state, and its retry action calls the same
        // refresh as pull-to-refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        // The first page both fills the list and swaps the loading, empty or error view for the
        // content; later pages only append.
        viewModel.initializeList.observe(this) {
            binding.stateLayout.showContent()
            adapter.setList(it)
        }
        viewModel.loadMoreList.observe(this) { adapter.addData(it) }
        viewModel.loadStateLiveData.observe(this) { binding.refreshLayout.finishLoadState(it) }
    }
}
