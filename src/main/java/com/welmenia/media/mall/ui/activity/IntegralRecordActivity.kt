/*
 * Shows the current points and a paged list of point records from MallIntegralRecordModel.
 * Pull-to-refresh and the state layout's retry both call refresh, while load-more calls loadMore.
 * Each emitted page goes into one adapter that lives as long as the activity.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityIntegralRecordBinding
import com.welmenia.media.mall.ui.adapter.IntegralRecordAdapter
import com.welmenia.media.mall.viewmodels.MallIntegralRecordModel
import com.welmenia.media.style.base.BaseActivity

/**
 * 积分记录：当前积分与积分收支明细分页
 */
class IntegralRecordActivity : BaseActivity(R.layout.mall_activity_integral_record) {

    private val binding: MallActivityIntegralRecordBinding by viewBinding()
    private val viewModel: MallIntegralRecordModel by viewModels()
    private val mAdapter = IntegralRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.mall_integral_record, intent.getStringExtra("jumpTitle")?.ifEmpty { null })

        binding.recycleView.adapter = mAdapter
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            // Clears the footer's no-more-data mark first. Otherwise finishLoadMoreWithNoMoreData
            // from an earlier last page would keep load-more off after refreshing.
            it.resetNoMoreData()
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Finishes both gestures, since one completion signal serves whichever of them is running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(this) { noMore ->
            if (noMore) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        viewModel.integralRecordLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list and any later page appends. For example, pages 1, 2 and 3
            // show their records in that order, and a later refresh back to page 1 starts over.
            if (it.current == 1) mAdapter.submitList(it.records) else mAdapter.addAll(it.records)
        }
        viewModel.myIntegralLiveData.observe(this) { binding.currentIntegralTv.text = "$it" }
    }
}
