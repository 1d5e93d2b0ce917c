/*
 * Lists content published by the media accounts the user follows, paged by FansGroupViewModel with
 * pull-down refresh and pull-up load-more. Page 1 replaces the adapter data and chooses the empty
 * or content state, while later pages append. Follow events reload from page 1, and like events
 * patch a single row in place without reloading.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaMyFocusBinding
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.FansGroupViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeModel

/**
 * 我关注的媒体号发布的内容（底部 Tab 或单独页面）
 */
class MediaMyFocusFragment : BaseLazyFragment(R.layout.news_fragment_media_my_focus) {

    /**
     * Shows the title bar when true. It is read once in lazyInit, so it must be set before then.
     */
    @JvmField
    var showTitle: Boolean = false

    private val binding: NewsFragmentMediaMyFocusBinding by viewBinding()
    private val viewModel by viewModels<FansGroupViewModel>()
    /**
     * Built lazily because it needs the activity, and requireActivity only works once the fragment
     * is attached.
     */
    private val mAdapter by lazy { MediaListAdapter(requireActivity(), lifecycle) }

    override fun lazyInit() {
        binding.titleBar.isVisible = showTitle
        binding.recycleView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) { noMore ->
            if (noMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
        viewModel.infoFansListData.observe(viewLifecycleOwner) {
            if (it.current == 1) {
                mAdapter.setList(it.recordList)
                // Only the first page decides the empty state. An empty later page just appends
                // nothing.
                if (it.recordList.isNullOrEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
            } else {
                // A null record list on a later page appends nothing.
                mAdapter.addData(it.recordList ?: emptyList())
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                requireContext().startDetails("2", it.jumpContentType, it.id, title = it.title)
            }
        }
        // 关注或取消关注后重新加载
        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) { model ->
            val index = mAdapter.data.indexOfFirst { it.id == model.contentId }
            if (index < 0) return@observe
            mAdapter.data[index].like = model.isLike
            mAdapter.data[index].likeCount = model.likeCount
            // The payload travels with the change so the adapter can update just part of the row.
            mAdapter.notifyItemChanged(index, "payload_interact")
        }
    }
}
