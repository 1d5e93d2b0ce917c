/*
 * Shows one sub-topic's content list inside an outer page that owns pull-down refresh. The outer
 * page calls refreshList and registers an action with finishAction, and every refresh completion
 * invokes that action so the outer spinner can stop. This fragment handles only load-more itself:
 * page 1 replaces the list and later pages append.
 */
package com.welmenia.media.news.ui.fragment.topic

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicListBinding
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails

/**
 * 子专题的内容列表；下拉刷新由外层页面负责，加载结束时回调 [finishAction]
 */
class TopicListFragment : BaseLazyFragment(R.layout.news_fragment_topic_list) {

    companion object {
        private const val SUBJECT_ID = "subjectId"

        fun create(subjectId: String) = TopicListFragment().apply {
            arguments = bundleOf(SUBJECT_ID to subjectId)
        }
    }

    private val binding: NewsFragmentTopicListBinding by viewBinding()
    private val viewModel by viewModels<TopicViewModel>()
    /**
     * Called whenever a refresh completes. It stays null until the outer page registers an action.
     */
    private var mFinishAction: (() -> Unit)? = null

    fun finishAction(action: () -> Unit) {
        mFinishAction = action
    }

    /**
     * 外层下拉刷新时重新加载第一页；页面还未显示时不加载
     */
    fun refreshList() {
        // Before the view exists nothing would load, so the action fires at once to keep the outer
        // refresh from waiting forever.
        if (view == null) mFinishAction?.invoke() else viewModel.refresh()
    }

    override fun lazyInit() {
        val subjectId = arguments?.getString(SUBJECT_ID)
        viewModel.subjectId = subjectId
        val adapter = TopicListAdapter(subjectId)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // Pull-down is disabled here because the outer page drives refresh.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            // Ends any load-more animation, then tells the outer page its refresh is done.
            binding.refreshLayout.finishLoadMore()
            mFinishAction?.invoke()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // Only true closes load-more for good; false leaves the layout as it is.
            if (it) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            val records = it.contentPageList?.records ?: emptyList()
            // A missing page counts as a later page, so a null contentPageList appends an empty
            // list and leaves the state layout unchanged.
            if (it.contentPageList?.current == 1) {
                adapter.setList(records)
                if (records.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
            } else {
                adapter.addData(records)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                startDetails(
                    requireContext(), "2", it.contentType, it.contentId,
                    jumpTitle = it.contentTitle, columnId = subjectId
                )
            }
        }
    }
}
