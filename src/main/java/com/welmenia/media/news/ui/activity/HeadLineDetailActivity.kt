/*
 * Shows the detail page for one item whose id arrives in mJumpId: the view model loads the item,
 * and each loaded model fills the author or group header, the labelled title, a video or an image
 * grid, the comment list, the bottom interaction bar and a notice text. Control runs from onCreate
 * to initData, which wires the loading callbacks, and then to initViews whenever micTopicDetail
 * emits a model. initViews stores the model in mCurDetailModel, and getGSYVideoOptionBuilder later
 * reads it to set up playback. mCommentManager is created before any callback that uses it and is
 * released in onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.databinding.NewsActivityHeadlineDetailBinding
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.viewmodels.HeadLineDetailViewModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.followView.FollowHelper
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
class HeadLineDetailActivity : BaseEmptyVideoActivity(com.welmenia.media.news.R.layout.news_activity_headline_detail) {
    @JvmField
    var mJumpId: String? = null
    /**
     * Stays null until the first model reaches initViews, so the video builder falls back to null
     * values and display mode 1 before then.
     */
    private var mCurDetailModel: HeadLineDetailModel? = null

    private val viewModel by viewModels<HeadLineDetailViewModel>()
    /**
     * Bound lazily to the layout's root (rootView1), so it can only be read after super.onCreate has
     * inflated the layout passed to the superclass constructor; NONE is enough because only the
     * main thread touches it.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { NewsActivityHeadlineDetailBinding.bind(findViewById(com.welmenia.media.news.R.id.rootView1)) }
    /**
     * Must be assigned before initData runs, because the refresh, bus and comment callbacks all
     * call it; onDestroy throws UninitializedPropertyAccessException if onCreate never reached the
     * assignment.
     */
    internal lateinit var mCommentManager: CommentManager

    /**
     * Hands the superclass the player from the layout, so binding must already be usable when it
     * is called.
     */
    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Reads mCurDetailModel at call time, so cover, play tag, url and title come from whichever
     * model initViews stored last.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this,
            mCurDetailModel?.video?.url?.videoCoverUrl(),
            mCurDetailModel?.video?.thumbDisplayMode() ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.video?.url))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate inflates the layout first; binding looks up rootView1 and would fail
        // before that.
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        initData()
        // Sets a provisional play tag from the jump id; the option builder later sets the tag to
        // the loaded model's id.
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // No other line here calls findMictopDetail, so both the first load and error retries
        // depend on the state layout running this callback.
        binding.stateLayout.onRefresh {
            viewModel.findMictopDetail(mJumpId)
        }.showLoading()
        // Pull-to-refresh reloads only the comments, not the detail; onCommentFinishRefresh ends
        // the refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Reading is recorded on every emission, even a null one, before the null check returns
        // without touching any views.
        viewModel.micTopicDetail.observe(this) {
            IntegralManager(
                lifecycle,
                Configuration.getInstance().getStayTime()
            ).addIntegralReadNews(mJumpId)
            initViews(it ?: return@observe)
        }
        // Only a true payload refreshes the comments; false events are ignored.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) { isTopic ->
                if (isTopic) mCommentManager.refresh()
            }
    }

    /**
     * Runs once per model emission, so a second emission binds the comments again and starts
     * another bottom-bar request.
     */
    private fun initViews(data: HeadLineDetailModel) {
        binding.stateLayout.showContent()
        this@HeadLineDetailActivity.mCurDetailModel = data

        lifecycleScope.launch {
            // The constant 23 is also passed to bindCommonView, BottomToolViewHelper and
            // shareContent; keep these values in step.
            viewModel.addReadCount(data.id, 23)
        }

        binding.tvCommentTitle.setTypeface(binding.tvCommentTitle.typeface, Typeface.BOLD)
        // Group posts show the follow button and group identity; other posts show the author and
        // have no click-through.
        if (data.isMediaGroup) {
            binding.tvFocus.visibility = View.VISIBLE
            binding.ivHead.loadImage(
                data.groupImageUrl,
                com.welmenia.media.news.R.mipmap.pic_login_avatar_def,
                com.welmenia.media.news.R.mipmap.pic_login_avatar_def
            )
            binding.commentName.text = data.groupName

            // groupIsFans is kept current both from status changes seen by the observer and from
            // the follow action itself.
            FollowHelper(binding.tvFocus, data.groupIsFans)
                .withId(data.groupId)
                .observeStatusChange(this) { data.groupIsFans = it }
                .build(
                    action = { data.groupIsFans = it }
                )

            throttleClick(binding.ivHead, binding.commentName) {
                startDetails(this@HeadLineDetailActivity, "2", "24", data.groupId, jumpTitle = data.groupName)
            }
        } else {
            binding.tvFocus.visibility = View.GONE

            binding.ivHead.loadImage(
                data.authorHeadUrl,
                com.welmenia.media.news.R.mipmap.pic_login_avatar_def,
                com.welmenia.media.news.R.mipmap.pic_login_avatar_def
            )
            binding.commentName.text = data.author
        }
        // When publishTime is null or empty, tvTime keeps whatever text it already had.
        if (!data.publishTime.isNullOrEmpty()) {
            binding.tvTime.text = data.publishTime?.formatTime()
        }

        // SpanUtils applies setForegroundColor to the last appended piece, so with label "A" and
        // title "B" the text reads "#A#B" and only "#A#" takes the primary color.
        binding.readmoreText.text = SpanUtils()
            .apply {
                if (!data.labelName.isNullOrEmpty()) {
                    append("#${data.labelName}#")
                    setForegroundColor(SkinTheme.colorPrimary())
                }
                append(data.title ?: "")
            }
            .create()
        val videoUrl = data.video?.url
        // A video with a non-empty url takes priority over images, and the image grid is hidden.
        if (data.video != null && !videoUrl.isNullOrEmpty()) {
            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
            // Mode 2 gets the horizontal size; any other mode, including a null video mode, gets
            // the vertical size.
            if (data.video?.thumbDisplayMode() == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())

            // mCurDetailModel was assigned above, so the builder created here sees this model;
            // playback then starts without a tap.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(this, data.video?.url?.videoCoverUrl(), data.video?.url)
            binding.videoPlayer.startPlayLogic()

        } else {
            val imageList = data.listNewsImage
            if (!imageList.isNullOrEmpty()) {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                binding.nineGridView.adapter = NineGridImageAdapter(this, data.accessoryUrls)
                data.listNewsImage!!.getOrNull(0)?.let {
                    // The first image decides the grid shape: 800x600 or a square gets the
                    // horizontal size, 600x800 the vertical one.
                    if (it.width_2 >= it.height_2) {
                        binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                    } else {
                        binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                    }
                }
                binding.nineGridView.previewModel(this, data.listNewsImage)
            } else {
                // With neither a video nor images, both media views are hidden.
                binding.videoPlayer.visibility = View.GONE
                binding.nineGridView.visibility = View.GONE
            }
        }

        mCommentManager.bindCommonView(
            binding.recycleView,
            data.id,
            data.isComment,
            23,
            data.isCanLike
        )
        // Maps each comment-loading outcome to the refresh layout and the discussion state layout.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentFinishRefresh() {
                binding.refreshLayout.finishRefresh()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }
        })
        // Retrying from the discussion state layout reloads only the comments.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()

        initBottomToolView(data)
        val disclaimer = if (data.isMediaGroup) {
            Configuration.getInstance().getDisclaimer()
        } else {
            Configuration.getInstance().getCopyrightNotice()
        }
        if (!disclaimer.isNullOrEmpty()) {
            binding.tvResponsibility.text = disclaimer
            binding.tvResponsibility.visibility = View.VISIBLE
        }
    }

    private fun initBottomToolView(data: HeadLineDetailModel) {
        lifecycleScope.launch {
            // Errors are swallowed by catch, so a failed request leaves the bottom bar without a
            // helper or status; every emission builds a new helper and sets the counts again.
            DefaultApi.getInteractionStatus(data.id)
                .catch { }
                .collectLatest { (statistics, status) ->
                    val helper = BottomToolViewHelper(
                        this@HeadLineDetailActivity,
                        data.id, data.title ?: "", 23
                    )
                    binding.bottomView.setBottomToolViewHelper(helper)
                    binding.bottomView.setViewStatus(
                        status.isLike(),
                        statistics.likeCount,
                        data.isCanLike,
                        statistics.commentCount,
                        data.isCanComment,
                        status.isCollect()
                    )
                    // Input reloads the comments, and share sends the item's share fields with the
                    // same 23 code.
                    binding.bottomView.initClickEvent(
                        inputAction = { mCommentManager.refresh() },
                        shareAction = {
                            shareContent(
                                this@HeadLineDetailActivity,
                                data.id,
                                23,
                                ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
                            )
                        }
                    )
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the comment manager after the superclass teardown.
        mCommentManager.release()
    }
}
