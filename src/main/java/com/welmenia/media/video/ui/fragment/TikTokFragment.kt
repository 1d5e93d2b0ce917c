/*
 * Plays a vertical, swipeable feed of videos in a ViewPager2 and moves one shared
 * TikTokVideoPlayer into whichever page is selected. The list comes from the view model's
 * listUiState: page 1 replaces the list and jumps back to item 0, while later pages are appended.
 * The page-change callback sets currentPosition and starts playback, and reaching the last page
 * asks for more data. Player callbacks read currentPosition to report statistics and to show or
 * hide that page's play icon. Like events from the event bus update the matching item in place.
 * The callback is registered in lazyInit and removed in onDestroyView.
 */
package com.welmenia.media.video.ui.fragment

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.video.BaseTikTokVideoFullFragment
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentTiktokBinding
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokColumnViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_ERROR
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PREPAREING

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 抖音视频
 */

@ColumnWhitelist
@PageTypeWhitelist
class TikTokFragment : BaseTikTokVideoFullFragment(R.layout.video_fragment_tiktok) {

    private val binding: VideoFragmentTiktokBinding by viewBinding()
    private val viewModel by viewModels<TikTokColumnViewModel>()
    /** 当前播放的位置 */
    private var currentPosition = 0
    /** 记录上一个播放的位置 */
    private var prePosition: Int? = null
    /** 抖音监听 */
    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            /** 默认未滚动 */
            private var isScrolled = false

