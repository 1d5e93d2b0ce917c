package com.welmenia.media.video.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * @description 短视频详情
 **/
@PageWhitelist
@DetailsWhitelist
class VideoDetailActivity :
    BaseVideoFullActivity<HeadVideoPlayer>(R.layout.video_activity_video_detail) {

    private val binding: VideoActivityVideoDetailBinding by viewBinding()
    private val viewModel: VideoDetailViewModel by viewModels()
    /**
     * Assigned only in the result observer, so any access before the first result throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurVideoModel: VideoDetailModel
    lateinit var mCommentManager: CommentManager

    /**
     * Identifies the video to load and is also used as the player's play tag and the read-points
     * id.
     */
    @JvmField
    var mJumpId: String? = null

    /**
     * The CommentManager is created before the result observer is registered, because the
     * observer's init steps and the comment bus listener both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.statusBar.showStatusBarCompat(false)
        binding.titleBar.setSystemPadding()
        binding.titleBar.setOnBackListener { finish() }

        //播放器
        binding.videoPlayer.setPlayTag(mJumpId)

        //加载状态
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()

        //结果数据
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        mCommentManager = CommentManager(this)
        // This body runs again on every emission of result, so each emission rebinds the views and
        // the player, creates a new IntegralManager, adds another read count and starts another
        // interaction-status collection.
        viewModel.result.observe(this) { model ->
            binding.stateLayout.showContent()
            //赠送积分(阅读积分)
            IntegralManager(
                lifecycle,
                Configuration.getInstance().getStayTime(),
            ).addIntegralReadNews(mJumpId)
            // Must be assigned before initVideoPlayer, because getGSYVideoOptionBuilder and the
            // statistics callbacks read this field.
            mCurVideoModel = model
            initViews(model)
            initVideoPlayer(model)
            initCommentList(model)
            initInteractModule(model)
        }

        //发表评论
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                // A successful comment post elsewhere only reloads the list here; the bottom bar
                // counts are not refetched.
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(model: VideoDetailModel) {
        binding.titleView.text = model.title
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)

        //copyright
        copyright(model)
        //tag
        binding.tvTag.text = if (model.isMediaGroup()) model.groupName else model.author

        // addReadCount is called inside a coroutine, so it suspends; tying it to lifecycleScope
        // cancels it if the activity is destroyed first.
        lifecycleScope.launch {
            viewModel.addReadCount(model.id, 2)
        }
    }

    /*** 生成copyright **/
    private fun copyright(model: VideoDetailModel) {

        var title: String? = toText(R.string.txt_responsibility)
        val content: String?
        if (model.isMediaGroup()) {//厂商
            content = Configuration.getInstance().getDisclaimer()
        } else {
            title = toText(R.string.str_copyright_notice)
            content = Configuration.getInstance().getCopyrightNotice() //版权声明
        }

        // When the configured text is null or empty, tvResponsibility is left as the layout
        // defines it and no click handler is attached.
        if (!content.isNullOrEmpty()) {
            binding.tvResponsibility.apply {
                text = title
                visibility = View.VISIBLE
                throttleClick {
                    ResponsibilityDialog.show(this@VideoDetailActivity, content, title)
                }
            }
        }
    }

    override fun getGSYVideoPlayer(): HeadVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Reads mCurVideoModel, so it is only valid after the first result. The url is resolved
     * through PathUtils.absolutePath, and the play tag here is the model id rather than mJumpId.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurVideoModel.url))
            setVideoTitle(mCurVideoModel.title)
            setPlayTag(mCurVideoModel.id)
        }
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * The player's duration, read at the time each statistics callback fires.
     */
    private fun getMediaDuration() = binding.videoPlayer.duration

    override fun onPrepared() {
        super.onPrepared()
        StatisticsHelper.startVideo(
            mCurVideoModel.id,
            mCurVideoModel.title,
            getMediaDuration()
        )
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        StatisticsHelper.stopVideoAutoCompletion(
            mCurVideoModel.id,
            mCurVideoModel.title,
            getMediaDuration()
        )
    }

    /**
     * Unlike the auto-completion report, this one also passes the inherited position captured
     * while the video was playing.
     */
    override fun onCompletion() {
        super.onCompletion()
        StatisticsHelper.stopVideoCompletion(
            mCurVideoModel.id,
            mCurVideoModel.title,
            getMediaDuration(),
            mCurrentPositionWhenPlaying
        )
    }

    private fun initVideoPlayer(model: VideoDetailModel) {
        // Runs after mCurVideoModel is set. The cover falls back to the 16:9 placeholder while
        // thumbUrl loads.
        initVideoBuilderMode()
        binding.videoPlayer.loadCoverImage(
            model.thumbUrl(),
            R.mipmap.pic_placeholder_16_9
        )
        // Posting puts startPlayLogic on the view's message queue, so playback starts after the
        // current observer callback has finished.
        binding.videoPlayer.post { binding.videoPlayer.startPlayLogic() }
        // The player's share button uses shareTiktok, while the bottom bar's share action uses
        // shareContent; both get the same ShareModel built from the model's share fields.
        binding.videoPlayer.setShareCallback {
            shareTiktok(
                this,
                model.id,
                2,
                ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription)
            )
        }
    }

    private fun initCommentList(model: VideoDetailModel) {
        // Pull-to-refresh and the discuss state layout's retry both call the same refresh, and
        // onCommentFinishRefresh ends the pull animation.
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        mCommentManager.apply {
            // Whether commenting and liking are offered comes from the model's isComment flag and
            // isCanLike().
            bindCommonView(
                binding.comment,
                model.id,
                model.isComment,
                2,
                model.isCanLike()
            )
            // Turns CommentManager outcomes into stateLayoutDiscuss states, which are separate
            // from the page-level stateLayout.
            setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
                override fun onCommentError(e: Throwable) {
                    binding.stateLayoutDiscuss.showError()
                }

                override fun onCommentFinishRefresh() {
                    binding.refreshLayout.finishRefresh()
                }

                override fun onCommentEmpty() {
                    binding.stateLayoutDiscuss.showEmpty()
                }

                override fun onCommentContentView() {
                    binding.stateLayoutDiscuss.showContent()
                }
            })
        }

        //初始加载
        binding.stateLayoutDiscuss.onRefresh { _, _ ->
            mCommentManager.refresh()
        }
            .showLoading()
    }

    private fun initInteractModule(model: VideoDetailModel) {
        lifecycleScope.launch {
            // Any upstream error is swallowed by catch, so on failure the bottom bar is never
            // configured. collectLatest cancels the handling of an earlier emission when a newer
            // one arrives.
            DefaultApi.getInteractionStatus(model.id)
                .catch {
                    // errors are ignored
                }.collectLatest {
                    // The emitted value is split into counts (statistics) and the user's like and
                    // collect flags (status).
                    val (statistics, status) = it
                    // A null title is passed as an empty string for sourceName.
                    BottomToolViewHelper(
                        activity = this@VideoDetailActivity,
                        contentId = model.id,
                        sourceName = model.title ?: "",
                        2
                    ).let { helper ->
                        binding.bottomView.setBottomToolViewHelper(helper)
                    }
                    binding.bottomView.setViewStatus(
                        status.isLike(),
                        statistics.likeCount,
                        model.isCanLike(),
                        statistics.commentCount,
                        model.isComment,
                        status.isCollect()
                    )
                    // The comment action only reloads the comment list.
                    binding.bottomView.initClickEvent(
                        commentAction = {
                            mCommentManager.refresh()
                        },
                        shareAction = {
                            shareContent(
                                this@VideoDetailActivity,
                                model.id,
                                2,
                                ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription)
                            )
                        }
                    )
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so that CommentManager releases its resources when the screen
        // goes away.
        mCommentManager.release()
    }

}
