package com.welmenia.media.news.ui.activity

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ktx.fitsTitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.statusTitleBarHeight
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding
import com.welmenia.media.news.databinding.NewsItemAttachmentBinding
import com.welmenia.media.news.model.Attachment
import com.welmenia.media.news.model.LoadingStatus
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.ui.adapter.RelatedRecommendAdapter
import com.welmenia.media.news.utils.SpeakStatusHelper
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.obtainTintDrawable
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.ChangeFontDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.DownloadFile
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.NewsWebChromeClient
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsapi.ImagePreviewJsApi
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.SpeakUtils
import com.welmenia.media.utils.WriteToDocumentsUtils
import com.tornerex.widget.consecutivescrollerlayout.ConsecutiveScrollerLayout
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class NewsDetailActivity : BaseVideoFullActivity<HeadVideoPlayer>(R.layout.news_activity_detail_new),
    ConsecutiveScrollerLayout.OnScrollChangeListener , SpeakStatusHelper.SpeakStatusCallback {

    /**
     * Binds to the first child of the content frame, so it cannot be read before the layout passed
     * to the superclass constructor has been inflated there. Otherwise getChildAt(0) returns null
     * and bind fails.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityDetailNewBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel by viewModels<NewsDetailViewModel>()
    private val mRelevantNewsAdapter by lazy { RelatedRecommendAdapter() }
    /**
     * Created with the activity itself; initWebView attaches it to the web view and containers,
     * and isBack checks its customView to leave web fullscreen first.
     */
    private var mWebChromeClient: NewsWebChromeClient = NewsWebChromeClient(this)
    private val argbEvaluator = ArgbEvaluator()
    /**
     * Assigned at the start of onCreate; initCommentList, the load-more listener, the comment
     * event and onDestroy all depend on that assignment having happened.
     */
    internal lateinit var mCommentManager: CommentManager
    /**
     * Stays null until the first detail emission. Until then the scroll handler, both option
     * builders and getMediaDuration treat the item as having no top media.
     */
    private var mCurNewsModel: NewsDetailModel? = null
    private var mContentUrl: String? = null
    private var mSpeakStatusHelper: SpeakStatusHelper? = null
    /**
     * Set only when the detail has at least one attachment; isBack scans it for a download still
     * in progress.
     */
    private var fileList: List<Attachment>? = null
    /**
     * Bound in showAttachment only when attachments exist, so the safe call in onDestroy skips
     * unbinding when nothing was bound.
     */
    internal var downloadFile: DownloadFile? = null
    internal var isClickedToComment = false

    /**
     * Read once in onCreate as the play tag of both players and as the view model's jump id, so
     * the value present at that moment is the one used.
     */
    @JvmField
    var mContentId: String? = null

    internal var scrollOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        fitsTitleBar(binding.viewPlaceholder)
        mCommentManager = CommentManager(this)
        binding.ivBack.throttleClick { finish() }
        mSpeakStatusHelper=SpeakStatusHelper(this,binding.ivListen)
        mSpeakStatusHelper?.setSpeakStatusCallback(this)
        // Play tags come from the id before the model loads; the option builders later tag with
        // the model's own id.
        binding.videoPlayer.setPlayTag(mContentId)
        binding.audioPlayer.setPlayTag(mContentId)
        // The jump id is given to the view model before the refresh callback is registered and
        // loading is shown, so any load started from the state layout already has the id.
        viewModel.setJumpId(mContentId)
        binding.stateLayout.onRefresh { _, _ -> viewModel.initialLoad() }.showLoading()
        // Load-more on this layout pages the comment list, not the article.
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }

        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Stops the pull-refresh indicator; onCommentFinishRefresh calls viewModel.refreshComplete
        // after comments reload.
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        // Only a true event refreshes the comments; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
        // Each detail emission switches the page state to content, starts a read-integral tracker
        // with the configured stay time, then builds the page and the attachment list.
        viewModel.initDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            IntegralManager(lifecycle, Configuration.getInstance().getStayTime()).addIntegralReadNews(mContentId)
            showNewsDetail(it)
            showAttachment(it)
        }
        // The related list observer is registered once here rather than inside showNewsDetail, so
        // repeated detail emissions do not add observers.
        showRelatedNews()
        // Text arrives after showNewsDetail asks for it with the title. With the speech engine
        // enabled the listen icon is shown and reading starts at once; otherwise the icon is
        // removed.
        viewModel.contentLiveData.observe(this) {
            if (SpeakUtils.isIFlytekEnable()){
                binding.ivListen.visibility=View.VISIBLE
                mSpeakStatusHelper?.startSpeak(it)
            }else{
                binding.ivListen.visibility=View.GONE
            }

        }
        viewModel.adLiveData.observe(this) {
            loadAd(it)
        }
        // isBack returns true to consume back, for example to close web fullscreen or show the
        // download warning, and false to let the normal back run.
        addOnBackPressed(this, this) { isBack() }
    }

    override fun onSpeakPaused() {

    }

    /**
     * Starting speech pauses both top players so two audio sources never play together; the player
     * callbacks below do the reverse.
     */
    override fun onSpeakPlaying() {
        binding.videoPlayer.currentPlayer.onVideoPause()
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    override fun onSpeakPrepared() {

    }

    /**
     * Order matters: mCurNewsModel is stored before the players are set up because the option
     * builders read it, and mContentUrl is stored before loadUrl reads it.
     */
    private fun showNewsDetail(newsModel: NewsDetailModel) {
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        mCurNewsModel = newsModel
        mContentUrl = newsModel.contentUrl
        viewModel.getContent(newsModel.title)
        binding.tvTitle.text = newsModel.title
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        setupMediaLayout(newsModel)
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this)
        // Cleared first so a second detail emission replaces the credits instead of appending a
        // duplicate set.
        binding.llEditorContainer.removeAllViews()
        newsModel.editorJobObject.forEachIndexed { index, model ->
            val textView = TextView(this)
            textView.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color_40))
            // Every credit line except the last gets 8dp of bottom padding; with three entries,
            // the first two are padded and the third is not.
            if (index != newsModel.editorJobObject.size - 1) {
                textView.setPadding(0, 0, 0, dp2px(8f).toInt())
            }
            textView.text = "${model.jobName}: ${model.members}"
            textView.textSize=11f
            binding.llEditorContainer.addView(textView)
        }
        initVideoPlayer(newsModel)
        initAudioPlayer(newsModel)
        changeFont()
        initInteractModule(newsModel)
        loadUrl()
        initCommentList(newsModel)
        copyright(newsModel)
        // Runs in lifecycleScope, so the read-count call is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.addReadCount(newsModel.id,1)
        }

    }

    private fun copyright(newsModel: NewsDetailModel) {
        val logo = if (newsModel.isMediaGroup) {
            Configuration.getInstance().getDisclaimer()
        } else {
            newsModel.copyrightNotice ?: Configuration.getInstance().getCopyrightNotice()
        }
        // With a null or empty text the notice and its spacer keep whatever visibility the layout
        // gives them.
        if (logo?.isNotEmpty() == true) {
            binding.tvResponsibility.text = logo
            binding.tvResponsibility.visibility = View.VISIBLE
            binding.responsibilitySpace.visibility = View.VISIBLE
        }
    }

    private fun showAttachment(detailModel: NewsDetailModel) {
        val attachments = detailModel.attachmentObject
        if (attachments.isNullOrEmpty()) {
            return
        }
        fileList = attachments
        // The download service is bound only once attachments are known to exist.
        downloadFile = DownloadFile().bindService(this)
        // Without storage permission the statuses from the model are kept unchanged.
        if (isGrantedPermission("storage")) {
            attachments.forEach {
                // The stored URI is looked up under the md5 of the attachment URL, or an empty key
                // when the URL is null. COMPLETE is set only when a URI is stored and the file it
                // points to still exists; every other case resets to NONE.
                if (MMKVTenantOwner.getUri(it.url?.md5() ?: "")?.run {
                        WriteToDocumentsUtils.isExits(this@NewsDetailActivity, this)
                    } == true) {
                    it.loadingStatus = LoadingStatus.COMPLETE
                } else
                    it.loadingStatus = LoadingStatus.NONE
            }
        }

        val llAttachmentContainer = binding.llAttachmentContainer
        // Cleared so a repeated emission does not duplicate the header and rows.
        llAttachmentContainer.removeAllViews()
        // 附件
        val textView = TextView(this)
        textView.setPadding(dp2px(16f).toInt(), dp2px(18f).toInt(), 0, 0)
        textView.setTextColor(R.color.app_main_text_color_90.toColorInt())
        textView.textSize = 18F
        textView.text = R.string.news_str_attachment.toText()
        llAttachmentContainer.addView(textView)
        attachments.forEachIndexed { index, model ->

            llAttachmentContainer.layoutInflater(R.layout.news_item_attachment).apply {
                val itemBinding = NewsItemAttachmentBinding.bind(this)
                itemBinding.tvAttName.text = model.name
                // Exactly one of the three icons is visible: a check when complete, a spinner
                // while loading, and the download button for any other status.
                when (model.loadingStatus) {
                    LoadingStatus.COMPLETE -> {
                        itemBinding.ivDownload.visibility = View.GONE
                        itemBinding.pbLoading.visibility = View.GONE
                        itemBinding.ivDownloadFinish.visibility = View.VISIBLE
                    }
                    LoadingStatus.LOADING -> {
                        itemBinding.ivDownload.visibility = View.GONE
                        itemBinding.pbLoading.visibility = View.VISIBLE
                        itemBinding.ivDownloadFinish.visibility = View.GONE
                    }
                    else -> {
                        itemBinding.ivDownload.visibility = View.VISIBLE
                        itemBinding.pbLoading.visibility = View.GONE
                        itemBinding.ivDownloadFinish.visibility = View.GONE
                    }
                }


                // The listener receives the row binding so it can switch that row's icons as the
                // download progresses.
                itemBinding.ivDownload.throttleClick(AttachmentClickListener(itemBinding, this@NewsDetailActivity, model))
                llAttachmentContainer.addView(this)
                // Dividers go only between rows, so four attachments get three half-dp lines.
                if (index < attachments.size - 1) {
                    val viewLine = View(this@NewsDetailActivity)
                    viewLine.layoutParams = LinearLayout.LayoutParams(-1, dp2px(0.5f).toInt())
                    viewLine.setPadding(dp2px(16f).toInt(), 0, dp2px(16f).toInt(), 0)
                    viewLine.background = R.color.lineColor.toColorDrawable()
                    llAttachmentContainer.addView(viewLine)
                }
            }
        }

        // 底部间隔
        val space = View(this)
        space.layoutParams = LinearLayout.LayoutParams(-1, dp2px(4f).toInt())
        space.background = R.color.spaceColor.toColorDrawable()
        llAttachmentContainer.addView(space)
    }

    private fun showRelatedNews() {
        binding.recyclerViewRelated.adapter = mRelevantNewsAdapter
        // The list, its title and its spacer hide together when the list is null or empty and all
        // show otherwise.
        viewModel.relatedLiveData.observe(this) {
            binding.tvRelatedTitle.setTypeface(binding.tvRelatedTitle.typeface, Typeface.BOLD)
            binding.tvRelatedTitle.isVisible = !it.isNullOrEmpty()
            binding.recyclerViewRelated.isVisible = !it.isNullOrEmpty()
            binding.relatedSpace.isVisible = !it.isNullOrEmpty()
            mRelevantNewsAdapter.setList(it)
            // The list height just changed, so the consecutive scroller must recompute its
            // children.
            binding.scrollerLayout.checkLayoutChange()
        }
        mRelevantNewsAdapter.setOnItemClickListener { _, _, position ->
            mRelevantNewsAdapter.getItemOrNull(position)?.let {
                startDetails(
                    this,
                    batchCode = it.batchCode,
                    jumpContentType = "1",
                    jumpType = "2",
                    jumpId = it.id,
                    jumpUrl = it.url,
                    jumpTitle = it.title
                )
            }

        }
    }

    /**
     * Only wires the more button; the dialog's callback reapplies the stored font size through
     * changeWebSize.
     */
    private fun changeFont() {
        binding.ivMore.throttleClick {
            ChangeFontDialog.show(this@NewsDetailActivity) { changeWebSize() }
        }
    }

    /**
     * Media-group items show the group header and top bar, while other items show the author tag
     * and top title; the two sets are never visible together.
     */
    private fun setupMediaLayout(model: NewsDetailModel) {
        binding.mediaRoot.isVisible = model.isMediaGroup
        binding.mediaTopRoot.isVisible = model.isMediaGroup
        binding.newsTagRoot.isVisible = !model.isMediaGroup
        binding.tvTopTitle.isVisible = !model.isMediaGroup
        if (model.isMediaGroup) {
            binding.reFocus.ivHead.loadImage(
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.mediaAvatar.loadImage(
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.reFocus.tvName.text = model.groupName
            binding.reFocus.tvName.setTypeface(binding.reFocus.tvName.typeface, Typeface.BOLD)
            binding.reFocus.tvTimeGroup.text = model.publishTime
            binding.mediaName.text = model.groupName
            setupFollowButton(model)
            // Tapping any of the four group views opens the group's page with its id and name.
            arrayOf(binding.reFocus.ivHead, binding.reFocus.llName, binding.mediaAvatar, binding.mediaName).throttleClick {
                startDetails(
                    this@NewsDetailActivity,
                    batchCode = model.batchCode,
                    jumpContentType = "24",
                    jumpType = "2",
                    jumpId = model.groupId,
                    jumpTitle = model.groupName
                )
            }
        } else {
            binding.tvTag.text = model.author
            binding.tvTime.text = model.publishTime
            binding.tvTopTitle.text = model.title
        }
    }

    /**
     * Two follow buttons share the item's follow state. Each one's build callback sets the other
     * button and updates groupIsFans, so a tap on either keeps both in step. Without a groupId
     * neither helper is built.
     */
    private fun setupFollowButton(model: NewsDetailModel) {
        model.groupId?.let {
            binding.reFocus.tvFocus.run {
                FollowHelper(this, model.groupIsFans)
                    .withId(it)
                    .observeStatusChange(this@NewsDetailActivity) { model.groupIsFans = it }
                    .build {
                        binding.mediaFollow.setFollowState(it)
                        model.groupIsFans = it
                    }
            }
            binding.mediaFollow.run {
                FollowHelper(this, model.groupIsFans)
                    .withId(it)
                    .observeStatusChange(this@NewsDetailActivity) { model.groupIsFans = it }
                    .build {
                        binding.reFocus.tvFocus.setFollowState(it)
                        model.groupIsFans = it
                    }
            }
        }

    }

    override fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        // 负值滚动按 0 处理，超过标题栏高度按标题栏高度处理
        val curScrollY = if (scrollY < 0) 0 else scrollY
        // alpha is the clamped scroll divided by the title bar height. With a height of 100, a
        // scroll of 50 gives 0.5, and 250 clamps to 100, giving 1.
        val alpha: Float = (if (curScrollY > statusTitleBarHeight) statusTitleBarHeight.toInt() else curScrollY) /
                statusTitleBarHeight
        // Without top video or audio, the small top title and group bar fade in as the page
        // scrolls.
        if (mCurNewsModel?.topVideoUrl.isNullOrEmpty() && mCurNewsModel?.topAudioUrl.isNullOrEmpty()) {
            binding.tvTopTitle.alpha = alpha
            binding.mediaTopRoot.alpha = alpha
        } else {
            binding.ivBack.setImageDrawable(
                argbEvaluator.obtainTintDrawable(
                    R.mipmap.icon_com_return_back_24.toDrawableNotNull(),
                    alpha,
                    Color.BLACK,
                    Color.WHITE
                )
            )
            // Over a top player, the listen and more icons hide as soon as any scroll happens,
            // that is, whenever alpha is above zero.
            if (SpeakUtils.isIFlytekEnable()) {
                binding.ivListen.isInvisible = alpha > 0
            }
            binding.ivMore.isInvisible = alpha > 0
            binding.titleBar.setBackgroundColor(argbEvaluator.evaluate(alpha, Color.WHITE, Color.TRANSPARENT) as Int)
            // Over a top player the small title and group bar always stay fully transparent.
            binding.tvTopTitle.alpha = 0F
            binding.mediaTopRoot.alpha = 0F
        }

    }

    /**
     * Comments use their own state layout, so a comment error or empty result does not replace the
     * article.
     */
    private fun initCommentList(model: NewsDetailModel) {
        mCommentManager.bindCommonView(
            recyclerView = binding.commentRecyclerView,
            contentId = model.id,
            canComment = model.isComment,
            contentType = 1,
            canLike = model.isCanLike
        )
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {

            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            // Ends the pull-refresh through the view model and rechecks the scroller, because the
            // comment list height may have changed.
            override fun onCommentFinishRefresh() {
                viewModel.refreshComplete()
                binding.scrollerLayout.checkLayoutChange()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }
        })
        // Retrying from the comment state layout reloads only the comments.
        binding.stateLayoutDiscuss.onRefresh { _, _ -> mCommentManager.refresh() }.showLoading()
    }

    private fun initInteractModule(model: NewsDetailModel) {
        // The coroutine is tied to the activity lifecycle, so observeInteractModule stops when the
        // activity is destroyed.
        lifecycleScope.launch {
            observeInteractModule(model)
        }
    }

    private fun loadUrl() {
        // The web view is configured before loading; with a null URL it is configured but nothing
        // is loaded.
        initWebView()
        mContentUrl?.let { binding.webView.loadUrl(it) }
    }

    private fun loadAd(model: NewsDetailADModel) {
        binding.flAd.visibility = View.VISIBLE
        binding.vAd.visibility = View.VISIBLE
        binding.ivAdMark.isGone = !model.isAdMarkShow
        // The ad height is one fifth of the screen width less 16dp, using integer division. At
        // 1080px wide and 3x density, 16dp is 48px, giving (1080 - 48) / 5 = 206px.
        binding.ivAd.layoutParams = binding.ivAd.layoutParams.apply {
            height = (ScreenUtils.getScreenWidth() - dp2px(16f).toInt()) / 5
        }
        binding.ivAd.loadImage(model.imageUrl)
        binding.ivAd.throttleClick(AdClickListener(model))
    }

    internal fun changeWebSize() {
        // Reapplies the font size stored by the dialog to the live web view settings.
        WebSettingsUtils.applyFontSizeSettings(binding.webView.settings, MMKVTenantOwner.fontSize)
        // The scroller recheck is posted 30 ms later, after the page has had a chance to reflow at
        // the new text size.
        binding.scrollerLayout.postDelayed({ binding.scrollerLayout.checkLayoutChange() }, 30)
    }

    private fun initWebView() {
        binding.webView.run {
            // The cast requires the web view's parent to be a ConsecutiveScrollerLayout.
            // isConsecutive lets the web content scroll as part of that layout's single chain.
            layoutParams = (layoutParams as ConsecutiveScrollerLayout.LayoutParams).apply {
                leftMargin = dp2px(16f).toInt()
                rightMargin = dp2px(16f).toInt()
                isConsecutive = true
                align = ConsecutiveScrollerLayout.LayoutParams.Align.CENTER
            }
            setLifecycleOwner(this@NewsDetailActivity)
            WebSettingsUtils.applySettings(this).let { settings ->
                WebSettingsUtils.applyFontSizeSettings(settings, MMKVTenantOwner.fontSize)
            }
            setBaseWebViewClient(NewsWebViewClient(this).apply {
                // Each finished page load changes the web view height, so the scroller recomputes
                // its children.
                setOnPageFinished { _, _ -> binding.scrollerLayout.checkLayoutChange() }
            })
            // The chrome client gets the web view, the fullscreen video container and the normal
            // content container, so it can move web video between them. It is also registered as a
            // lifecycle observer.
            mWebChromeClient.setWebView(this)
            mWebChromeClient.setVideoFullscreen(binding.webVideoFullscreenContainer)
            mWebChromeClient.setWebViewContainer(binding.contentContainer)
            lifecycle.addObserver(mWebChromeClient)
            setBaseWebChromeClient(mWebChromeClient)
            addJsApi(ImagePreviewJsApi(this@NewsDetailActivity, binding.placeholderImage).apply {
                // Opening an image preview pauses both top players.
                setOnImagePreviewCallback {
                    binding.videoPlayer.currentPlayer.onVideoPause()
                    binding.audioPlayer.currentPlayer.onVideoPause()
                }
            })
        }
    }

    /**
     * Leaving web fullscreen wins over everything else. Next, any attachment still LOADING shows a
     * confirmation dialog that finishes the activity only when confirmed.
     */
    private fun isBack(): Boolean {
        if (mWebChromeClient.customView != null) {
            mWebChromeClient.onHideCustomView()
            return true
        }
        if (fileList?.any { it.loadingStatus == LoadingStatus.LOADING } == true) {
            DialogManager.showMessageDialog(this, R.string.news_file_is_loading_exit.toText(), null, null, { finish() }, null)
            return true
        }
        return false
    }

    /**
     * The base class drives this view as its fullscreen-capable video player.
     */
    override fun getGSYVideoPlayer() = binding.videoPlayer

    /**
     * Built from the current model, so it must not be used before a detail has been stored in
     * mCurNewsModel.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurNewsModel?.topVideoUrl))
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    /**
     * Same as the video builder but with the top audio URL; initAudioPlayer applies it to the
     * audio player.
     */
    private fun getGSYAudioOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurNewsModel?.topAudioUrl))
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    private fun initVideoPlayer(model: NewsDetailModel) {
        // The player is hidden, and nothing is set up or started, when the item has no top video.
        binding.videoPlayer.isVisible = !model.topVideoUrl.isNullOrEmpty()
        if (model.topVideoUrl.isNullOrEmpty()) {
            return
        }
        binding.videoPlayer.run {
            initVideoBuilderMode()
            loadCoverImage(model.topCover, R.mipmap.pic_placeholder_16_9)
            startPlayLogic()
            setShareCallback {
                shareTiktok(
                    this@NewsDetailActivity,
                    model.id,
                    1,
                    ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription),
                    true
                )
            }
        }
    }

    private fun initAudioPlayer(model: NewsDetailModel) {
        binding.audioPlayer.isVisible = !model.topAudioUrl.isNullOrEmpty()
        // The audio player gets this activity as its callback and media listener, so its prepare
        // and resume events pause speech and feed statistics.
        if (model.topAudioUrl.isNullOrEmpty()) {
            return
        }
        getGSYAudioOptionBuilder().build(binding.audioPlayer)
        binding.audioPlayer.run {
            setMute(false)
            setVideoAllCallBack(this@NewsDetailActivity)
            setMediaPlayerListener(this@NewsDetailActivity)
            loadCoverImage(model.topCover, R.mipmap.audio_placeholder)
            startPlayLogic()
        }
    }

    /**
     * Video takes precedence when both URLs exist; with neither, the duration reported is 0.
     */
    private fun getMediaDuration(): Int {
        return when {
            !mCurNewsModel?.topVideoUrl.isNullOrEmpty() -> binding.videoPlayer.duration
            !mCurNewsModel?.topAudioUrl.isNullOrEmpty() -> binding.audioPlayer.duration
            else -> 0
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        mCurNewsModel?.run {
            // Playback statistics use the item id, title and current media duration, and are
            // skipped while no model is loaded.
            StatisticsHelper.startVideo(id, title, getMediaDuration())
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mCurNewsModel?.run {
            StatisticsHelper.stopVideoAutoCompletion(id, title, getMediaDuration())
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mCurNewsModel?.run {
            // Also reports mCurrentPositionWhenPlaying, the position reached when playback ended.
            StatisticsHelper.stopVideoCompletion(id, title, getMediaDuration(), mCurrentPositionWhenPlaying)
        }
    }

    /**
     * Any player becoming prepared, resuming on click or going fullscreen pauses speech, and so
     * does the activity pausing.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun clickForFullScreen() {
        super.clickForFullScreen()
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun onPause() {
        super.onPause()
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * Custom pause and resume are forwarded to the audio player in addition to the base class
     * handling.
     */
    override fun onCustomPlayerPause() {
        super.onCustomPlayerPause()
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    override fun onCustomPlayerResume() {
        super.onCustomPlayerResume()
        binding.audioPlayer.currentPlayer.onVideoResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio player is released only while it is in a playing state. mCommentManager must
        // have been assigned in onCreate for the release below to run.
        if (binding.audioPlayer.currentPlayer.isInPlayingState) {
            binding.audioPlayer.currentPlayer.release()
        }
        mCommentManager.release()
        downloadFile?.unBindService()
    }
}
