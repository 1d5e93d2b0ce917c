/*
 * Shows one vertical short video from a detail request keyed by mJumpId. A state layout moves
 * between loading, empty, error and content, and each result fills the player, title, author or
 * media group, and the like, comment, share, collect, fullscreen and screenshot controls.
 * mCurVideoModel stays null until the first result, so player callbacks from the base activity
 * send statistics only after data has loaded. Touches on the controller overlay go through a
 * gesture detector, and isCollect keeps the collect label, icon and next request in step.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.launch

/**
 * 竖屏短视频详情
 */
@PageWhitelist
@DetailsWhitelist
class VideoDetailTikTokActivity : BaseTikTokVideoFullActivity(R.layout.video_activity_video_detail_tiktok) {

    private val binding by viewBinding<VideoActivityVideoDetailTiktokBinding>()

    @JvmField
    var mJumpId: String? = null

    /**
     * Holds the most recent detail result. The statistics callbacks below skip reporting while it
     * is null.
     */
    private var mCurVideoModel: VideoDetailModel? = null

    /**
     * Starts false, is replaced in setupData by the server status, then takes the value passed to
     * each successful update. It is sent as the current state on the next collect request.
     */
    private var isCollect = false

    private val viewModel: VideoDetailViewModel by viewModels()

    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return binding.videoPlayer
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)

        // This tag uses the jump id before any data exists. setupData later sets the player's tag
        // again to the loaded video's id through the builder.
        binding.videoPlayer.setPlayTag(mJumpId)

        // The refresh handler is the retry path and asks for the same mJumpId again.
        binding.stateLayout.onRefresh {
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()
        //请求数据为空时展示空布局
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Every emitted result runs this block again. Each run makes a new IntegralManager and
        // sets up all views and listeners again, not only the first one.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            it.apply {
                mCurVideoModel = this
                // The integral tracker is tied to this activity's lifecycle and uses the
                // configured stay time.
                IntegralManager(
                    lifecycle, Configuration.getInstance().getStayTime()
                ).addIntegralReadNews(mJumpId)
                setupData(this)
                showResponsibility(this)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // The overlay play icon is hidden while playing, buffering, preparing or in error, and
            // shown only on pause. Other states leave its visibility unchanged.
            GSYVideoView.CURRENT_STATE_PLAYING, GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START, GSYVideoView.CURRENT_STATE_PREPAREING, GSYVideoView.CURRENT_STATE_ERROR -> binding.ivPlay.visibility =
                View.GONE
            GSYVideoView.CURRENT_STATE_PAUSE -> binding.ivPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Read from the player on each access rather than cached, so each report gets the duration
     * known at that moment.
     */
    private val mediaDuration: Int
        get() = binding.videoPlayer.duration

    override fun onPrepared() {
        super.onPrepared()
        //发送统计开始播放数据
        mCurVideoModel?.apply {
            StatisticsHelper.startVideo(id, title, mediaDuration)
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        //发送统计结束播放数据
        mCurVideoModel?.apply {
            // This also sends mCurrentPositionWhenPlaying from the base class as where playback
            // stopped. Auto-completion below sends only the duration.
            StatisticsHelper.stopVideoCompletion(
                id,
                title,
                mediaDuration,
                mCurrentPositionWhenPlaying
            )
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        //发送统计播放完成数据
        mCurVideoModel?.apply {
            StatisticsHelper.stopVideoAutoCompletion(id, title, mediaDuration)
        }
    }

    /**
     * Fills the screen for one loaded video and wires every control to that video's id and title.
     * Content type 2 is passed to the read count, share, like, comment and collect calls.
     */
    private fun setupData(videoData: VideoDetailModel) {
        //添加阅读量
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the read-count request is cancelled if the activity is
            // destroyed first.
            viewModel.addReadCount(videoData.id, 2)
        }
        binding.tvTitle.text = videoData.title
        binding.ivCover.loadBlurImage(videoData.thumbUrl(), radius = 25f)
        //内容体
        if (videoData.isMediaGroup()) {
            binding.ivMediaHead.visibility = View.VISIBLE
            binding.ivMediaHead.loadImage(
                videoData.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.tvName.text = videoData.groupName
            binding.llName.throttleClick {
                startDetails(
                    this@VideoDetailTikTokActivity,
                    "2",
                    "24",
                    videoData.groupId,
                    null,
                    videoData.groupName
                )
            }
        } else {
            binding.ivMediaHead.visibility = View.GONE
            binding.tvName.text = videoData.author
        }

        // Runs before the player is built and started.
        initFullscreen()

        //视频初始化
        GSYVideo.initTikTokVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(videoData.url))
            setPlayTag(videoData.id)
            setVideoTitle(videoData.title)
        }.build(binding.videoPlayer)

        binding.videoPlayer.startPlayLogic()

        //播放器内的分享回调
        binding.videoPlayer.setShareCallback {
            shareTiktok(
                this@VideoDetailTikTokActivity,
                videoData.id,
                2,
                ShareModel(
                    videoData.shareUrl,
                    videoData.shareTitle,
                    videoData.shareImageUrl,
                    videoData.shareDescription
                )
            )
        }

        //手势处理
        val gestureCompat = GestureDetectorCompat(
            binding.videoController.context,
            object : GestureDetector.SimpleOnGestureListener() {
                //双击
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A double tap reuses the like row's own click handling, so it behaves like
                    // tapping the like button.
                    binding.llLike.performClick()
                    return super.onDoubleTap(e)
                }

                //单击后是否确定不是双击事件
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // This fires only after the double-tap timeout passes with no second tap, so a
                    // double tap likes without also toggling playback.
                    binding.videoPlayer.togglePlay()
                    return super.onSingleTapConfirmed(e)
                }
            })
        //触摸事件交给手势检测
        binding.videoController.setOnTouchListener { _, event -> gestureCompat.onTouchEvent(event) }

        //点赞
        val updateHelper = LikeUpdateHelper(this, videoData.id, videoData.title, 2)
        // The helper is bound to the like row and its icon and count views. It starts from the
        // server's like state and count, or null when interactive data is missing.
        val likeHelper = LikeHelper(this, binding.llLike).apply {
            initView(7, videoData.interactiveModel?.status?.isLike(),
                videoData.interactiveModel?.statistics?.likeCount, binding.ivLike, binding.tvLikeNum, true)
            initEvent(videoData.isCanLike())
            setUpdateHelper(updateHelper)
        }
        //评论
        videoData.interactiveModel?.statistics?.commentCount.toString().formatNumberHandle()
            .let {
                // When the formatted count comes back empty, the label falls back to the plain
                // comment text.
                binding.tvCommentNum.text = if (it.isEmpty()) toText(R.string.video_comment) else it
            }
        binding.llComment.throttleClick {
            // A missing title is passed as an empty string. Comment permission and like permission
            // come from the loaded video.
            BottomCommentDialog.showComment(
                this@VideoDetailTikTokActivity,
                videoData.id,
                videoData.title ?: "",
                videoData.isComment,
                videoData.isCanLike(),
                2
            )
        }
        //分享
        binding.llShare.throttleClick {
            shareTiktok(
                this@VideoDetailTikTokActivity,
                videoData.id,
                2,
                ShareModel(
                    videoData.shareUrl,
                    videoData.shareTitle,
                    videoData.shareImageUrl,
                    videoData.shareDescription
                )
            )
        }
        //收藏
        isCollect = videoData.interactiveModel?.status?.isCollect() ?: false
        // The initial state uses a static icon. Later toggles animate the icon with the lottie
        // file instead.
        binding.tvCollect.text =
            toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
        binding.ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32)
        // Collecting requires login first. onStart shows a wait dialog, and both success and error
        // dismiss it. Only success changes isCollect, the label and the icon, so a failed request
        // leaves the old state.
        binding.llCollect.throttleClick {
            withLogin {
                lifecycleScope.launch {
                    viewModel.updateCollectStatus(
                        contentId = videoData.id,
                        contentType = 2,
                        sourceName = videoData.title ?: "",
                        isCollect = isCollect,
                        onSuccess = {
                            DialogManager.waitDismiss()
                            isCollect = it
                            binding.tvCollect.text =
                                toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
                            binding.ivCollect.execute("lottie/collect_douyin.json", isCollect, R.mipmap.icon_video_cllection_white_32)
                        },
                        onStart = { DialogManager.wait(this@VideoDetailTikTokActivity) },
                        onError = { DialogManager.waitDismiss() }
                    )
                }

            }
        }

        //全屏按钮
        binding.llFull.visibility = if (videoData.displayMode == 2) View.VISIBLE else View.GONE
        // The fullscreen button appears only when displayMode is 2, but its click handler is set
        // either way.
        binding.llFull.throttleClick { showFull() }

        binding.llScreen.throttleClick {
            //截图
            binding.videoPlayer.screenshot {
                // The bitmap captured from the current frame goes straight to the screenshot share
                // flow.
                shareScreenshot(this@VideoDetailTikTokActivity, bitmap = it)
            }
        }
    }

    private fun showResponsibility(videoData: VideoDetailModel) {
        var leftTitle = toText(R.string.txt_responsibility)
        val messageBody: String?
        if (videoData.isMediaGroup()) {
            messageBody = Configuration.getInstance().getDisclaimer()
        } else {
            leftTitle = toText(R.string.str_copyright_notice)
            messageBody = Configuration.getInstance().getCopyrightNotice()
        }
        messageBody?.let { rm ->
            if (rm.isNotEmpty()) {
                binding.tvResponsibility.apply {
                    text = leftTitle
                    visibility = View.VISIBLE
                    throttleClick {
                        // The dialog gets the same body text and title as the label.
                        ResponsibilityDialog.show(this@VideoDetailTikTokActivity, rm, leftTitle)
                    }
                }
            }
        }

    }
}
