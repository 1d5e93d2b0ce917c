/*
 * Shows one social post in full, keyed by mJumpId. The post is loaded through
 * ReportDetailViewModel, then the screen fills in the title, the label-prefixed text and the
 * author details. Below that it shows either a video player or a nine-grid gallery, then a comment
 * list and a bottom interaction bar. onCreate calls initData, which registers observers; each
 * detail emission runs initViews, which binds the views and stores the model in mCurDetailModel,
 * where getGSYVideoOptionBuilder later reads it. CommentManager is created in onCreate, bound in
 * initViews, refreshed from several places, and released in onDestroy.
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
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformSocialDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.share.SharePlatform
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hands its player and option builder to BaseEmptyVideoActivity through the two overrides at the
 * end of the class.
 */
@PageWhitelist
@DetailsWhitelist
class SocialDetailActivity : BaseEmptyVideoActivity(R.layout.platform_social_detail) {

    /**
     * Created in onCreate before initData runs, so every refresh callback registered afterwards
     * finds it initialised.
     */
    private lateinit var mCommentManager: CommentManager

    /**
     * Stays null until the first detail arrives; until then getGSYVideoOptionBuilder gets null
     * fields and display mode 1.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    private val binding: PlatformSocialDetailBinding by viewBinding()

    private val viewModel by viewModels<ReportDetailViewModel>()

    /**
     * Post id, used as the video play tag and passed to the view model and the points tracker;
     * null is passed on unchanged.
     */
    @JvmField
    var mJumpId: String? = null

    /**
     * 是否是我发表的社会
     */
    @JvmField
    var isMySocial: Boolean? = false

