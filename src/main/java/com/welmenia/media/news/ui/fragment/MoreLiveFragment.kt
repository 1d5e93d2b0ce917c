/*
 * Shows a paginated two-column grid of live items, driven by a view model that reports errors,
 * empty results, load completion and page records through LiveData. The fragment passes
 * pull-to-refresh, load-more and the state layout's retry action to the view model, then renders
 * each page it receives. Page 1 replaces the adapter list and later pages are appended. Load-more
 * is switched off once the current page equals the page count. Tapping an item opens its detail
 * screen.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.news.ui.adapter.MoreLiveAdapter
import com.welmenia.media.news.viewmodels.MoreLiveViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.widget.decoration.SpaceItemDecoration

/**
 * @description: 更多直播
 */

class MoreLiveFragment : BaseFragment(R.layout.news_fragment_common_recycleview) {
    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    private val viewModel: MoreLiveViewModel by viewModels()
    private val mAdapter: MoreLiveAdapter by lazy {
        MoreLiveAdapter()
    }

    override fun init() {
        // The loading state stays up until one of the observers below switches it to error, empty
        // or content, and the retry action starts a fresh refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // Load-more is re-enabled here because the last-page check below turns it off, and
            // without this a refresh after reaching the end would stay unable to load further
            // pages.
            binding.refreshLayout.setEnableLoadMore(true)
        }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // One completion event ends whichever of refresh or load-more is running, so both are
        // finished.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        binding.recycleView.addItemDecoration(
            SpaceItemDecoration(
                2,
                dp2px(7f).toInt(),
                dp2px(20f).toInt(),
                false
            )
        )
        // The span count of 2 matches the column count given to the spacing decoration above.
        binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycleView.adapter = mAdapter

        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // With pages = 3, a record with current 1 replaces the list, while current 3 appends
            // its records and disables load-more. Null records on later pages append nothing.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records ?: listOf())
            }
            if (it.current == it.pages) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                // Missing jump fields fall back to fixed defaults, and a position with no item is
                // ignored.
                requireContext().startDetails(it.jumpType ?: "2", it.jumpContentType ?: "3", it.id, title = it.title)
            }
        }
    }

    companion object {
        private const val LIVE_ID = "liveId"
        private const val GROUP_ID = "groupId"
        /**
         * Either id may be null, and each is stored in the arguments bundle under the keys above.
         */
        fun create(liveId: String?, groupId: String?): MoreLiveFragment {
            return MoreLiveFragment().apply {
                arguments = bundleOf(
                    LIVE_ID to liveId,
                    GROUP_ID to groupId
                )
            }
        }
    }
}
