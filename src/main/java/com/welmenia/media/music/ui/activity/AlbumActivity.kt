/*
 * Shows one album's header and its paged audio list, taking the album id from the launch intent
 * into the view model. A refresh from either pull-to-refresh or the state layout reloads the
 * detail and the first page. The trailing footer asks the view model for further pages. Order and
 * end-of-data arrive as LiveData, while detail and list results come through singleUiStateFlow.
 * Tapping a row, or play-all, opens the player with one audio id or with the album id plus the
 * current order.
 */
package com.welmenia.media.music.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityAlbumBinding
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.music.ui.adapter.AlbumAdapter
import com.welmenia.media.music.viewmodels.AlbumViewModel
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_TITLE
import com.welmenia.media.style.common.KEY_PLAY_LIST_ALL
import com.welmenia.media.style.common.KEY_PLAY_LIST_ORDER
import com.welmenia.media.style.extensions.collectRefreshUiStateFlow
import com.welmenia.media.style.extensions.collectStateUiStateFlow
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.launch

/**
 * 专辑详情：专辑信息、音频列表（正序/倒序、分页），播放全部或单条
 */
class AlbumActivity : BaseActivity(R.layout.music_activity_album) {

    private val binding: MusicActivityAlbumBinding by viewBinding()
    private val viewModel: AlbumViewModel by viewModels()
    /**
     * Wrapped by helper; the helper's adapter, not this one, goes on the RecyclerView so that the
     * load-more footer appears.
     */
    private val mAdapter = AlbumAdapter()
    private lateinit var helper: QuickAdapterHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, jumpTitle = intent.getStringExtra(JUMP_TITLE))
        // Set before initView and the first load so the view model holds the id before any
        // request; a missing extra becomes an empty string.
        viewModel.id = intent.getStringExtra(JUMP_ID).orEmpty()
        initView()
        initObserver()
        // Shown after onRefresh is registered, so showing the loading state is what starts the
        // first load().
        binding.stateLayout.showLoading()
    }

    private fun initView() {
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(onLoadMore = { viewModel.loadmore() })
            .build()
        // 首页返回前不触发加载更多
        helper.trailingLoadState = LoadState.None
        binding.recyclerView.adapter = helper.adapter
        // Debounced so a double tap opens the player once; the player receives the id under
        // JUMP_ID.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let {
                startPlayMusic { withString(JUMP_ID, it.id) }
            }
        }
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.stateLayout.onRefresh { load() }
        // Changing the order and then showing loading reloads the detail and the first page in the
        // new order through stateLayout's onRefresh.
        binding.tvOrder.throttleClick {
            viewModel.changeOrder()
            binding.stateLayout.showLoading()
        }
        binding.tvPlayAll.throttleClick {
            // The order falls back to 1 while the LiveData has no value, the same default the
            // player screen uses when reading KEY_PLAY_LIST_ORDER.
            startPlayMusic {
                withString(KEY_PLAY_LIST_ALL, viewModel.id)
                withInt(KEY_PLAY_LIST_ORDER, viewModel.order.value ?: 1)
            }
        }
    }

    private fun load() {
        // Resetting to None keeps the footer from requesting another page while the refreshed
        // first page is still loading.
        helper.trailingLoadState = LoadState.None
        viewModel.getAlbumDetail()
        viewModel.refresh()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initObserver() {
        viewModel.collectRefreshUiStateFlow(lifecycleScope, binding.refreshLayout)
        viewModel.collectStateUiStateFlow(lifecycleScope, binding.stateLayout)
        viewModel.order.observe(this) {
            binding.tvOrder.setText(if (it == 1) R.string.music_order_asc else R.string.music_order_desc)
        }
        viewModel.noMoreData.observe(this) {
            // NotLoading(true) marks the end so the footer stops asking for more; false enables
            // load-more again.
            helper.trailingLoadState = LoadState.NotLoading(it)
        }
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect { state ->
                when (state) {
                    is ResultState<*> -> (state.model as? AlbumDetail)?.let { showDetail(it) }
                    is ResultMoreDataState<*> -> {
                        // submitList replaces the adapter contents, so each state's model is
                        // treated as the whole list to show; a model of another type casts to
                        // null.
                        mAdapter.submitList(state.model as? List<AlbumMusicModel>)
                        // On failure the list above is still submitted, and only the footer
                        // switches to an error state carrying the message.
                        if (!state.isSuccess) helper.trailingLoadState = LoadState.Error(Throwable(state.message))
                    }
                }
            }
        }
    }

    private fun showDetail(detail: AlbumDetail) {
        setTitleCompat(binding.titleBar, title = detail.name)
        binding.tvName.text = detail.name
        binding.tvAuthor.text = detail.authorName
        binding.tvIntro.text = detail.introduction
        // albumImage wins and coverImage is used only when albumImage is null; one placeholder
        // serves for both loading and error.
        binding.ivCover.loadImage(detail.albumImage ?: detail.coverImage, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
    }
}
