/*
 * Shows a vertically paged list of short videos in a ViewPager2 and plays one shared
 * TikTokVideoPlayer inside whichever page is selected. onCreate passes the jump and node ids to
 * TikTokViewModel, starts the first load, and collects listUiState. Page 1 replaces the adapter
 * list and later pages are appended. The page-change callback saves and releases the current
 * playback, moves the player into the newly selected page, wires that page's buttons and gestures,
 * and requests the next page when the last item is reached. Player callbacks feed statistics and
 * the play icon, and a "like_done" event subscription writes like state back into the adapter
 * items.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityTiktokBinding
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class TikTokActivity : BaseTikTokVideoFullActivity(R.layout.video_activity_tiktok) {
    private val binding by viewBinding<VideoActivityTiktokBinding>()
    private val viewModel by viewModels<TikTokViewModel>()

    private val mAdapter by lazy { TikTokAdapter() }

    /**
     * Index of the page whose video is shown. onPrepared, onCompletion and onStateChanged use it
     * to find the item and its view.
     */
    private var currentPosition: Int = 0
    /**
     * Holds currentPosition as it was when a drag or settle began.
     */
    private var prePosition: Int? = null
    internal var isUseLoadmore: Boolean = false //是否使用了加载更多
    @JvmField
    var jumpId: String? = null
    @JvmField
    var nodeComponentContentId: String? = null

    /**
     * One player instance is moved from page to page instead of creating one per item. It is lazy,
     * so it is built on first use with the activity as its context.
     */
    private val mVideoPlayer: TikTokVideoPlayer by lazy { TikTokVideoPlayer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        mVideoPlayer.setPlayTag(PLAY_TAG)
        viewModel.apply {
            // Both ids are assigned before refresh(), so the first request already carries them.
            videoId = jumpId
            this.nodeComponentContentId = this@TikTokActivity.nodeComponentContentId
            refresh()
        }
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        lifecycleScope.launch {
            viewModel.listUiState.collectLatest { uiState ->
                if (uiState is UiState.Success) {
                    val list = uiState.model
                    if (viewModel.page == 1) {
                        // An empty page turns load-more off, so no further requests are sent after
                        // the list is exhausted.
                        isUseLoadmore = list.isNotEmpty()
                        mAdapter.setList(list)
                        // Position 0 is accepted by onPageSelected even without a scroll, so the
                        // first video can start without a user gesture.
                        binding.recyclerView.setCurrentItem(0)
                    } else {
                        isUseLoadmore = list.isNotEmpty()
                        isLoading = false
                        mAdapter.addData(list) //第2页需要添加
                    }
                } else {
                    // Any non-success state also clears the flag, so after a failed load the last
                    // item can trigger another request when it is selected again.
                    isLoading = false
                }
            }
        }
        likeNotify()

    }

    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return mVideoPlayer
    }

    override fun isAutoBackgroundPlay() = GSYVideo.isAutoBackgroundPlay()

    private var isLoading = false //滑动加载更多是否加载状态

    private val mOnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        // True only while a drag or settle is in progress. Selections that arrive without one are
        // ignored unless they are for position 0.
        private var isScrolled: Boolean = false

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING,
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    isScrolled = true
                    prePosition = currentPosition
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                    isScrolled = false
                }
                else -> Unit
            }
        }

        override fun onPageSelected(position: Int) {
            //释放之前先保存播放位置
            mCurrentPositionWhenPlaying = mVideoPlayer.currentPositionWhenPlaying;
            if (mVideoPlayer.currentPlayer.isInPlayingState) {
                mVideoPlayer.currentPlayer.release()
            }
            if (isScrolled || position == 0) {
                currentPosition = position
                val data = mAdapter.getItem(position)
                // Items that did not load successfully get no video, and the player is released so
                // nothing keeps playing behind them.
                if (data.isSuccess) {
                    showVideoForAdapterPosition(position, data)
                } else
                    mVideoPlayer.currentPlayer.release()
                if (isUseLoadmore) {
                    if (!isLoading) {
                        // More data is requested only on the last item, and isLoading blocks
                        // repeat requests until the collector receives a new state and clears it.
                        if ((mAdapter.itemCount - 1) == position) {
                            isLoading = true
                            viewModel.loadMore()
                        }
                    }
                }
            }
        }
    }

    private fun showVideoForAdapterPosition(position: Int, data: VideoDetailModel) {
        // The player is configured and started first, and only then moved into the page's view, so
        // the page shows a player that is already running for this item.
        initFullscreen()
        GSYVideo.initTikTokVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(data.url))
            setPlayTag(PLAY_TAG)
            setVideoTitle(data.title)
            setPlayPosition(position)
        }.build(mVideoPlayer)
        mVideoPlayer.startPlayLogic()
        findViewBindingForAdapterPosition(position)?.run {
            // A View can have only one parent, so the player is detached from the previous page
            // before addView.
            if (mVideoPlayer.parent != null)
                (mVideoPlayer.parent as ViewGroup).removeView(mVideoPlayer)
            // Index 1 places the player above the container's first child and below the rest.
            rlContainer.addView(mVideoPlayer, 1)
            llFull.throttleClick {
                showFull()
            }
            llScreen.throttleClick {
                mVideoPlayer.screenshot { bitmap ->
                    shareScreenshot(this@TikTokActivity, bitmap = bitmap)
                }
            }
            //双击事件
            val doubleClickListener = object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A double tap reuses the like button's own click handling instead of
                    // duplicating it.
                    llLike.performClick()
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // 处理单击事件
                    mVideoPlayer.togglePlay()
                    return super.onSingleTapConfirmed(e)
                }
            }
            val mGestureDetector = GestureDetectorCompat(videoController.context, doubleClickListener)
            videoController.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    mGestureDetector.onTouchEvent(event)
                    // Returning true consumes every event, so the detector sees each complete
                    // gesture sequence on the video area.
                    return true
                }
            })
        }
        // The callback captures this item's data and is replaced each time a new page is shown.
        mVideoPlayer.setShareCallback {
            shareTiktok(
                this,
                data.id,
                2,
                ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
            )
        }
        lifecycleScope.launch {
            viewModel.addReadCount(data.id, 2)
        }
        // A new IntegralManager is created for each video shown, bound to the activity lifecycle
        // and the configured stay time.
        IntegralManager(lifecycle, Configuration.getInstance().getStayTime())
            .addIntegralReadNews(data.id)
    }

    override fun onPrepared() {
        super.onPrepared()
        // getItemOrNull skips the statistics call when currentPosition has no item, for example
        // before any data has loaded.
        mAdapter.getItemOrNull(currentPosition)?.apply {
            StatisticsHelper.startVideo(id, title, mVideoPlayer.duration)
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mAdapter.getItemOrNull(currentPosition)?.apply {
            StatisticsHelper.stopVideoCompletion(id, title, mVideoPlayer.duration, mCurrentPositionWhenPlaying)
        }
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // Only the page at currentPosition is updated. If its view is not laid out, the lookup
            // returns null and nothing changes.
            1, 2, 3, 7 -> {
                findViewBindingForAdapterPosition(currentPosition)?.run {
                    ivPlay.visibility = View.GONE
                }
            }
            5 -> {
                findViewBindingForAdapterPosition(currentPosition)?.run {
                    ivPlay.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering removes the callback, which is a member of this activity, from the pager.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    /**
     * 通过position得到ViewBinding
     */
    private fun findViewBindingForAdapterPosition(position: Int): VideoItemTiktokBinding? {
        // Returns null when the adapter is not attached or the holder for the position is not
        // currently laid out. Each call binds a fresh binding over the existing item view.
        return mAdapter.recyclerViewOrNull?.findViewHolderForAdapterPosition(position)?.itemView?.run {
            VideoItemTiktokBinding.bind(this)
        }
    }

    private fun likeNotify() {
        // Observed with this activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this, Observer { msg ->
            //获取当前position找到对应 position的点赞样式进行修改
            var model = mAdapter.data.find { it.id == msg.contentId }
            val position = mAdapter.getItemPosition(model)
            if (model != null) {
                // Like status is stored as 1 for liked and 0 otherwise, so a null isLike counts as
                // not liked.
                model.interactiveModel?.status?._isLike = if (msg.isLike == true) 1 else 0
                msg.likeCount?.let { model.interactiveModel?.statistics?.setLikeCount(it) }

                //点完赞去修改item界面ui显示样式
                mAdapter.notifyItemChanged(position, "payload_interact")
            }
        })
    }

    companion object {
        /**
         * The same tag is set on the player in onCreate and on each builder, so playback is
         * matched to this screen.
         */
        private const val PLAY_TAG = "TikTokActivity"
    }
}