            // While a drag or settle is in progress, isScrolled is true, so onPageSelected can
            // tell a user swipe from a selection caused by data changes. prePosition keeps the
            // page that was showing before the swipe.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                        isScrolled = true
                        prePosition = currentPosition
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isScrolled = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // The playback position is read before the release below, so the outgoing video's
                // position survives for the statistics calls in onCompletion and onVideoPause.
                mCurrentPositionWhenPlaying =
                    mVideoPlayer.getCurrentPositionWhenPlaying()
                if (mVideoPlayer.getCurrentPlayer()
                        .isInPlayingState()
                ) {
                    mVideoPlayer.getCurrentPlayer()
                        .release()
                }
                // Selections that are not from a swipe are ignored, except page 0. This lets the
                // first video start after setList and currentItem = 0 with no swipe.
                if (isScrolled || position == 0) {
                    val model = mAdapter.getItem(position) as VideoDetailModel
                    currentPosition = position
                    // A model whose isSuccess is false gets no playback, and the shared player is
                    // released so nothing keeps playing behind it.
                    if (model.isSuccess) {
                        showVideoForAdapterPosition(position, model)
                    } else {
                        mVideoPlayer.getCurrentPlayer()
                            .release()
                    }
                    // More data is requested once per trip to the last page. For example, with 10
                    // items, landing on position 9 calls loadMore. isLoading then blocks repeat
                    // calls until listUiState emits again.
                    if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
                        viewModel.loadMore()
                        isLoading = true
                    }
                }
            }
        }
    /** 标记查询中 */
    private var isLoading = false
    /**
     * This is set from whether the last emitted page had any items, so an empty page stops further
     * loadMore calls.
     */
    private var isUseLoadmore = false

    private val mAdapter by lazy { TikTokAdapter() }
    /**
     * A single player instance is reused for every page. It is created on first use, and that
     * needs the fragment to be attached because of requireContext.
     */
    private val mVideoPlayer by lazy { TikTokVideoPlayer(requireContext()) }

    companion object {
        private const val PLAY_TAG = "TikTokFragment"
    }

    override fun init() {
        // This is the same tag given to the builder in showVideoForAdapterPosition, so both
        // settings refer to one player.
        mVideoPlayer.setPlayTag(PLAY_TAG)
    }

    override fun lazyInit() {
        // The refresh is requested first, then the adapter and callback are wired up before
        // results are collected.
        viewModel.refresh()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        lifecycleScope.launch {
            viewModel.listUiState.collectLatest { data ->
                when (data) {
                    is UiState.Success -> {
                        // Page 1 means a refresh. The whole list is replaced and the pager returns
                        // to the first item, which triggers playback through onPageSelected.
                        if (viewModel.page == 1) {
                            isUseLoadmore = data.model.isNotEmpty()
                            mAdapter.setList(data.model)
                            binding.recyclerView.currentItem = 0
                        } else {
                            isUseLoadmore = data.model.isNotEmpty()
                            isLoading = false
                            mAdapter.addData(data.model)
                        }
                    }
                    else -> {
                        // Any state other than Success clears isLoading, so a later visit to the
                        // last page can try loading again.
                        isLoading = false
                    }
                }
            }
        }
        // 点赞通知
        likeNotify()
    }

    /**
     * The base class drives its playback logic through this one shared player.
     */
    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return mVideoPlayer
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * 播放视频
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showVideoForAdapterPosition(currentPosition: Int, model: VideoDetailModel) {
        // GSY视频参数设置
        initFullscreen()

        // Build VideoOption
        val builder = GSYVideo.initTikTokVideoPlayerWithBuilder {
            // The model's url is turned into an absolute path before it is given to the player.
            setUrl(PathUtils.absolutePath(model.url))
            setPlayTag(PLAY_TAG)
            setVideoTitle(model.title)
            setPlayPosition(currentPosition)
        }
        // The builder options are applied to the shared player before playback starts, so the
        // previous video's settings are replaced.
        builder.build(mVideoPlayer)
        mVideoPlayer.startPlayLogic()

        // The player is only moved into the page when that page's ViewHolder is currently bound.
        // Otherwise this whole block, including the touch handlers, is skipped.
        findViewBindingForAdapterPosition(currentPosition)?.apply {
            // 添加布局
            val parent = mVideoPlayer.parent
            // A View can have only one parent, so the player is detached from the previous page
            // first. Without this, addView would throw. Index 1 places it above the container's
            // first child.
            if (parent != null) (parent as ViewGroup).removeView(mVideoPlayer)
            rlContainer.addView(mVideoPlayer, 1)

            // 全屏
            llFull.throttleClick {
                showFull()
            }

            llScreen.throttleClick {
                mVideoPlayer.screenshot {
                    shareScreenshot(
                        fragment = this@TikTokFragment,
                        bitmap = it
                    )
                }
            }

            // 暂停 播放 手势监听
            val coverGestureDetectorCompat =
                GestureDetectorCompat(
                    videoController.context,
                    object :
                        GestureDetector.SimpleOnGestureListener() {
                        // This fires only after the double-tap timeout has passed, so a double tap
                        // likes the video without also toggling playback.
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            mVideoPlayer.togglePlay()
                            return super.onSingleTapConfirmed(e)
                        }

                        // A double tap reuses the like button's own click handler.
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            // 点赞
                            llLike.performClick()
                            return super.onDoubleTap(e)
                        }
                    })
            videoController.setOnTouchListener { v, event ->
                coverGestureDetectorCompat.onTouchEvent(
                    event
                )
                // Returning true consumes every touch, so the detector sees each full gesture
                // sequence.
                true
            }
        }

        // The callback captures this model, and it is replaced on every selection, so sharing
        // always refers to the video that is playing.
        mVideoPlayer.setShareCallback {
            shareTiktok(requireContext(), model.id, 2, model.run {
                ShareModel(shareUrl, shareTitle, shareImageUrl, shareDescription)
            })
        }
        lifecycleScope.launch {
            // The read count uses content type 2, the same value passed to shareTiktok.
            viewModel.addReadCount(model.id, 2)
        }
        // The reward for reading is tied to the fragment lifecycle and to the configured stay
        // time.
        IntegralManager(
            lifecycle,
            Configuration.getInstance().getStayTime()
        ).addIntegralReadNews(model.id)
    }

    override fun onPrepared() {
        super.onPrepared()
        // getItemOrNull keeps this call from failing when the list has changed since playback
        // started.
        mAdapter.getItemOrNull(currentPosition)?.apply {
            StatisticsHelper.startVideo(id, title, mVideoPlayer.duration)
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mAdapter.getItemOrNull(currentPosition)?.apply {
            // This reports mCurrentPositionWhenPlaying, which this class last set in
            // onPageSelected.
            StatisticsHelper.stopVideoCompletion(
                id,
                title,
                mVideoPlayer.duration,
                mCurrentPositionWhenPlaying
            )
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
        mAdapter.getItemOrNull(currentPosition)?.apply {
            // Pausing reports the same completion statistics as onCompletion.
            StatisticsHelper.stopVideoCompletion(
                id,
                title,
                mVideoPlayer.duration,
                mCurrentPositionWhenPlaying
            )
        }
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // Preparing, playing, buffering and error all hide the play icon, and only a pause
            // shows it. Any other state leaves the icon as it is.
            CURRENT_STATE_PREPAREING, CURRENT_STATE_PLAYING, CURRENT_STATE_PLAYING_BUFFERING_START, CURRENT_STATE_ERROR -> {
                findViewBindingForAdapterPosition(currentPosition)?.apply {
                    ivPlay.visibility = View.GONE
                }
            }
            CURRENT_STATE_PAUSE -> {
                findViewBindingForAdapterPosition(currentPosition)?.apply {
                    ivPlay.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback refers to this fragment's state, so it is removed together with the view.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    private fun likeNotify() {
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        LiveEventBus
            .get("like_done", EventLikeModel::class.java)
            .observe(viewLifecycleOwner) {
                mAdapter.data
                    .firstOrNull { data -> data.id == it.contentId }
                    ?.let { target ->
                        val index = mAdapter.getItemPosition(target)
                        // A like value of true gives 1, while false or null gives 0.
                        target.interactiveModel?.status?._isLike = if (it.isLike == true) 1 else 0
                        // The like count is only overwritten when the event carries one.
                        it.likeCount?.let { count -> target.interactiveModel?.statistics?.setLikeCount(count) }
                        // The payload is passed so the adapter can do a partial bind of the
                        // interaction area instead of a full rebind.
                        mAdapter.notifyItemChanged(index, "payload_interact")
                    }
            }
    }

    /**
     * This returns null when the adapter has no RecyclerView or when no holder is bound at that
     * position, for example a page that is off screen.
     */
    private fun findViewBindingForAdapterPosition(position: Int): VideoItemTiktokBinding? {
        val viewHolder =
            mAdapter.recyclerViewOrNull?.findViewHolderForAdapterPosition(position)
        val itemView = viewHolder?.itemView
        // bind wraps the views that already exist. It does not inflate new ones.
        return VideoItemTiktokBinding.bind(itemView ?: return null)
    }
}
