/*
 * Shows help questions page by page by collecting the flow from HelpViewModel.getHelpList in the
 * activity's lifecycle scope. currentPage holds the next page to request: a refresh or retry loads
 * page 1, load more loads currentPage, and each successful page moves it forward. Page 1 replaces
 * the list and picks the content or empty state, while later pages append. Tapping a row passes
 * that record to the detail screen as a Parcelable.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.center.BUNDLE_HELP_MODEL
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyFocusBinding
import com.welmenia.media.center.ui.adapter.HelpAdapter
import com.welmenia.media.center.viewmodels.HelpViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.center.startHelpDetail
import com.welmenia.media.style.base.BaseActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 帮助中心：常见问题列表，点击查看问题详情
 */
class HelpCenterActivity : BaseActivity(R.layout.center_activity_my_focus) {

    private val binding: CenterActivityMyFocusBinding by viewBinding()
    private val viewModel: HelpViewModel by viewModels()
    private val mAdapter = HelpAdapter()
    /**
     * Starts at 1, and after a successful page it holds the page after it; for example, once page
     * 2 arrives it is 3.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_help_center, intent.getStringExtra("jumpTitle"))

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            startHelpDetail {
                withParcelable(BUNDLE_HELP_MODEL, item)
            }
        }
        // The state layout's retry, like pull to refresh below, restarts from page 1.
        binding.stateLayout.onRefresh { load(1) }.showLoading()
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(currentPage) }
    }

    private fun load(page: Int) {
        // Set before the request, so a failed load more leaves currentPage at the page that failed
        // and the next load more asks for it again.
        currentPage = page
        lifecycleScope.launch {
            viewModel.getHelpList(page)
                .onCompletion {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                .catch { if (page == 1) binding.stateLayout.showError() }
                .collectLatest {
                    val records = it.records.orEmpty()
                    // pages is a string, and a null or non-numeric value counts as 0, which
                    // disables load more. With pages "5", page 4 keeps load more on and page 5
                    // turns it off.
                    binding.refreshLayout.setEnableLoadMore(page < (it.pages?.toIntOrNull() ?: 0))
                    if (page == 1) {
                        if (records.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
                        mAdapter.setList(records)
                    } else {
                        mAdapter.addData(records)
                    }
                    currentPage = page + 1
                }
        }
    }
}
