/*
 * Home of the points mall: shows the user's points and a paged goods list from MainViewModel. It
 * links to goods detail, earning points, point records and exchange orders. User gestures go to
 * the view model, and its LiveData streams drive the state layout, the refresh footer and the
 * adapter.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityMainBinding
import com.welmenia.media.mall.ui.adapter.MallGoodsAdapter
import com.welmenia.media.mall.viewmodels.MainViewModel
import com.welmenia.media.provider.mall.startEarnIntegral
import com.welmenia.media.provider.mall.startGoodsDetail
import com.welmenia.media.provider.mall.startIntegralRecord
import com.welmenia.media.provider.mall.startOrderList
import com.welmenia.media.style.base.BaseActivity

/**
 * 积分商城首页：我的积分与商品分页列表，点击商品进入详情
 */
class MallMainActivity : BaseActivity(R.layout.mall_activity_main) {

    private val binding: MallActivityMainBinding by viewBinding()
    private val viewModel: MainViewModel by viewModels()
    private val mAdapter = MallGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.mall_main_title, intent.getStringExtra("jumpTitle")?.ifEmpty { null })

        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // "goodsId" is the key GoodsDetailActivity's injector reads into mGoodsId. A null item
            // from getItem ends the click without navigating.
            startGoodsDetail { withString("goodsId", item.id) }
        }
        binding.tvEarnIntegral.throttleClick { startEarnIntegral() }
        binding.tvIntegralRecord.throttleClick { startIntegralRecord() }
        binding.tvOrderList.throttleClick { startOrderList {} }

        // Retry from the state layout calls initialLoad, whereas pull-to-refresh calls refresh.
        binding.stateLayout.onRefresh { viewModel.initialLoad() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Load-more is switched off once the last page is reported and back on whenever a later
        // result says more pages remain.
        viewModel.loadMoreCompleteLiveData.observe(this) { noMore ->
            binding.refreshLayout.setEnableLoadMore(!noMore)
        }
        viewModel.goodsLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1, from a first load or a refresh, replaces the list; later pages append.
            if (it.current == 1) mAdapter.submitList(it.records) else mAdapter.addAll(it.records)
        }
        // A null points value is shown as "0" rather than "null".
        viewModel.myIntegralLiveData.observe(this) { binding.tvIntegral.text = "${it ?: 0}" }
    }

    override fun onResume() {
        super.onResume()
        // 兑换、签到后回到首页时积分已变化
        viewModel.updateMyIntegral()
    }
}
