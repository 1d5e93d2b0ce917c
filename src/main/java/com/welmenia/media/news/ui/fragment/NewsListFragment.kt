/*
 * Shows one column's paged list of content components and keeps it in step with NewsListViewModel
 * through LiveData observers. lazyInit sets the loading look, starts the first load, may show a
 * column ad and subscribes to app-wide like, vote, follow and collect events. init wires
 * pull-to-refresh, the load-more footer, a layout manager chosen by column type, and the observers
 * that replace or append list data. Three scroll listeners run off the same RecyclerView: one
 * feeds ScrollCalculatorHelper for video autoplay, one fades the background over the first 100dp,
 * and one scrolls hot-video rows along. Event handlers change items in place and request
 * "payload_interact" partial rebinds.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.findFirstVisibleItemPosition
import com.welmenia.media.extensions.findLastVisibleItemPosition
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.scrollToPositionCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentArticleBinding
import com.welmenia.media.news.ui.loadingType
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.utils.ComponentGridLayoutManager
import com.welmenia.media.news.viewmodels.NewsListViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.setDividerFromStartIndex
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.model.EventVoteBean
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.widget.ViewPagerFxTouchListener
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter

@ColumnWhitelist
@PageTypeWhitelist
class NewsListFragment : BaseListControllerFragment(R.layout.news_fragment_article) {

    companion object {
        /**
         * Scroll distance in dp over which the refresh layout's background goes from transparent
         * to fully opaque.
         */
        private const val DEFAULT_SCALE_HEIGHT = 100f
    }

    /**
     * Built in init; the load-state observer writes into it, so it must exist before that LiveData
     * emits.
     */
    private lateinit var helper: QuickAdapterHelper
    internal val binding by viewBinding<NewsFragmentArticleBinding>()
    /**
     * Created in init and read by the event-bus handlers and every scroll listener.
     */
    lateinit var mAdapter: CommonStyleAdapter
    private val viewModel by viewModels<NewsListViewModel>()
    @JvmField
    var jumpContentType: String? = null
    @JvmField
    var jumpId: String? = null
    @JvmField
    var jumpTitle: String? = null

    override fun lazyInit() {

        // The gray layer applies only when the configured value exists and contains this column's
        // id; a null result from the safe call compares unequal to true, so no gray is set.
        if (Configuration.getInstance().getAshNodeId()?.contains(jumpId) == true) {
            GrayManager.setLayerGrayType(binding.root)
        }

        binding.stateLayout.setLoadingLayout(loadingType(jumpContentType))
        // The block runs viewModel.refresh, the same entry point used by pull-to-refresh and the
        // footer's retry.
        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }

        // The ad dialog is shown only for a non-null, non-empty column id.
        jumpId?.let {
            if (it.isNotEmpty()) {
                ColumnAdDialog.show(this, it)
            }
        }

        // 监听
        notifyDataChanged()

    }

    override fun init() {
        // Copies the column id into the view model before any refresh is triggered from this
        // method.
        viewModel.mJumpId = jumpId

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // Stops the pull-to-refresh indicator once the view model reports a refresh has ended.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }

        // It is registered before the helper is built below, and it relies on no value arriving
        // before then.
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            helper.trailingLoadState = it
        }

        // The trailing lambda lets adapter rows report a tab choice back through onApplyTabClick.
        mAdapter = CommonStyleAdapter(requireActivity(), this, jumpId, jumpTitle) { onApplyTabClick(it) }

        // Wraps the adapter with a load-state footer whose load-more and retry call the view
        // model; enableLoadMore is read once here, so it reflects the refreshing state only at
        // build time.
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(
                onLoadMore = {
                    viewModel.loadMore()
                },
                onRetry = {
                    viewModel.refresh()
                },
                enableLoadMore = binding.refreshLayout.isRefreshing.not(),
            ).build()

        // 分页监听
        helper.trailingLoadStateAdapter?.preloadSize = 1

        // helper.adapter includes the footer; setting mAdapter directly would leave the load-state
        // row out.
        binding.recyclerView.adapter = helper.adapter
        binding.recyclerView.setHasFixedSize(true)

        // A private pool that keeps up to 20 recycled holders of view type 0, plus a cache of up
        // to 100 off-screen holders that can be reused without rebinding.
        val mRecycledViewPool = RecyclerView.RecycledViewPool()
        mRecycledViewPool.setMaxRecycledViews(0, 20)
        binding.recyclerView.setRecycledViewPool(mRecycledViewPool)
        binding.recyclerView.setItemViewCacheSize(100)

        // All three listeners are removed again in onDestroyView.
        binding.recyclerView.addOnScrollListener(mVideoPlayerOnScrollListener)
        binding.recyclerView.addOnScrollListener(mBackgroundOnScrollListener)
        binding.recyclerView.addOnScrollListener(mHorizontalOnScrollListener)
        // Transparent so the color the background listener sets on refreshLayout shows through.
        binding.recyclerView.setBackgroundColor(0)

        // Picks the layout manager from columnType and adds spacing from
        // firstGridAndStaggeredIndex on; MMKVTenantOwner.uiStyle 2 switches to a variant with a
        // zero second spacing and an extra trailing value, e.g. type 3 outside style 2 passes 5dp,
        // 1dp, true, the index and 5dp.
        viewModel.typeLiveData.observe(viewLifecycleOwner) {
            when (it.columnType) {
                1 -> {
                    binding.recyclerView.layoutManager = ComponentGridLayoutManager(requireContext(), 2, mAdapter)
                    if (MMKVTenantOwner.uiStyle == 2) {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(1f).toInt(),
                            dp2px(0f).toInt(),
                            true,
                            it.firstGridAndStaggeredIndex,
                            dp2px(8f).toInt()
                        )
                    } else {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(1f).toInt(),
                            dp2px(1f).toInt(),
                            false,
                            it.firstGridAndStaggeredIndex
                        )
                    }
                }
                3 -> {
                    // Two vertical columns whose items can differ in height.
                    binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    if (MMKVTenantOwner.uiStyle == 2) {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(8f).toInt(),
                            dp2px(0f).toInt(),
                            true,
                            it.firstGridAndStaggeredIndex,
                            dp2px(8f).toInt()
                        )
                    } else {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(5f).toInt(),
                            dp2px(1f).toInt(),
                            true,
                            it.firstGridAndStaggeredIndex,
                            dp2px(5f).toInt()
                        )
                    }
                }
                4 -> {
                    // Same two-span grid as type 1 but with the wider spacing used by type 3.
                    binding.recyclerView.layoutManager = ComponentGridLayoutManager(requireContext(), 2, mAdapter)
                    if (MMKVTenantOwner.uiStyle == 2) {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(8f).toInt(),
                            dp2px(0f).toInt(),
                            true,
                            it.firstGridAndStaggeredIndex,
                            dp2px(8f).toInt()
                        )
                    } else {
                        binding.recyclerView.setDividerFromStartIndex(
                            dp2px(5f).toInt(),
                            dp2px(1f).toInt(),
                            true,
                            it.firstGridAndStaggeredIndex,
                            dp2px(5f).toInt()
                        )
                    }
                }
                else -> {
                    // Every other column type gets a plain vertical list with no divider call.
                    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
            }
            // Top margin is 8dp only under uiStyle 2 when firstBannerBackgroundIndex is not 0,
            // e.g. an index of 3 gives 8dp and 0 gives 0dp; reassigning layoutParams makes the
            // change take effect.
            val layoutParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin =
                if (MMKVTenantOwner.uiStyle == 2) {
                    if (it.firstBannerBackgroundIndex == 0) dp2px(0f).toInt() else dp2px(8f).toInt()
                } else {
                    dp2px(0f).toInt()
                }
            binding.recyclerView.layoutParams = layoutParams
        }

        // A first page replaces the whole list; the adapter's hot video pool is cleared first,
        // then initFirstPlay checks the top row for autoplay.
        viewModel.firstListLiveData.observe(viewLifecycleOwner) { list ->
            runOnUIThread {
                binding.stateLayout.showContent()
                mAdapter.clearHotVideoPool()
                mAdapter.submitList(list)
                initFirstPlay()
            }

        }
        // Later pages are appended without touching existing rows.
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) { list ->
            runOnUIThread {
                mAdapter.addAll(list)
            }
        }

        viewModel.layerLiveData.observe(viewLifecycleOwner) {
            // A null layer is ignored, and the floating view is shown only when the layer has a
            // singleModel.
            it ?: return@observe
            it.singleModel?.let { mSingleModel ->

                layerFragmentFx.show()
                layerFragmentFx.updateViewContent {
                    val btn_layer: AppCompatImageView? = it.getViewOrNull(R.id.btn_layer)
                    val iv_live_status: AppCompatImageView? = it.getViewOrNull(R.id.iv_live_status)
                    btn_layer?.loadImage(mSingleModel.layerImg)
                    // The live badge is visible only when isLive() holds and liveStatus is exactly
                    // "2"; every other status hides it.
                    if (mSingleModel.liveStatus.isLive()) {
                        if (mSingleModel.liveStatus == "2") {
                            iv_live_status?.visibility = View.VISIBLE
                            iv_live_status?.loadImage(R.drawable.icon_label_live)
                        } else {
                            iv_live_status?.visibility = View.GONE
                        }
                    } else {
                        iv_live_status?.visibility = View.GONE
                    }

                    // Throttled so repeated taps do not open the details page several times.
                    btn_layer?.throttleClick {
                        startDetails(
                            context = requireContext(),
                            jumpType = mSingleModel.jumpType,
                            jumpContentType = mSingleModel.jumpContentType,
                            jumpId = mSingleModel.jumpId,
                            jumpUrl = mSingleModel.jumpUrl,
                            jumpTitle = mSingleModel.title,
                            batchCode = mSingleModel.batchCode,
                        )
                    }
                }
            }
        }

        // Tab results replace the list like a first page but leave the hot video pool as it is.
        viewModel.applyTabLiveData.observe(viewLifecycleOwner) {
            runOnUIThread {
                binding.stateLayout.showContent()
                mAdapter.submitList(it)
                initFirstPlay()
            }

        }
    }

    /**
     * Only view types 1001, 28 and 31 take part in scroll-driven playback.
     */
    private fun isCanScrollPlayComponent(it: Int): Boolean {
        return when (mAdapter.getItemViewType(it)) {
            1001,
            28,
            31 -> {
                true
            }
            else -> false
        }
    }

    /**
     * Posted to the root so it runs after the new list is laid out; when the first visible row is
     * position 0 and playable, it feeds the helper a scroll and an idle state, so the top item
     * gets the playback check without the user scrolling.
     */
    fun initFirstPlay() {
        binding.root.post {
            val x = binding.recyclerView.findFirstVisibleItemPosition()
            if (x == 0) {
                if (isCanScrollPlayComponent(x)) {
                    mScrollCalculatorHelper.onScrolled(1)
                    mScrollCalculatorHelper.onScrollStateChanged(binding.recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        }
    }

    private fun notifyDataChanged() {

        // Compares only the first entry of each row's dataList with the event's contentId; every
        // matching row is updated and rebound with the interaction payload.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) {
            mAdapter.items.forEachIndexed { index, componentStyleModel ->
                val componentModel = componentStyleModel.propValue.dataList?.getOrNull(0)
                if (componentModel?.jumpId == it.contentId) {
                    binding.recyclerView.notifyChanged {
                        componentModel?.liked = it.isLike
                        componentModel?.likesCount = it.likeCount
                        mAdapter.notifyItemChanged(index, "payload_interact")
                    }
                }
            }
        }

        LiveEventBus.get("vote_done", EventVoteBean::class.java).observe(viewLifecycleOwner) {
            // it.position is used as a direct index. If the list was replaced after the vote event
            // was posted, it can point at a different row or fall out of range, and an
            // out-of-range position is skipped.
            val item = mAdapter.items.getOrNull(it.position)?.propValue?.dataList?.find { item ->
                item.nodeComponentContentId == it.contentId
            }
            // The count is stored as text: "12" becomes "13", while null or a non-number such as
            // "1.2k" becomes "1"; the row at the event's position is then rebound.
            item?.let { dataList ->
                binding.recyclerView.notifyChanged {
                    runOnUIThread {
                        dataList.liked = true
                        val likesCount = dataList.likesCount
                        val toIntOrNull = likesCount?.toIntOrNull()
                        if (likesCount == null || toIntOrNull == null) {
                            dataList.likesCount = "1"
                        } else {
                            dataList.likesCount = (toIntOrNull + 1).toString()
                        }
                        mAdapter.notifyItemChanged(it.position, "payload_interact")
                    }
                }
            }

        }

        // Updates every entry of every row whose groupId matches, but requests no rebind, so the
        // new follow state appears when the row is next bound.
        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(viewLifecycleOwner) {
            mAdapter.items.forEachIndexed { index, componentStyleModel ->
                val componentModel = componentStyleModel.propValue.dataList
                componentModel?.forEach { item ->
                    if (item.groupId == it.contentId) {
                        item.groupIsFans = it.isFollow
                    }
                }
            }
        }

        // Matches on the first dataList entry like the like handler and rebinds each matching row.
        LiveEventBus.get("event_collect", EventCollectModel::class.java).observe(viewLifecycleOwner) {
            mAdapter.items.forEachIndexed { index, componentStyleModel ->
                val componentModel = componentStyleModel.propValue.dataList?.getOrNull(0)
                if (componentModel?.jumpId == it.contentId) {
                    binding.recyclerView.notifyChanged {
                        componentModel?.collected = it.isCollect
                        mAdapter.notifyItemChanged(index, "payload_interact")
                    }
                }
            }
        }
    }

    // 滚动控制
    private val mScrollCalculatorHelper by lazy { ScrollCalculatorHelper() }

    /**
     * scrollY is the running total of dy; lastScrollY holds the value left by the previous scroll
     * event, clamped while below the fade height.
     */
    private var scrollY: Int = 0
    private var lastScrollY: Int = 0

    /**
     * Scroll offset clamped to the range from 0 to the fade height, used to compute the background
     * alpha.
     */
    private var mScrollY: Int = 0

    //全局浮层
    private val layerFragmentFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper.Builder().apply {
            setLayout(R.layout.news_layer_layout)
            setDisplayMode(FxDisplayMode.Normal)
            setEnableScrollOutsideScreen(false)
            setEnableLog(AppUtils.isAppDebug(), "layer")
            setBorderMargin(
                dp2px(16f),
                dp2px(8f),
                dp2px(16f),
                dp2px(8f)
            )
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setEdgeOffset(10f)
            setTouchListener(ViewPagerFxTouchListener(binding.recyclerView))
        }.build().toControl(this)
    }

    /**
     * Stores the chosen status before requesting data, so the request uses it; results come back
     * through applyTabLiveData.
     */
    fun onApplyTabClick(handleStatus: Int) {
        viewModel.applyHandleStatus = handleStatus
        viewModel.getApplyDataByType(false)
    }

    /**
     * Forwards state changes to the helper unchanged; on scroll it reports the visible span when
     * the first visible row is playable, otherwise when the last one is, e.g. rows 3 to 6 pass 3.
     */
    private val mVideoPlayerOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition = binding.recyclerView.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = binding.recyclerView.findLastVisibleItemPosition()
            // Bounds checks keep getItemViewType from being called with -1 or a position past the
            // adapter's items.
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mAdapter.itemCount) {
                if (isCanScrollPlayComponent(firstVisibleItemPosition)) {
                    mScrollCalculatorHelper.onScrolled(lastVisibleItemPosition - firstVisibleItemPosition)
                    return
                }
            }
            if (lastVisibleItemPosition < 0) return
            if (lastVisibleItemPosition >= mAdapter.itemCount) return
            if (isCanScrollPlayComponent(lastVisibleItemPosition)) {
                mScrollCalculatorHelper.onScrolled(lastVisibleItemPosition - firstVisibleItemPosition)
            }
        }
    }

    /**
     * Scrolls each visible hot-video row with isSlideFollow set by the list's dy; the range
     * excludes the last visible position.
     */
    private val mHorizontalOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition = binding.recyclerView.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = binding.recyclerView.findLastVisibleItemPosition()
            for (index in firstVisibleItemPosition until lastVisibleItemPosition) {
                val mItem = mAdapter.getItem(index)
                if (mItem?.componentCode == "component_hot_video") {
                    if (mItem.propValue.isSlideFollow == true) {
                        mAdapter.scrollByPosition(index, dy)
                    }
                }
            }
        }
    }

    private val mBackgroundOnScrollListener = object : RecyclerView.OnScrollListener() {

        // Assuming 3 pixels per dp, the fade height is 300px; a total of 150px gives alpha 0.5.
        // Once lastScrollY reaches 300 the color stops changing, and sy is then unclamped, so
        // scrolling back below 300 resumes the fade on the next event.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollY += dy

            var sy = scrollY
            if (lastScrollY < dp2px(DEFAULT_SCALE_HEIGHT)) {

                sy = sy.coerceAtMost(dp2px(DEFAULT_SCALE_HEIGHT).toInt())

                mScrollY = sy.coerceAtMost(dp2px(DEFAULT_SCALE_HEIGHT).toInt())
                if (mScrollY < 0) {
                    mScrollY = 0
                }
                val mAlpha: Float = mScrollY * 1.0f / dp2px(DEFAULT_SCALE_HEIGHT).toInt()

                val backgroundColor = toColorInt(R.color.windowBackgroundColor).applyAlpha(mAlpha)
                binding.refreshLayout.setBackgroundColor(backgroundColor)
            }

            lastScrollY = sy
        }
    }

    /**
     * Scrolls to the top when the list can still move up; if it is already at the top, triggers a
     * refresh instead.
     */
    override fun onReturnTop() {
        binding.recyclerView.notifyChanged {
            if (binding.recyclerView.canScrollVertically(-1)) {
                binding.recyclerView.scrollToPositionCompat(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The listeners are fields that outlive the view, so they are detached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeOnScrollListener(mVideoPlayerOnScrollListener)
        binding.recyclerView.removeOnScrollListener(mBackgroundOnScrollListener)
        binding.recyclerView.removeOnScrollListener(mHorizontalOnScrollListener)
    }
}
