/*
 * One paged list of favourites or browsing history for a single content type, created with its
 * type and isCollect flag in the arguments. init copies those into HistoryListViewModel, wires
 * pull-to-refresh and load-more to it, and maps its error, empty, completion and no-more-data
 * signals onto the state and refresh layouts. While resumed, the fragment takes over the host
 * title bar's right button. Clearing asks for confirmation, deletes every record of this type and
 * reloads.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.activity.HistoryActivity
import com.welmenia.media.center.ui.adapter.RecordAdapter
import com.welmenia.media.center.viewmodels.HistoryListViewModel
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.databinding.CommonRecycleviewBinding
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 我的收藏 / 浏览历史中一个内容类型的列表；本页可见时标题栏右侧“清空”清除该类型的全部记录
 */
class HistoryListFragment : BaseFragment(R.layout.common_recycleview) {
    companion object {
        private const val TYPE = "type"
        private const val IS_COLLECT = "isCollect"

        /**
         * The values go into arguments rather than constructor parameters, so they survive
         * fragment recreation.
         */
        fun create(type: Int, isCollect: Boolean) = HistoryListFragment().apply {
            arguments = bundleOf(TYPE to type, IS_COLLECT to isCollect)
        }
    }

    private val binding: CommonRecycleviewBinding by viewBinding(CommonRecycleviewBinding::bind)
    private val viewModel: HistoryListViewModel by viewModels()
    /**
     * The adapter belongs to the fragment instance and is attached to the RecyclerView in init.
     */
    private val mAdapter = RecordAdapter()

    override fun init() {
        // These are set first, so later refresh and delete calls read this page's type and mode.
        viewModel.type = requireArguments().getInt(TYPE)
        viewModel.isCollect = requireArguments().getBoolean(IS_COLLECT)
        // Refresh requests from the state layout go to the view model, and the layout starts in
        // its loading state.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        // Both finish calls run on every completion because either a refresh or a load-more may be
        // pending.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setNoMoreData(it)
        }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list. Later pages append, and a null list appends nothing.
            if (it.currentPage == 1) mAdapter.setList(it.dataList) else mAdapter.addData(it.dataList.orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        // 只有当前页处于 RESUMED，标题栏的“清空”总是作用于正在看的类型
        val titleBar = (activity as? CollectActivity)?.titleBar ?: (activity as? HistoryActivity)?.titleBar
        // The listener is replaced on every resume, so "clear" always acts on the page currently
        // shown.
        titleBar?.setRightTitle(R.string.center_clear)?.setOnRightListener { clear() }
    }

    private fun clear() {
        DialogManager.showMessageDialog(
            requireActivity(),
            R.string.center2_clear_record_confirm.toText(),
            positiveAction = {
                lifecycleScope.launch {
                    // The type is read when the user confirms, not when the dialog opens.
                    val type = viewModel.type
                    (if (viewModel.isCollect) viewModel.deleteCollection(type) else viewModel.deleteViewHistory(type))
                        .catch { toast(R.string.txt_operation_failed) }
                        .collectLatest {
                            // A false result and a thrown error both toast operation failed.
                            // Success toasts and then reloads the list through refresh.
                            if (it) {
                                toast(R.string.center_clear_success)
                                viewModel.refresh()
                            } else {
                                toast(R.string.txt_operation_failed)
                            }
                        }
                }
            })
    }
}