    /**
     * super.onCreate runs before binding is touched, and mCommentManager is set before initData
     * wires listeners that call it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        binding.videoPlayer.setPlayTag(mJumpId)
        initData()
    }

    /**
     * Wires the loading, error and content states of the page to the view model and to the comment
     * refresh triggers.
     */
    private fun initData() {
        // The id goes to the view model before anything else, so the load run by the state
        // layout's refresh callback uses it.
        viewModel.setApply(mJumpId)
        binding.stateLayout
            .onRefresh {
                viewModel.microPlatformDetail()
            }
            .showLoading()
        // Pull-to-refresh reloads only the comments, not the post; the spinner is stopped from
        // onCommentFinishRefresh.
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        // Any error replaces the whole page with the error view; retrying from there calls
        // microPlatformDetail again.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Every emission creates a new IntegralManager with the configured stay time and reruns
        // initViews, rebinding all listeners.
        viewModel.reportDetail.observe(this) {
            binding.stateLayout.showContent()
            IntegralManager(lifecycle, Configuration.getInstance().getStayTime()).addIntegralReadNews(mJumpId)
            initViews(it)
        }
        // Reloads comments when another screen posts to "comment_success"; a false value is
        // ignored.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) {
                if (it) mCommentManager.refresh()
            }
    }

    /**
     * Binds one loaded post to the screen and starts the read count, comments and
     * interaction-status requests. The type code 31 is used for every call here.
     */
    private fun initViews(data: PlatformDetailModel) {
        mCurDetailModel = data
        // Tied to lifecycleScope, so the read-count call is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            //Add read record
            viewModel.addReadCount(data.id, 31)
        }
        // The share sheet reports the chosen action and whether the post is the user's own, and
        // shareInteractClick handles both.
        binding.titleBar.setOnRightListener {
            shareInteract(
                this@SocialDetailActivity,
                data.id,
                31,
                data.userId,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { isMine, sharePlatform -> //Share action result
                shareInteractClick(data, isMine, sharePlatform)
            }
        }
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The title is hidden when it is null or empty, so no blank line is left.
        if (!data.title.isNullOrEmpty()) {
            binding.tvTitle.text = data.title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        val tvContent = binding.tvContent
        // For example, label "Travel" and content "Hi" give "#Travel#Hi". Only "#Travel#" is
        // clickable, shown in the skin's primary colour without underline.
        val builder = SpanUtils()
            .apply {
                if (!data.label.isNullOrEmpty()) {
                    append("#${data.label}#")
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        // isMySocial is nullable, so both null and true skip the jump to the label
                        // page.
                        if (isMySocial == false) {
                            startPlatformLabel {
                                withString("jumpTitle", data.label)
                                withInt("jumpType", 3)
                                withString("labelId", data.labelId)
                            }
                        }
                    }
                }
                // A null content adds an empty string, so the label alone can still be shown.
                append(data.content ?: "")
            }.create()
        // If both label and content are missing, the builder is empty and the text view is hidden.
        tvContent.visibility = if (builder.isNotEmpty()) View.VISIBLE else View.GONE
        tvContent.text = builder
        // Without LinkMovementMethod the click span on the label would not receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The avatar is only loaded when a URL exists; the same default image covers loading and
        // errors.
        if (!data.userHeaderImage.isNullOrEmpty()) {
            binding.ivHead.loadImage(
                data.userHeaderImage,
                placeholderId = R.mipmap.pic_login_avatar_def,
                errorId = R.mipmap.pic_login_avatar_def
            )
        }
        binding.commentName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        //IP地址
        binding.tvLocation.text =
            if (data.location.isNullOrEmpty()) "IP " + data.attr else data.location
        //自媒体号类型
        binding.tvTags.showTags(data.tags)

        // Video wins over images: when both exist, only the player is shown.
        if (!data.videoUrl.isNullOrEmpty()) {
            //视频播放
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            // Mode 2 picks the horizontal size; any other value, including null, falls back to
            // vertical.
            if (data.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(dp2px(4f))
            // mCurDetailModel was set at the top of this method, so getGSYVideoOptionBuilder sees
            // this post if it is called from here.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(
                this,
                data.shotImageUrl,
                data.videoUrl
            )
            // Playback starts as soon as the detail is shown.
            binding.videoPlayer.startPlayLogic()
        } else if (!data.accessoryList.isNullOrEmpty() == true) {
            //图文展示
            binding.nineGridView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            // The adapter is given pictures, while the branch test and tap preview use
            // accessoryList.
            binding.nineGridView.adapter = NineGridImageAdapter(this, data.pictures)
            if (data.platformThumbDisplayMode == 2) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(this, data.accessoryList)
        } else {
            // With neither video nor attachments, both media views are hidden.
            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
        }
        // Comment loading gets the post id, the comment and like permission flags, and type 31.
        mCommentManager.bindReportView(
            binding.recycleView,
            data.id,
            data.isCanComment,
            31,
            data.isCanLike
        )
        // Maps the comment loading outcomes onto the discussion state layout and ends the
        // pull-to-refresh spinner.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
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
        // Retrying from the discussion error view reloads the comments only.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()
        initBottomToolView(data)
    }

    /**
     * 分享交互点击事件
     */
    private fun shareInteractClick(
        data: PlatformDetailModel,
        isMine: Boolean,
        sharePlatform: SharePlatform
    ) {
        // Share types other than the three below do nothing.
        when (sharePlatform.type) {
            "Shield" -> {
                // Asks for confirmation, then for login, and only then sends the shield request;
                // its result is not checked.
                DialogManager.showMessageDialog(
                    this,
                    R.string.platform_str_shielding_comment_tip.toText(),
                    positiveAction = {
                        withLogin(this) {
                            lifecycleScope.launch {
                                DefaultApi.saveUserShieldlist(
                                    data.userId,
                                )
                            }
                        }
                    }
                )
            }

            "Complain" -> {
                //举报需登录后进入个人中心意见反馈页
                withLogin(this) {
                    // Reporting opens the feedback page, and only for a logged-in user.
                    startCenterUserFeedBack()
                }
            }

            "Black" -> {
                // Same confirm-then-login sequence as "Shield", but sends the user to the
                // blacklist endpoint.
                DialogManager.showMessageDialog(
                    this,
                    R.string.platform_str_shielding_user_tip.toText(),
                    positiveAction = {
                        withLogin(this) {
                            lifecycleScope.launch {
                                DefaultApi.saveUserBlacklist(
                                    data.userId,
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 初始化底部工具view
     */
    private fun initBottomToolView(data: PlatformDetailModel) {
        // The empty catch swallows failures, so the bottom bar is not set up if the status request
        // fails.
        lifecycleScope.launch {
            DefaultApi.getInteractionStatus(data.id)
                .catch { }
                .collectLatest {
                    // statistics holds the counts and status holds the current user's like and
                    // favourite state.
                    val fbean = it.statistics //数据互动信息
                    val userFavorteBean = it.status //用户收藏 点赞信息
                    // A new helper is built and installed on each emission; collectLatest cancels
                    // a block still running when a newer value arrives.
                    val bottomToolViewHelper =
                        BottomToolViewHelper(
                            this@SocialDetailActivity,
                            data.id,
                            data.content ?: "",
                            31
                        )
                    binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)

                    //设置是否点赞，是否收藏
                    binding.bottomView.setViewStatus(
                        userFavorteBean.isLike(),
                        fbean.likeCount,
                        data.isCanLike,
                        fbean.commentCount,
                        data.isCanComment,
                        userFavorteBean.isCollect()
                    )

                    // The first callback reloads comments, for example after the bar posts a
                    // comment.
                    binding.bottomView.initClickEvent(
                        {
                            //刷新评论
                            mCommentManager.refresh()
                        }, shareAction = {
                            //分享
                            shareContent(this@SocialDetailActivity, data.id,
                                31,
                                ShareModel(
                                    data.shareInfo?.shareUrl,
                                    data.shareInfo?.shareTitle,
                                    data.shareInfo?.shareImageUrl,
                                    data.shareInfo?.shareDescription
                                ))
                        }
                    )
                }
        }
    }

    /**
     * Returns the player inflated in the layout, so the base class works on the on-screen view.
     */
    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Before the detail loads, the thumbnail is null and the display mode defaults to 1.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this, mCurDetailModel?.shotImageUrl, mCurDetailModel?.platformThumbDisplayMode ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            // The video URL is resolved through PathUtils.absolutePath before it is handed to the
            // player.
            setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the comment manager after the base class has done its own teardown.
        mCommentManager.release()
    }
}
