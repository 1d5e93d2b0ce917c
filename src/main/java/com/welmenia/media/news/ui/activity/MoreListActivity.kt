/*
 * Shows one component's items as a paged list with pull-to-refresh and a load-more footer. The
 * component arrives as an intent extra and is handed to MoreListViewModel. The view model's
 * LiveData then switches the state layout, ends the pull refresh, replaces or appends items and
 * sets the footer state. Like and collect events from LiveEventBus are matched to rows by content
 * id and redrawn in place. showDate, columnId and columnName are read only in onCreate, so they
 * must be set before it runs.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dateTimePickerOf
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.MoreListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter

@PageWhitelist
open class MoreListActivity: BaseActivity(R.layout.news_activity_more_list) {

    private val binding by viewBinding<NewsActivityMoreListBinding>()
    internal val viewModel by viewModels<MoreListViewModel>()
    @JvmField
    var showDate: Boolean? = null
    /**
     * Stays null when the intent has no component extra, so every adapter?. call below then does
     * nothing.
     */
    var adapter: CommonStyleAdapter? = null
    private lateinit var helper: QuickAdapterHelper
    @JvmField
    var columnId: String? = null
    @JvmField
    var columnName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Only when showDate is true does the title bar get a calendar button; the picked value
        // becomes the view model's date and the list reloads from the start.
        if (showDate == true) {
            binding.titleBar.setRightIcon(R.mipmap.icon_com_calendar)
            binding.titleBar.setOnRightListener {
                dateTimePickerOf {
                    viewModel.date = it
                    viewModel.refresh()
                }
            }
        }
        val data = intent.getParcelableExtra<ComponentStyleModel>("component_paged")
        if (data != null) {
            setTitleCompat(binding.titleBar, title = data.propValue.listTitle)
            viewModel.setPagedModel(data)
            binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
            adapter = CommonStyleAdapter(this, null, columnId = columnId,
                columnName = columnName)
            // enableLoadMore is read once here, from the refresh state at build time, and is not
            // updated later.
            helper = QuickAdapterHelper.Builder(adapter!!).setCustomTrailingLoadStateAdapter(onLoadMore = {
                viewModel.loadMore()
            }, onRetry = {
                viewModel.refresh()
            }, enableLoadMore = !binding.refreshLayout.isRefreshing).build()
            helper.trailingLoadStateAdapter?.preloadSize = -1
            binding.recycleView.adapter = helper.adapter
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        viewModel.loadStateLiveData.observe(this) {
            helper.trailingLoadState = it
        }
        // An initial or refreshed page replaces the whole list and reveals the content view;
        // loadMoreList below appends instead.
        viewModel.initializeList.observe(this) {
            binding.stateLayout.showContent()
            adapter?.submitList(it)
        }
        viewModel.loadMoreList.observe(this) {
            adapter?.addAll(it)
        }
        // A click opens the row's first dataList entry; a row whose dataList is null or empty
        // ignores the click.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.propValue?.dataList?.getOrNull(0)?.apply {
                intro(this@MoreListActivity)
            }
        }
        notifyDataChanged()
    }


    /**
     * Each like or collect event is checked against every row. Any row whose first dataList entry
     * has a jumpId equal to the event's contentId is redrawn at its adapter index through
     * notifyChanged, so several rows can change for one event. A row with no entries has a null
     * data, which never equals a non-null contentId.
     */
    private fun notifyDataChanged() {
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            adapter?.items?.forEachIndexed { index, model ->
                val data = model.propValue.dataList?.getOrNull(0)
                if (data?.jumpId == it.contentId) {
                    binding.recycleView.notifyChanged {
                        notifyDataChangedLike(data, it, this, index)
                    }
                }
            }
        }
        LiveEventBus.get("event_collect", EventCollectModel::class.java).observe(this) {
            adapter?.items?.forEachIndexed { index, model ->
                val data = model.propValue.dataList?.getOrNull(0)
                if (data?.jumpId == it.contentId) {
                    binding.recycleView.notifyChanged {
                        notifyDataChangedCollect(data, it, this, index)
                    }
                }
            }
        }
    }
}
