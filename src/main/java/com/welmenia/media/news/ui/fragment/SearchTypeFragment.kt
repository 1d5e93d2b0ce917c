/*
 * Shows one page of search results for the type, keyword and target type passed in through the
 * fragment arguments. When lazy init runs, it pushes those values into the view model, ties the
 * state layout and refresh layout to the view model's refresh and loadMore calls, and observes its
 * LiveData to switch between the loading, empty, error and content states. Each result page either
 * replaces the adapter's list or is appended to it, and the type also picks the list's layout.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchTypeViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

class SearchTypeFragment : BaseLazyFragment(R.layout.news_fragment_search) {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEYWORD = "keyword"
        private const val TARGET_TYPE = "target_type"

        /**
         * Use this factory so that lazyInit finds all three argument keys in the bundle.
         */
        fun create(type: Int, content: String, targetType: Int) = SearchTypeFragment().apply {
            arguments = bundleOf(KEY_TYPE to type, KEYWORD to content, TARGET_TYPE to targetType)
        }
    }

    private val binding by viewBinding<NewsFragmentSearchBinding>()
    private val viewModel by viewModels<SearchTypeViewModel>()
    private var mAdapter: SearchAdapter? = null
    private var mType = 1

    override fun lazyInit() {

        // If arguments exist but the key is missing, getInt returns 0; the fallback of 1 applies
        // only when arguments is null.
        mType = arguments?.getInt(KEY_TYPE) ?: 1
        viewModel.setType(mType)

        val keyWord = arguments?.getString(KEYWORD) ?: ""
        viewModel.setKeyword(keyWord)

        val targetType = arguments?.getInt(TARGET_TYPE) ?: 1
        viewModel.setTargetType(targetType)


        //加载界面
        binding.stateLayout.onRefresh {
            // The state layout's retry action starts a full reload, just like pull-to-refresh.
            viewModel.refresh()
        }.showLoading()

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        //无数据
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        //加载出错
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        //刷新完成
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            // Both finish calls run because this one signal ends either a pull-to-refresh or a
            // load-more.
            binding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
        }

        //加载更多完成
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            // The emitted Boolean directly turns further paging on or off.
            binding.refreshLayout.setEnableLoadMore(it)
        }

        //目标类型为2且类型为1时不传关键词
        val searchContent = if (targetType == 2 && mType == 1) "" else keyWord

        mAdapter = SearchAdapter(searchContent,lifecycle,true)

        setLayoutManagerByType(mType)

        binding.recycleView.adapter = mAdapter

        //获取相关数据
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // A current value of 0 marks the first page, which replaces the list; later pages are
            // appended, and a null list becomes an empty one.
            if (it.current == 0) {
                mAdapter?.submitList(it.list)
            } else {
                mAdapter?.addAll(it.list ?: emptyList())
            }
        }
    }


    private fun setLayoutManagerByType(type: Int) {
        when (type) {
            32, 33, 34 -> {
                // This gives two vertical columns, since orientation 1 is VERTICAL.
                binding.recycleView.layoutManager = StaggeredGridLayoutManager(2, 1)
                binding.recycleView.divider {
                    setIncludeVisible(true)
                    setOrientation(DividerOrientation.GRID)
                    setDivider(5,true)
                }
            }
            20,22 -> {
                // Types 20 and 22 use a four-column grid on a white background.
                binding.recycleView.layoutManager = GridLayoutManager(requireContext(),4)
                binding.recycleView.setBackgroundColor(R.color.white.toColorInt())
            }
            else -> {
                // Every other type, including the default 1, uses a plain vertical list.
                binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

}
