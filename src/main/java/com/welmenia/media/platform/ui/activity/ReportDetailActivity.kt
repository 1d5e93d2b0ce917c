/*
 * Shows one report's detail page: its text with an optional clickable label, author details,
 * either a video or an image grid, a comment list and a bottom interaction bar. onCreate creates
 * the CommentManager and then calls initData, which passes mJumpId to the view model, sets the
 * detail request as the state layout's retry action and shows loading. When reportDetail emits,
 * initViews fills every view, binds the comment list and loads the interaction status for the
 * bottom bar. mCurDetailModel holds the current detail for the video option builder. Comment
 * refreshes come from pull-to-refresh, the "comment_success" event, the comment area's retry and
 * the bottom bar's comment button.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformReportDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ReportDetailActivity : BaseEmptyVideoActivity(R.layout.platform_report_detail) {

    val binding: PlatformReportDetailBinding by viewBinding()
    /**
     * Assigned in onCreate before initData, because the refresh listener and event observer
     * registered there call it; onDestroy releases it.
     */
    lateinit var mCommentManager: CommentManager
    private val viewModel: ReportDetailViewModel by viewModels()

    /**
     * Report id. It is the video play tag and the id given to the view model; a null value is
     * passed on unchanged.
     */
    @JvmField
    var mJumpId: String? = null
    /**
     * Only an explicit false makes the label clickable; true and null both leave it plain text.
     */
    @JvmField
    var isMyReport: Boolean? = false
    /**
     * Set by initViews before the video is configured, so getGSYVideoOptionBuilder sees the
     * current report; it stays null until the first detail arrives.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        initData()
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        // Tags the player with the jump id now; the option builder later tags it with the loaded
        // report's id.
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        viewModel.setApply(mJumpId)
        binding.stateLayout
            .onRefresh { viewModel.microPlatformDetail() }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.reportDetail.observe(this) {
            // A new IntegralManager is built on every emission, tied to this lifecycle and the
            // configured stay time, and records a read for mJumpId.
            IntegralManager(lifecycle, Configuration.getInstance().getStayTime()).addIntegralReadNews(mJumpId)
            initViews(it)
        }
        // Only a true payload refreshes the comments; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mCommentManager.refresh()
                }
            }
    }

    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()
        mCurDetailModel = data
        lifecycleScope.launch {
            // The literal 5 is the same type code passed to every share, comment, bottom-bar and
            // read-count call in this class.
            viewModel.addReadCount(data.id, 5)
        }
        // Replaced on each initViews call, so the menu always acts on the latest data.
        binding.titleBar.setOnRightListener {
            shareInteract(
                this,
                data.id,
                5,
                data.userId,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { _, type ->
                // Interaction menu: shield user, blacklist user, feedback
                when (type.type) {
                    "Shield" -> ShieldUserAction(data).invoke()
                    "Black" -> BlockUserAction(data).invoke()
                    "Complain" -> StartFeedbackAction.invoke()
                }
            }
        }
        // Without LinkMovementMethod the click span on the label would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils().apply {
            // The label is wrapped in hashes, for example label "news" shows "#news#" in the
            // primary color directly before the content.
            if (!data.label.isNullOrEmpty()) {
                append("#${data.label}#")
                setForegroundColor(SkinTheme.colorPrimary())
                if (isMyReport == false) setClickSpan(SkinTheme.colorPrimary(), false) {
                    startPlatformLabel {
                        withString("jumpTitle", data.label)
                        withInt("jumpType", 2)
                        withString("labelId", data.labelId)
                    }
                }
            }
            // Null content becomes an empty string, so only the label shows.
            append(data.content ?: "")
        }.create()
        // With an empty header URL no load is issued and the view keeps whatever it already shows.
        if (!data.userHeaderImage.isNullOrEmpty())
            binding.ivHead.loadImage(
                data.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        binding.commentName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        // A non-empty location wins; for a null or empty location the text is "IP " followed by
        // attr.
        binding.tvLocation.text =
            if (data.location?.isNotEmpty() == true) data.location else "IP " + data.attr
        binding.tvTags.showTags(data.tags)

        // A video URL takes priority over images. Display mode 2 selects the horizontal size and
        // any other mode the vertical size.
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            if (data.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            // The option builder reads mCurDetailModel, which is why that field is assigned at the
            // top of this method.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
            binding.videoPlayer.startPlayLogic()
        } else {
            // The grid appears only when accessoryList is non-empty; it is filled from pictures,
            // and the preview uses accessoryList.
            if (!data.accessoryList.isNullOrEmpty()) {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                binding.nineGridView.adapter = NineGridImageAdapter(this, data.pictures)
                if (data.platformThumbDisplayMode == 2) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(this, data.accessoryList)
            } else {
                // With neither a video nor attachments, both media views are hidden.
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            }
        }
        mCommentManager.bindReportView(
            binding.recycleView,
            data.id,
            data.isCanComment,
            5,
            data.isCanLike
        )
        // Maps each comment load outcome onto stateLayoutDiscuss and ends the pull-to-refresh
        // spinner when loading finishes.
        mCommentManager.setOnBindCommentListener(object :
            CommentManager.OnBindCommentListener {
            override fun onCommentError(throwable: Throwable) {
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
        // The comment area starts in loading; its retry reloads comments through the manager.
        binding.stateLayoutDiscuss
            .onRefresh { mCommentManager.refresh() }
            .showLoading()
        initBottomToolView(data)
    }

    private fun initBottomToolView(data: PlatformDetailModel) {
        lifecycleScope.launch {
            // Errors are swallowed by the empty catch, so on failure the bottom bar is never
            // configured. With collectLatest, a new emission cancels an unfinished block, and
            // every emission rebuilds the helper and the counts.
            DefaultApi.getInteractionStatus(data.id)
                .catch { }
                .collectLatest { (statistics, status) ->
                    val toolViewHelper = BottomToolViewHelper(
                        this@ReportDetailActivity, data.id, data.content ?: "", 5
                    )
                    binding.bottomView.setBottomToolViewHelper(toolViewHelper)
                    binding.bottomView.setViewStatus(
                        status.isLike(), statistics.likeCount, data.isCanLike,
                        statistics.commentCount, data.isCanComment, status.isCollect()
                    )
                    // The first callback refreshes comments, the second slot is left null and the
                    // third opens the plain share sheet.
                    binding.bottomView.initClickEvent(
                        {
                            mCommentManager.refresh()
                        }, null,
                        {
                            shareContent(
                                this@ReportDetailActivity, data.id, 5, ShareModel(
                                    data.shareInfo?.shareUrl,
                                    data.shareInfo?.shareTitle,
                                    data.shareInfo?.shareImageUrl,
                                    data.shareInfo?.shareDescription
                                )
                            )
                        }
                    )
                }
        }
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Before a detail loads, the cover and URL are null and the display mode falls back to 1; the
     * URL goes through PathUtils.absolutePath.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this,
            mCurDetailModel?.shotImageUrl,
            mCurDetailModel?.platformThumbDisplayMode ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy so the manager's views and listeners stay valid until the
        // base class finishes.
        mCommentManager.release()
    }

    /**
     * Runs only after withLogin passes, then fires the blacklist request in lifecycleScope; its
     * result is not used.
     */
    private inner class BlockUserAction(private val data: PlatformDetailModel) : () -> Unit {
        override fun invoke() {
            withLogin(this@ReportDetailActivity) {
                lifecycleScope.launch {
                    DefaultApi.saveUserBlacklist(data.userId)
                }
            }
        }
    }

    /**
     * Same pattern as BlockUserAction but sends the shield request for the report's author.
     */
    private inner class ShieldUserAction(private val data: PlatformDetailModel) : () -> Unit {
        override fun invoke() {
            withLogin(this@ReportDetailActivity) {
                lifecycleScope.launch {
                    DefaultApi.saveUserShieldlist(data.userId)
                }
            }
        }
    }

    /**
     * A stateless singleton, since opening feedback needs no report data.
     */
    private object StartFeedbackAction : () -> Unit {
        override fun invoke() {
            startCenterUserFeedBack()
        }
    }
}
