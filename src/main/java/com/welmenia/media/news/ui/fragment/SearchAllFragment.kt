/*
 * Shows paged search results for a keyword and target type that arrive as fragment arguments, and
 * sets itself up only once lazy init runs. lazyInit passes both values to SearchAllViewModel. It
 * wires pull-to-refresh and load-more to the view model's refresh and loadMore. It also maps the
 * view model's empty, error and completion LiveData onto the state and refresh layouts.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchAllViewModel

class SearchAllFragment : BaseLazyFragment(R.layout.news_fragment_search) {

    private val binding: NewsFragmentSearchBinding by viewBinding()

    private val viewModel: SearchAllViewModel by viewModels()
    private var mAdapter: SearchAdapter? = null

    override fun lazyInit() {
        viewModel.setKeyword(arguments?.getString(KEYWORD) ?: "")
        // getInt returns 0 when arguments exist but lack the key, so the default of 1 applies only
        // when arguments is null.
        val targetType = arguments?.getInt(TARGET_TYPE) ?: 1
        viewModel.setTargetType(targetType)
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // Both finish calls run on every completion signal, which stops whichever spinner, refresh
        // or load-more, was active.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            // The emitted boolean turns paging on or off, for example false once no further pages
            // remain.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        // Target type 2 hands the adapter an empty keyword
        mAdapter = SearchAdapter(if (targetType != 2) arguments?.getString(KEYWORD) ?: "" else "", lifecycle, false)
        binding.recycleView.adapter = mAdapter
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 0 replaces the whole list, as after a refresh, while later pages are appended,
            // with a null list treated as empty.
            if (it.current == 0) {
                mAdapter?.submitList(it.list)
            } else {
                mAdapter?.addAll(it.list ?: emptyList())
            }
        }
    }

    companion object {

        private const val KEYWORD: String = "keyword"
        private const val TARGET_TYPE: String = "target_type"

        /**
         * The argument keys are private, so instances should be built here for lazyInit to find
         * both values.
         */
        fun create(content: String, targetType: Int): SearchAllFragment {
            val fragment = SearchAllFragment()
            fragment.arguments = bundleOf(KEYWORD to content, TARGET_TYPE to targetType)
            return fragment
        }
    }
}
