/*
 * Lists the user's exchange orders page by page from MallOrderListViewModel, and a tap opens the
 * order detail. Retry, pull-to-refresh and the EVENT_CANCEL_ORDER event all lead to refresh, while
 * load-more calls loadMore. The view model's LiveData streams switch the state layout, the refresh
 * footer and the adapter contents.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.EVENT_CANCEL_ORDER
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityOrderListBinding
import com.welmenia.media.mall.ui.adapter.OrderListAdapter
import com.welmenia.media.mall.viewmodels.MallOrderListViewModel
import com.welmenia.media.provider.mall.startMallOrderDetail
import com.welmenia.media.style.base.BaseActivity

/**
 * 兑换记录：我的积分兑换订单，点击进入订单详情；详情页取消订单后刷新
 */
class OrderListActivity : BaseActivity(R.layout.mall_activity_order_list) {

    private val binding: MallActivityOrderListBinding by viewBinding()
    private val viewModel: MallOrderListViewModel by viewModels()
    private val mAdapter = OrderListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.mall_order_list, intent.getStringExtra("jumpTitle")?.ifEmpty { null })

        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Sends the order id under "orderId", the key MallOrderDetailActivity's injector reads
            // into mOrderId. A position with no item is ignored.
            startMallOrderDetail { withString("orderId", item.id) }
        }

        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Turns load-more off when the view model reports no more pages, and on again otherwise.
        viewModel.loadMoreCompleteLiveData.observe(this) { noMore ->
            binding.refreshLayout.setEnableLoadMore(!noMore)
        }
        viewModel.orderLiveData.observe(this) {
            binding.stateLayout.showContent()
            // A page with current 1 replaces the adapter's items; page 2 onwards is appended.
            if (it.current == 1) mAdapter.submitList(it.records) else mAdapter.addAll(it.records)
        }
        // The observer is tied to this activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        LiveEventBus.get<String>(EVENT_CANCEL_ORDER).observe(this) { viewModel.refresh() }
    }
}
