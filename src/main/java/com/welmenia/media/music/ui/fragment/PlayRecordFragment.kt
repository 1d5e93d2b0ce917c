/*
 * Shows a paged list of play records with a state layout, pull-to-refresh and a load-more footer.
 * All setup happens in lazyInit: the state layout, refresh layout and footer send user actions to
 * the view model's refresh or loadmore. Three collector extensions bind the view model's flows
 * back to those same widgets, and a separate coroutine hands each emitted list to the adapter.
 * Tapping an item that has a jumpId sends a play request for that song.
 */
package com.welmenia.media.music.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlayRecordFragmentBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.sendGotoPlay
import com.welmenia.media.music.ui.adapter.PlayRecordAdapter
import com.welmenia.media.music.viewmodels.PlayRecordViewModel
import com.welmenia.media.style.extensions.collectRefreshUiStateFlow
import com.welmenia.media.style.extensions.collectStateUiStateFlow
import com.welmenia.media.style.extensions.collectTrailingLoadStateFlow
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayRecordFragment : BaseLazyFragment(R.layout.music_play_record_fragment) {

    private val binding: MusicPlayRecordFragmentBinding by viewBinding()
    private val viewModel: PlayRecordViewModel by viewModels()
    val mAdapter = PlayRecordAdapter()
    private lateinit var helper: QuickAdapterHelper

    override fun lazyInit() {
        // Starts in the loading state; the state layout's own refresh action reloads the list.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.recyclerView.divider {
            setOrientation(DividerOrientation.VERTICAL)
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16, 16)
        }

        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(
                onLoadMore = {
                    viewModel.loadmore()
                },
                onRetry = {
                    viewModel.refresh()
                },
                enableLoadMore = binding.refreshLayout.isRefreshing.not()
            ).build()
        // Load-more fires as soon as the list end is within one item, before the footer is
        // reached.
        helper.trailingLoadStateAdapter?.preloadSize = 1
        // Uses the helper's combined adapter so the footer is shown with the list items.
        binding.recyclerView.adapter = helper.adapter

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.collectRefreshUiStateFlow(lifecycleScope, binding.refreshLayout)
        viewModel.collectTrailingLoadStateFlow(lifecycleScope, helper)
        viewModel.collectStateUiStateFlow(lifecycleScope, binding.stateLayout)
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                mAdapter.submitList(it)
            }
        }

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val itemData = mAdapter.getItem(position)
            // getItem may return null, so items with a missing or empty jumpId do nothing.
            if (itemData?.jumpId.isNullOrEmpty().not()) {
                val audioModel = KeyPlaylistModel().apply {
                    songId = itemData?.jumpId
                }
                audioModel.sendGotoPlay()
            }
        }
    }
}
