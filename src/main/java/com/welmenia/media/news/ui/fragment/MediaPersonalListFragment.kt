/*
 * Shows a paged list of media records for one id, choosing its layout from fragment arguments.
 * lazyInit reads the id and the anchor-homepage flag and wires click handling. It then picks
 * either the anchor adapter in a two-column staggered grid or the media adapter in a linear list
 * with autoPlay. Each getGroupList call collects one page from the view model, whose currentPage
 * decides whether that page replaces or extends the list. Load-more from the refresh layout
 * requests the next page, and like events from the bus patch matching rows in the linear list.
 */
package com.welmenia.media.news.ui.fragment

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaPersonalListBinding
import com.welmenia.media.news.ui.adapter.MediaAnchorAdapter
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.MediaPersonalListViewModel
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.EventLikeModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//个人媒体 公共组件
class MediaPersonalListFragment : BaseLazyFragment(R.layout.news_fragment_media_personal_list) {
    private val binding by viewBinding(NewsFragmentMediaPersonalListBinding::bind)
    /**
     * Lazy creation defers requireActivity until first use, which happens in lazyInit after the
     * fragment is attached.
     */
    private val mAdapter by lazy { MediaListAdapter(requireActivity(), lifecycle, isPersonal = true, fromSDCourt = true) }
    private val anchorAdapter by lazy { MediaAnchorAdapter() }

    private var mLinearLayoutManager: LinearLayoutManager? = null

    private val viewModel by viewModels<MediaPersonalListViewModel>()

    private var id: String? = null
    /**
     * Stays null when arguments are missing; since checks use == true or == false, null takes the
     * linear-list path but is skipped by the like-event handler.
     */
    var isUseAnchorHomepage: Boolean? = null

    override fun lazyInit() {
        id = arguments?.getString(KEY_ID)
        isUseAnchorHomepage = arguments?.getBoolean(KEY_ANCHOR_HOME_PAGE)
        binding.stateLayout.firstAndRetry {
            // Without an id there is nothing to load; fall back to the empty state shortly after.
            id?.let { getGroupList(it) } ?: runOnUIThread(500) { binding.stateLayout.showEmpty() }
        }
        // Runs after isUseAnchorHomepage is read, because the layout manager and adapter are
        // chosen from it.
        initRecycleView()
        if (isUseAnchorHomepage == true) {
            anchorAdapter.setOnItemClickListener { _, _, position ->
                val item = anchorAdapter.getItemOrNull(position)
                // Items whose jumpContentType equals "2" open the single-video screen with their
                // id and title; all others, including a null item, go through startDetails.
                if (item?.jumpContentType == "2") {
                    startVideoSingleTikTok {
                        withString("jumpId", item.id)
                        withString("jumpTitle", item.title)
                    }
                } else {
                    requireContext().startDetails("2",
                        jumpContentType = item?.jumpContentType,
                        jumpId = item?.id,
                        title = item?.title)
                }
            }
        } else {
            mAdapter.setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItemOrNull(position)
                requireContext().startDetails("2",
                    jumpContentType = item?.jumpContentType,
                    jumpId = item?.id,
                    title = item?.title)

            }
        }

        notifyInteractChanged()
    }

    private fun getGroupList(id: String) {
        lifecycleScope.launch {
            viewModel.getGroupList(id)
                .catch {
                    binding.refreshLayout.finishLoadMore(false)
                    // Only a failed first page replaces the screen with the error state; a failure
                    // on a later page just ends load-more unsuccessfully and keeps the rows
                    // already shown.
                    if (viewModel.currentPage <= 1) {
                        binding.stateLayout.showError()
                    }
                }
                .collect {
                    it.pages.also { pages ->
                        if (viewModel.currentPage >= pages) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                    // A page after the first is appended, while the first page replaces the list
                    // and decides between the empty and content states, for example a first load
                    // with currentPage 1 calls setList.
                    if (viewModel.currentPage > 1) {
                        if (isUseAnchorHomepage == true) {
                            anchorAdapter.addData(it.recordList ?: emptyList())
                        } else {
                            mAdapter.addData(it.recordList ?: emptyList())
                        }
                    } else {
                        if (isUseAnchorHomepage == true) {
                            anchorAdapter.setList(it.recordList)
                        } else {
                            mAdapter.setList(it.recordList)
                        }
                        if (it.recordList.isNullOrEmpty()) {
                            binding.stateLayout.showEmpty()
                        } else {
                            binding.stateLayout.showContent()
                        }
                    }
                    // Incremented only after a page is collected, so a failed request leaves
                    // currentPage unchanged and the next load-more asks for the same page again.
                    viewModel.currentPage++
                }
        }
    }

    private fun initRecycleView() {
        binding.refreshLayout.setOnLoadMoreListener {
            // When id is null, this passes an empty string to getGroupList.
            getGroupList(id.orEmpty())
        }
        val pool = RecyclerView.RecycledViewPool()
        // Keeps up to 20 recycled views for view type 0 in a pool owned by this fragment's
        // RecyclerView.
        pool.setMaxRecycledViews(0, 20)
        binding.recycleView.apply {
            setRecycledViewPool(pool)
            if (isUseAnchorHomepage == true) {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // Casting assumes the RecyclerView's parent supplies margin layout params; the
                // grid gets a 4dp margin on each side.
                val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.leftMargin = 4f.dp2px().toInt()
                layoutParams.rightMargin = 4f.dp2px().toInt()
                this.layoutParams = layoutParams
                adapter = anchorAdapter
            } else {
                mLinearLayoutManager = LinearLayoutManager(requireContext())
                layoutManager = mLinearLayoutManager
                adapter = mAdapter
                // autoPlay is attached only in the linear mode.
                autoPlay()
            }
        }
    }

    private fun notifyInteractChanged() {
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) { model ->
            if (isUseAnchorHomepage == false) {
                val record = mAdapter.data.firstOrNull { it.id == model.contentId }
                // The position is looked up before the null check, but it is used only when a
                // matching record exists.
                val itemPosition = mAdapter.getItemPosition(record)
                record?.let {
                    it.like = model.isLike
                    it.likeCount = model.likeCount
                    // Notifies with a payload instead of a plain change, so the adapter can apply
                    // a partial rebind for the updated like fields.
                    mAdapter.notifyItemChanged(itemPosition, "payload_interact")
                }
            }
        }
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_ANCHOR_HOME_PAGE = "anchorHomepage"

        /**
         * Packs the id and flag into the arguments that lazyInit reads back; a null id makes the
         * first load show the empty state instead of requesting data.
         */
        fun create(id: String?, isUseAnchorHomepage: Boolean): MediaPersonalListFragment = MediaPersonalListFragment().apply {
            arguments = bundleOf(
                KEY_ID to id,
                KEY_ANCHOR_HOME_PAGE to isUseAnchorHomepage

            )
        }
    }
}
