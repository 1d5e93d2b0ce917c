/*
 * Holds the list screen shared by the three platform list types. Subclasses supply the type number
 * and an adapter, and init wires them to a ListViewModel. Refresh and load-more gestures and the
 * state layout's retry call viewModel.refresh or loadMore. Results come back through LiveData,
 * which either fills the adapter or switches the state layout. The view model is configured before
 * any observer is attached, and lazyInit only shows the loading state.
 */
package com.welmenia.media.platform.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformFragmentListBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ListViewModel

/**
 * 诉求/爆料/圈子列表的公共部分；参数 labelId 为话题，isMine 为我的发布，isClicked 为话题可点击
 */
abstract class PlatformListFragment : BaseListControllerFragment(R.layout.platform_fragment_list) {

    private val binding by viewBinding<PlatformFragmentListBinding>()
    private val viewModel by viewModels<ListViewModel>()

    /** 1 诉求、2 爆料、3 圈子 */
    abstract val type: Int

    abstract fun createAdapter(): BaseQuickAdapter<PlatformDetailModel, *>

    /**
     * With no arguments or no isMine key this is false, which ListViewModel sends as "0".
     */
    protected val isMine get() = arguments?.getBoolean("isMine") ?: false
    /**
     * Defaults to true both when the key is absent and when there is no arguments bundle at all.
     */
    protected val isClicked get() = arguments?.getBoolean("isClicked", true) ?: true

    override fun init() {
        // Runs before the adapter and observers are set up, so type, labelId and isMine are in
        // place and any earlier keyword is cleared before the first refresh.
        viewModel.init(type, arguments?.getString("labelId"), isMine)
        val adapter = createAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        binding.stateLayout.onRefresh { viewModel.refresh() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.liveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list, so a pull-to-refresh drops old rows; later pages
            // append, and null records count as an empty page. Example: current 1 with 10 records
            // shows 10 rows, then current 2 with 10 more brings it to 20.
            if (it.current == 1) adapter.setList(it.records) else adapter.addData(it.records ?: emptyList())
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            // Both finish calls run on every completion signal, because the same signal ends
            // either a refresh or a load more.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The Boolean from the view model decides whether further load-more gestures are allowed.
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
    }

    override fun lazyInit() {
        // Only switches the state layout to loading; no request is started here.
        binding.stateLayout.showLoading()
    }

    override fun onReturnTop() {
        binding.recycleView.scrollToPosition(0)
    }
}
