/*
 * Shows a paged list of followed items, with pull-to-refresh and load-more, driven by
 * MyFocusViewModel. The state layout starts in loading and switches to error or empty from the
 * view model's LiveData. It switches to content when a page result arrives: page 1 replaces the
 * adapter list, and later pages append to it. Follow changes broadcast on "event_follow" update
 * the matching row in place.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyFocusBinding
import com.welmenia.media.center.ui.adapter.MyFocusAdapter
import com.welmenia.media.center.viewmodels.MyFocusViewModel
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class MyFocusActivity : BaseActivity(R.layout.center_activity_my_focus) {

    private val binding: CenterActivityMyFocusBinding by viewBinding()
    private val viewModel: MyFocusViewModel by viewModels()

    /**
     * 标题
     */
    @JvmField
    var jumpTitle: String? = null

    private val mAdapter: MyFocusAdapter by lazy { MyFocusAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, jumpTitle = jumpTitle)

        // The state layout's retry and the pull-to-refresh gesture both call viewModel.refresh(),
        // so they share one reload path.
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.refresh()
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // One completion signal serves both gestures. It stops both the refresh and the load-more
        // indicators, whichever was running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(this) {
            // The boolean controls further paging. False disables load-more until a later true
            // value enables it again.
            binding.refreshLayout.setEnableLoadMore(it)
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        viewModel.resultLiveData.observe(this) { result ->
            binding.stateLayout.showContent()
            // For example, a result with current 1 replaces the whole list. A result with current
            // 2 appends its records, and null records on a later page append nothing.
            if (result.current == 1) {
                mAdapter.setList(result.records)
            } else {
                mAdapter.addData(result.records ?: emptyList())
            }
        }

        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(this) {
            // Only the first item whose id equals the event's contentId is updated. An id not in
            // the list is ignored.
            mAdapter.data.firstOrNull { item -> item.id == it.contentId }?.let { item ->
                val position = mAdapter.getItemPosition(item)
                // The position is taken before the mutation. notifyItemChanged with
                // "payload_follow" asks for a partial rebind of that row rather than a full one.
                binding.recycleView.notifyChanged {
                    item.fans = it.isFollow
                    mAdapter.notifyItemChanged(position, "payload_follow")
                }
            }
        }
    }
}
