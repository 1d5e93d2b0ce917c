/*
 * Shows one complaint record in full, using ApplyDetailViewModel for data: its text, media, like
 * button, handling status, audit timeline, the author's rating and a paged comment list. onCreate
 * calls initData, which hands mJumpId to the view model and registers every LiveData observer. The
 * detail and audit record are requested only from the main state layout's refresh callback. Each
 * applyDetail emission runs initViews and then initComment, which builds the comment adapter and
 * starts the comment load. mCurDetailModel is set in initViews and read later by
 * getGSYVideoOptionBuilder, so the video builder only has real values once the detail has arrived.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.pxValue
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformApplyDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ApplyCommentAdapter
import com.welmenia.media.platform.viewmodels.ApplyDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ApplyDetailActivity : BaseEmptyVideoActivity(R.layout.platform_apply_detail) {

    /**
     * Id of the record to show. It is read in onCreate, so it must be assigned before
     * super.onCreate returns, and it also becomes the player's play tag.
     */
    @JvmField
    var mJumpId: String? = null


    /**
     * Null counts as false for the like permission check. The label click span is added only when
     * this is exactly false, so null leaves the label unclickable.
     */
    @JvmField
    var isMyApply: Boolean? = false

    /**
     * Null until the first detail arrives; the video option builder falls back to mode 1 and null
     * URLs while it is null.
     */
    private var mCurDetailModel: PlatformDetailModel? = null//当前一条投诉

    private val binding: PlatformApplyDetailBinding by viewBinding()

    private val viewModel: ApplyDetailViewModel by viewModels()

    private var mCommentsAdapter: ApplyCommentAdapter? = null

    /**
     * Whole-star rating taken from the rating bar by truncation, so 3.5 becomes 3 and is sent as
     * "3".
     */
    private var mark: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initData()
        // Passing the current typeface keeps its family and only adds bold.
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        binding.tvAllScore.setTypeface(binding.tvAllScore.typeface, Typeface.BOLD)
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // The id has to be set before the refresh below fires, because the detail and audit
        // requests use it.
        viewModel.setApply(mJumpId)
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getApplyDetail()
            viewModel.getAuditRecord()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener { viewModel.refreshComments() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadmoreComments() }

        // Errors replace only the main page state; the comment section has its own state layout.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayoutDiscuss.showEmpty()
        }

        // One signal ends both the refresh and load-more animations, since either may be running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // A false value turns off load-more, for example once the last page has been fetched.
        viewModel.loadMoreCompleteLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)//设置是否启用加载更多
        }
        // Every emission rebuilds the views and creates a fresh comment adapter, so a second
        // detail replaces the earlier list.
        viewModel.applyDetail.observe(this) {
            initViews(it)
            initComment(it)
        }

        viewModel.commentsLiveData.observe(this) {
            binding.stateLayoutDiscuss.showContent()
            // The adapter is marked finished when the current page equals the page count, for
            // example page 3 of 3.
            mCommentsAdapter?.loadFinish = it.current == it.pages
            // Page 1 replaces the list; later pages append, with null records treated as an empty
            // page.
            if (it.current == 1) mCommentsAdapter?.setList(it.records)
            else mCommentsAdapter?.addData(it.records ?: emptyList())
        }

        // The rating button starts dimmed and unclickable until a rating above zero is chosen.
        binding.btnRating.drawableBackground(
            alpha = 0.37f,
        )
        binding.btnRating.isClickable = false

        // Moving the rating back to zero dims the button and blocks clicks again.
        binding.rating.setOnRatingChangeListener { _, rating, _ ->
            mark = rating.toLong()
            if (rating > 0) {
                binding.btnRating.drawableBackground()
                binding.btnRating.isClickable = true
            } else {
                binding.btnRating.drawableBackground(
                    alpha = 0.37f
                )
                binding.btnRating.isClickable = false
            }
        }

        // Another screen posts this event after a comment is sent; only a true value reloads the
        // comments.
        LiveEventBus.get("comment_success", Boolean::class.javaObjectType).observe(this) {
            if (it) viewModel.refreshComments()
        }


        // Builds the audit timeline and hides it together with its divider when there are no
        // records.
        viewModel.auditRecordData.observe(this) {
            val statusView = binding.statusViewScroller.statusView
            statusView.isVisible = it.isNotEmpty()
            binding.divStep.isVisible = it.isNotEmpty()
            statusView.stepCount = it.size
            statusView.setLineColor(R.color.app_def_second_color.toColorInt())
            statusView.setTextColorStatus(R.color.app_main_text_color_40.toColorInt())
            statusView.setTextColorStatusTop(R.color.app_main_text_color_90.toColorInt())
            val statusTops = ArrayList<String>()
            val statusList = ArrayList<String>()
            it.forEach {
                // Spaces in the time become line breaks, so a value like "D T" shows as two lines.
                statusTops.add(it.createTime.replace(" ", "\n"))
                statusList.add(it.event)
            }

            // Times go to the main status list and event names to the top list, one entry per
            // record in the same order.
            statusView.setStatusList(statusTops)
            statusView.setStatusListTop(statusList)
            // With more than four steps, the timeline scroller gets a left margin of 8 converted
            // through pxValue.
            if (statusView.stepCount > 4) {
                val params = binding.statusViewScroller.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    8f.pxValue.toInt(), 0, 0, 0
                )
                binding.statusViewScroller.layoutParams = params
            }
        }
    }

    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()

        mCurDetailModel = data
        //添加阅读记录
        lifecycleScope.launch { viewModel.addReadCount(data.id, 4) }
        // The title bar's right button opens sharing; its callback handles the type strings
        // "Shield", "Black" and "Complain" and ignores all others.
        binding.titleBar.setOnRightListener {
            shareInteract(this,
                data.id,
                4,
                data.userId,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { _, type ->
                when (type.type) {
                    "Shield" -> DialogManager.showMessageDialog(
                        this,
                        toText(R.string.platform_str_shielding_comment_tip),
                        positiveAction = {
                            withLogin {
                                // Runs only after the dialog is confirmed and login is satisfied;
                                // the call's result is not read.
                                lifecycleScope.launch {
                                    DefaultApi.saveUserShieldlist(data.userId)
                                }
                            }
                        }
                    )

                    "Black" -> DialogManager.showMessageDialog(
                        this,
                        toText(R.string.platform_str_shielding_user_tip),
                        positiveAction = {
                            withLogin {
                                lifecycleScope.launch {
                                    DefaultApi.saveUserBlacklist(data.userId)
                                }
                            }
                        }
                    )

                    "Complain" -> withLogin { startCenterUserFeedBack() }
                    else -> {}
                }
            }
        }
        // Liking is allowed only when canSeeDetailOrOperate accepts the status; each completed
        // like is posted as "like_done" for other screens.
        ApplyLikeHelper(
            activity = this,
            contentId = data.id,
            sourceName = data.content,
            contentType = 4,
            isLike = data.isLike,
            likeCount = data.likeCount,
            likeClickRootView = binding.llFollow,
            animImageView = binding.ivFollow,
            numTextView = binding.tvFollowNum,
            canOperate = canSeeDetailOrOperate(data.showStatus, isMyApply ?: false),
            canLike = data.isCanLike
        ).build {
            LiveEventBus.get("like_done", EventLikeModel::class.java).post(it)
        }

        binding.tvTitle.isVisible = !data.title.isNullOrEmpty()
        binding.tvTitle.text = data.title
        // LinkMovementMethod is needed for the label's click span to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils().run {
            // The label is shown as "#label#" in the primary color ahead of the content.
            if (!data.label.isNullOrEmpty()) {
                append("#${data.label}#")
                setForegroundColor(SkinTheme.colorPrimary())
                if (isMyApply == false) {
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        startPlatformLabel {
                            withString("jumpTitle", data.label)
                            withInt("jumpType", 1)
                            withString("labelId", data.labelId)

                        }
                    }
                }
            }
            // A null content adds nothing, leaving only the label, if any.
            append(data.content ?: "")

            create()
        }
        // Anonymous records show the anonymous string in place of the user name.
        binding.tvApply.text = if (data.anonymous) {
            "${toText(R.string.txt_apply_title)}${toText(R.string.txt_apply_annoymous)}"
        } else {
            "${toText(R.string.txt_apply_title)}${data.userName}"
        }
        binding.tvTime.text = data.createTime?.formatTime()
        // Without a location, the attr value is shown after "IP".
        binding.tvLocation.text = if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location

        // The status view is shown only when handleStatus is non-empty, and its color comes from
        // showStatus and the group name.
        binding.tvStatus.isVisible = data.handleStatus?.isNotEmpty() == true
        binding.tvStatus.handleStatusColor(
            isVisibleStatus = true,
            showStatus = data.showStatus,
            department = data.groupName,
            isApply = true
        )
        // A null or non-numeric handleStatus counts as 0 and hides the reply block; values other
        // than 0 and 1 leave the block as the layout set it.
        when (data.handleStatus?.toIntOrNull() ?: 0) {
            //待处理
            0 -> binding.liReply.isGone = true
            //已处理
            1 -> {
                // 当前用户登录并且request本人
                if (UserSaved.isLogin() && UserSaved.getUserId() == data.userId) {
                    // Only the logged-in author of a handled record sees the reply and rating
                    // block.
                    binding.liReply.isVisible = true
                    binding.btnRating.isVisible = data.userScore.isNullOrEmpty()

                    // An existing score is shown read-only and the button is hidden; otherwise the
                    // author can rate once.
                    if (data.userScore?.isNotEmpty() == true) {
                        binding.rating.setProgress(data.userScore?.toIntOrNull() ?: 0)
                        binding.rating.setIsIndicator(true)
                    } else {
                        // The button is enabled but dimmed; it becomes clickable only through the
                        // rating listener.
                        binding.btnRating.isEnabled = true
                        binding.btnRating.drawableBackground(
                            alpha = 0.37f
                        )
                    }
                } else {
                    binding.liReply.isGone = true
                }
            }

        }

        //申请免责声明
        val disclaimer = Configuration.getInstance().getDisclaimer()
        // With no disclaimer, the view keeps its layout visibility.
        if (disclaimer != null) {
            binding.tvDisclaimer.isVisible = true
            binding.tvDisclaimer.text = disclaimer
        }

        // A video takes precedence over images; display mode 2 uses the horizontal size and any
        // other value the vertical size.
        if (data.videoUrl.isNullOrEmpty().not()) {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isGone = true
            if (data.platformThumbDisplayMode == 2)
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            else
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            binding.videoPlayer.setRadius(4f.dp2px)
            // This runs after mCurDetailModel is assigned, so the option builder reads this
            // record.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(
                activity = this,
                coverUrl = data.shotImageUrl,
                videoUrl = data.videoUrl,
            )
            // Posting defers playback until the size and preview set above have been applied.
            binding.videoPlayer.post {
                binding.videoPlayer.startPlayLogic()
            }
        } else if (data.accessoryList.isNullOrEmpty().not()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isGone = true
            // The grid adapter gets pictures, while the check above and the preview below use
            // accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.pictures))
            if (data.platformThumbDisplayMode == 2) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(this, data.accessoryList)
        } else {
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
        }
        // Throttled, so fast repeat taps do not send the rating twice.
        binding.btnRating.throttleClick {
            viewModel.uploadRating(mark.toString())
        }

        // On success the rating locks and the button is disabled and hidden; a false result
        // changes nothing.
        viewModel.uploadRating.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.txt_reply_success)
                binding.rating.setIsIndicator(true)
                binding.btnRating.isEnabled = false
                binding.btnRating.isVisible = false
            }

        }
    }

    /**
     * The base video activity drives playback through this view.
     */
    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Mode falls back to 1 and the URL is resolved through PathUtils.absolutePath; the play
        // tag becomes the record id.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            context = this,
            imageUrl = mCurDetailModel?.shotImageUrl,
            mode = mCurDetailModel?.platformThumbDisplayMode ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    private fun initComment(data: PlatformDetailModel) {
        // The adapter receives the record id and author id, and its refresh callback reloads the
        // comment list.
        mCommentsAdapter = ApplyCommentAdapter(this, data.id, data.userId)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mCommentsAdapter
        binding.stateLayoutDiscuss.onRefresh { _, _ ->
            viewModel.refreshComments()
        }.showLoading()
    }
}
