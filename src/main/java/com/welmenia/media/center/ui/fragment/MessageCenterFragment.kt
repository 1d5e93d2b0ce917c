/*
 * Shows a paged list of messages of one type, driven by MessageCenterViewModel. init connects the
 * state layout and the pull-to-refresh controls to the view model's refresh and loadMore. It then
 * observes the view model's LiveData to switch between loading, error, empty and content states
 * and to fill the adapter. Tapping an item opens its details, and a "message_clear" event reloads
 * the list. The type comes from arguments set by create.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemLayoutBinding
import com.welmenia.media.center.ui.adapter.MessageAdapter
import com.welmenia.media.center.viewmodels.MessageCenterViewModel
import com.welmenia.media.style.common.startDetails

class MessageCenterFragment : BaseFragment(R.layout.center_message_item_layout) {

    private var mAdapter: MessageAdapter? = null

    private val binding: CenterMessageItemLayoutBinding by viewBinding()
    private val viewModel: MessageCenterViewModel by viewModels()

    override fun init() {
        // The default of 4 applies only when arguments is null. A bundle without the key yields 0
        // from getInt.
        val type = arguments?.getInt("intent_data") ?: 4
        // The loading view stays up until the first result, error or empty emission. Its retry
        // action calls refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // One signal serves both refresh and load-more, so both finish calls run each time.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The emitted Boolean turns load-more on or off.
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
        mAdapter = MessageAdapter(type)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        viewModel.resultLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            // The first page replaces the list, later pages are appended
            if (model.current == 1) {
                mAdapter?.setList(model.records)
            } else {
                // Null records on a later page append nothing.
                mAdapter?.addData(model.records ?: emptyList())
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.getItemOrNull(position)?.apply {
                startDetails(
                    requireContext(), jumpType, jumpContentType, jumpContentId,
                    url, title, commentId = commentId, canComment = isCanComment, canLike = isCanLike,
                )
            }
        }
        // Observing with viewLifecycleOwner limits the subscription to the view's lifetime.
        LiveEventBus.get<Boolean>("message_clear").observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
    }

    companion object {
        /**
         * Stores type under "intent_data", which init reads back.
         */
        fun create(type: Int): MessageCenterFragment {
            return MessageCenterFragment().apply {
                arguments = bundleOf("intent_data" to type)
            }
        }
    }
}
