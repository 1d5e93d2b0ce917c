/*
 * Lists the user's appointments as pages driven by AppointmentViewModel. Pull to refresh and load
 * more call the view model, which answers through LiveData. The error and empty signals switch the
 * state layout, the refresh-complete signal stops both spinners, and the load-more-complete signal
 * turns paging on or off. Each result page either replaces or extends the adapter's list, and
 * tapping a row opens details for that record.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyFocusBinding
import com.welmenia.media.center.ui.adapter.AppointmentAdapter
import com.welmenia.media.center.viewmodels.AppointmentViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails

/**
 * 我的预约：预约的直播列表，点击进入直播详情
 */
class AppointmentActivity : BaseActivity(R.layout.center_activity_my_focus) {

    private val binding: CenterActivityMyFocusBinding by viewBinding()
    private val viewModel: AppointmentViewModel by viewModels()
    private val mAdapter = AppointmentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_appointment, intent.getStringExtra("jumpTitle"))

        // Loading is the initial state; the state layout's retry and pull to refresh both go to
        // viewModel.refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Both finish calls run on every completion, because the same signal ends either a refresh
        // or a load more.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The boolean decides whether another page may be requested; false disables the load-more
        // footer.
        viewModel.loadMoreCompleteLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        viewModel.resultLiveData.observe(this) {
            binding.stateLayout.showContent()
            val records = it.records.orEmpty()
            // Page 1 replaces the whole list as a refresh, and any later page appends; for
            // example, current 3 adds its records after pages 1 and 2. Null records count as an
            // empty page.
            if (it.current == 1) mAdapter.submitList(records) else mAdapter.addAll(records)
        }
        // A null item for the tapped position ends the handler without opening anything.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // 预约的均为直播
            startDetails(this, "2", "3", item.id, jumpTitle = item.title)
        }
    }
}
