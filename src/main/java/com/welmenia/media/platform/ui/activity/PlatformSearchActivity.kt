/*
 * Searches appeals, reports or circle posts by keyword and shows the results in a paged,
 * refreshable list backed by ListViewModel. changeType installs the adapter for the chosen type,
 * reinitialises the view model and reruns the current keyword if there is one. The popup that
 * switches type is shown only when isSearchWindow is set. Results arrive through live data: page 1
 * replaces the list and later pages append, while the empty and error events switch the
 * StateLayout and the completion events stop the spinners and toggle load-more.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.welmenia.media.coroutines.onEditorAction
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivitySearchBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ApplyAdapter
import com.welmenia.media.platform.ui.adapter.ReportAdapter
import com.welmenia.media.platform.ui.adapter.SocialAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.PlatformSearchPopup

/**
 * 诉求/爆料/圈子搜索；search_to_type 1 诉求、2 爆料、3 圈子，is_search_window 时可切换诉求/爆料
 */
class PlatformSearchActivity : BaseActivity(R.layout.platform_activity_search) {

    /**
     * Both fields are read in onCreate, so they must be set before it runs. Type 1 is used when
     * nothing sets mSearchType.
     */
    @JvmField
    var isSearchWindow: Boolean = false

    @JvmField
    var mSearchType: Int = 1

    private val binding: PlatformActivitySearchBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()
    private var mAdapter: BaseQuickAdapter<PlatformDetailModel, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.back.throttleClick { onBack() }
        binding.search.throttleClick { search() }
        // The keyboard's search action runs the same search as the search button.
        binding.input.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
        }
        binding.tvType.isVisible = isSearchWindow
        // A new popup is built on each tap and destroyed on dismiss. It receives the current type
        // and calls changeType with the one picked.
        binding.tvType.throttleClick {
            XPopup.Builder(this@PlatformSearchActivity)
                .atView(binding.tvType)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(PlatformSearchPopup(this@PlatformSearchActivity, mSearchType) { changeType(it) })
                .show()
        }
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.stateLayout.onRefresh { viewModel.refresh() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.liveData.observe(this) {
            binding.stateLayout.showContent()
            // current == 1 marks a first page and replaces the list; any later page appends, with
            // null records treated as no rows.
            if (it.current == 1) mAdapter?.setList(it.records) else mAdapter?.addData(it.records ?: emptyList())
        }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Both finish calls run on every completion, since either a refresh or a load-more may be
        // the one in progress.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        // The initial type is applied only after every observer is registered, so the first
        // results are not missed.
        changeType(mSearchType)
    }

    private fun changeType(type: Int) {
        mSearchType = type
        // The label reads as report for type 2 and as appeal for every other type, including 3.
        binding.tvType.text = toText(if (type == 2) R.string.txt_report_text else R.string.platform_apply)
        // A fresh adapter is built on every switch, so the previous type's rows are dropped. Type
        // 2 gives reports, 3 circle posts, and anything else appeals.
        mAdapter = when (type) {
            2 -> ReportAdapter(this, lifecycle, true, false)
            3 -> SocialAdapter(this, lifecycle, true, false, true, true)
            else -> ApplyAdapter(this, true, false)
        }
        binding.recycleView.adapter = mAdapter
        viewModel.init(type)
        // With no keyword, the screen just shows the empty content view; otherwise the same
        // keyword is searched again under the new type.
        if (binding.input.text.isNullOrEmpty()) binding.stateLayout.showContent() else search()
    }

    private fun search() {
        val keyword = binding.input.text.toString()
        // An empty keyword shows a hint toast and sends no request. The text is not trimmed, so a
        // keyword of only spaces is still searched.
        if (keyword.isEmpty()) {
            toast(R.string.str_search_hint.toText())
            return
        }
        viewModel.search(keyword)
    }
}
