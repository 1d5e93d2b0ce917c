/*
 * Shows a live broadcast detail screen: the view model loads one live detail model, and every
 * model it delivers rebuilds the tabs, title bar, header media, share actions and bottom toolbar.
 * Video lives start the player only after the captcha flow passes, while graphic
 * (picture-and-text) lives show a top image and skip all player work. The current model is kept in
 * mCurLiveModel, which the player option builder, the statistics callbacks and the retry logic
 * read when they run. Failed playback is retried on a one-second interval limited by retryCount
 * and again on network reconnection; the network listener is registered in onCreate and removed in
 * onDestroy. Resume and pause post socket open and close events keyed by liveId.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.time.Interval
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.addPaddingTop
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityLiveBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LiveTabItem
import com.welmenia.media.news.ui.fragment.ChatRoomFragment
import com.welmenia.media.news.ui.fragment.LiveRoomFragment
import com.welmenia.media.news.ui.fragment.MoreLiveFragment
import com.welmenia.media.news.utils.LiveRoomCaptcha
import com.welmenia.media.news.viewmodels.LiveDetailViewModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.popup.LivePopup
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 直播
 */
@PageWhitelist
@DetailsWhitelist
class LivingDetailActivity : BaseVideoFullActivity<LiveVideoPlayer>(R.layout.news_activity_live),
    NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Injected by the router; it is the play tag, the detail request key, the comment points key
     * and the socket event payload, and it may stay null.
     */
    @Autowired
    @JvmField
    var liveId: String? = null

    private val binding: NewsActivityLiveBinding by viewBinding()

    private val viewModel: LiveDetailViewModel by viewModels()

    /**
     * Built from the first delivered model and reused for later deliveries; its success state
     * gates both automatic starts and every retry.
     */
    private var mCaptcha: LiveRoomCaptcha? = null
    /**
     * Null until the first successful load, so the option builder, background-play check,
     * statistics callbacks and retries all do nothing or fall back until a model arrives.
     */
    private var mCurLiveModel: LiveDetailModel? = null

    /**
     * Automatic retries left for onError. resetInterval restores it to 3 and onDisconnected sets
     * it to -1; for example, after three onError calls it reaches 0 and a fourth schedules
     * nothing.
     */
    private var retryCount = 3
    /**
     * Kept so resetInterval can cancel a pending retry countdown.
     */
    private var interval: Interval? = null
    private val mStatisticsLiveHelper = StatisticsLiveHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; it drives onConnected and onDisconnected below.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        lifecycle.addObserver(mStatisticsLiveHelper)
        binding.ivBack.throttleClick { onBack() }

        binding.videoPlayer.setPlayTag(liveId)

        // Refresh re-requests the same liveId; the layout stays in loading until one of the three
        // observers below switches it to error, empty or content.
        binding.stateLayout.onRefresh {
            viewModel.liveDetailInfo(liveId)
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.liveDetailLiveData.observe(this) { model ->
            binding.stateLayout.showContent()
            mCurLiveModel = model
            // 是否显示弹窗
            if (mCaptcha == null) {
                // Created only once, so a later model reuses the captcha built from the first one.
                mCaptcha = LiveRoomCaptcha(this, model)
            }
            mCaptcha?.showCaptchaDialog {
                // 加载视频
                if (!model.isGraphic()) {
                    // Only video lives start here, and only when the captcha flow invokes this
                    // callback.
                    binding.videoPlayer.startPlayLogic()
                }
            }
            // 积分
            val stayTime = Configuration.getInstance().getStayTime()
            // Awards reading points for model.id using the configured stay time, bound to this
            // activity's lifecycle.
            IntegralManager(lifecycle, stayTime).addIntegralReadNews(model.id)

            // 显示的TAB
            val tBLabels = ArrayList<LiveTabItem>()
            // Tab type codes are 1 room, 2 chat, 3 more lives, always added in that order; for
            // example, with only chat and more-live enabled the list is [2, 3].
            if (model.showLiveStreamingRoom) {
                val name = getString(R.string.news_str_living_detail_room)
                tBLabels.add(LiveTabItem(1, name))
            }
            if (model.showChatRoom) {
                val name = getString(R.string.news_str_living_detail_chat_room)
                tBLabels.add(LiveTabItem(2, name))
            }
            if (model.showMoreLive) {
                val name = getString(R.string.news_str_living_detail_more_live)
                tBLabels.add(LiveTabItem(3, name))
            }
            val hasTabs = tBLabels.isNotEmpty()
            if (hasTabs) {
                // A single tab hides the strip and divider, but the pager still shows that one
                // page.
                if (tBLabels.size > 1) {
                    binding.tabLayout.isVisible = true
                    binding.divider.isVisible = true
                } else {
                    binding.tabLayout.isVisible = false
                    binding.divider.isVisible = false
                }
                binding.viewPager2.isVisible = true
                binding.viewPager2.adapter = object : FragmentStateAdapter(this) {

                    override fun getItemCount() = tBLabels.size

                    override fun createFragment(position: Int): Fragment {
                        // Types other than 2 or 3 fall back to the room fragment; only type 1
                        // reaches it here.
                        return when (tBLabels[position].type) {
                            2 -> {
                                // 聊天室
                                ChatRoomFragment.create(model.id, model.title)
                            }
                            3 -> {
                                // 更多直播
                                MoreLiveFragment.create(model.id, model.groupId)
                            }
                            else -> {
                                // 详情
                                LiveRoomFragment.create(model.id, model.description)
                            }
                        }
                    }
                }

                binding.viewPager2.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(i: Int) {
                        val labelItem = tBLabels[i]
                        // The bottom bar with comment, collect and share is shown only while the
                        // chat tab is selected.
                        binding.bottomBar.isVisible = labelItem.type == 2
                    }
                })

                binding.tabLayout.setViewPager(
                    binding.viewPager2,
                    tBLabels.map { it.name }.toTypedArray()
                )
                binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
                binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
                // defaultPage chooses the starting tab by type, not by index; when that type is
                // absent the lookup yields -1, which is passed on unchanged.
                when (model.defaultPage) {
                    1 -> {
                        var position = -1
                        // return@run leaves the loop at the first room tab, matching indexOfFirst
                        // in the other branches.
                        kotlin.run {
                            tBLabels.forEachIndexed { index, liveTabItem ->
                                if (liveTabItem.type == 1) {
                                    position = index
                                    return@run
                                }
                            }
                        }
                        binding.tabLayout.setInitCurrentTab(position)
                        binding.bottomBar.isVisible = false
                    }

                    2 -> {
                        binding.tabLayout.setInitCurrentTab(tBLabels.indexOfFirst {
                            it.type == 2
                        })
                        binding.bottomBar.isVisible = true
                    }

                    3 -> {
                        binding.tabLayout.setInitCurrentTab(tBLabels.indexOfFirst {
                            it.type == 3
                        })
                        binding.bottomBar.isVisible = false
                    }

                    else -> {
                        binding.tabLayout.setInitCurrentTab(0)
                        // Index 0 always exists here because hasTabs is true; the bar follows
                        // whether the first tab is chat.
                        binding.bottomBar.isVisible = tBLabels[0].type == 2
                    }
                }
            } else {
                // With no tabs the pager area and bottom bar are hidden together.
                binding.tabLayout.isVisible = false
                binding.viewPager2.isVisible = false
                binding.divider.isVisible = false
                binding.bottomBar.isVisible = false
            }

            initViews(model)
            // 增加阅读次数
            lifecycleScope.launch {
                // Launched in lifecycleScope, so the read-count request is cancelled if the
                // activity is destroyed first.
                viewModel.addReadCount(model.id, 3)
            }
        }

        // 评论
        lifecycleScope.launch {

            // Receives the result of comments sent from the bottom bar: success awards comment
            // points for liveId, error shows the state's text, and other states are ignored.
            viewModel.commentStateFlow.collectLatest { state ->
                when (state) {
                    is UiState.Success -> {
                        IntegralManager().addIntegralComment(liveId)
                    }
                    is UiState.Error -> {
                        toast(state.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Video lives get a transparent bar with white icons over the player; graphic lives get a
     * white bar with dark icons, 46 of top padding on the container, and the audience badge pushed
     * down.
     */
    private fun initTitleBar(model: LiveDetailModel) {
        if (!model.isGraphic()) {
            binding.statusBar.showStatusBarCompat(false)
            binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
            binding.topTitleView.setTextColor(R.color.white.toColorInt())
            binding.ivMore.setImageResource(R.mipmap.icon_com_share_white_24)
        } else {
            binding.statusBar.showStatusBarCompat(true)
            binding.titleBar.setBackgroundColor(Color.WHITE)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.topTitleView.setTextColor(R.color.app_main_text_color_80.toColorInt())
            binding.ivMore.setImageResource(R.mipmap.icon_com_share_24)
            binding.container.addPaddingTop(46f, true)
            // 图文直播间
            binding.flVideoNumber.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Adds 18dp to the existing top margin instead of setting a fixed value.
                topMargin += 18f.dp2px().toInt()
            }
        }
    }

    private fun initViews(model: LiveDetailModel) {
        initTitleBar(model)

        if (!model.isGraphic()) {
            binding.videoPlayer.isVisible = true
            binding.topImage.isVisible = false
            if (model.showAudience) {
                binding.flVideoNumber.isVisible = true
                // Audience count is shown in compact form only when showAudience is set.
                binding.tvVideoNumber.text = model.viewCount.formatNumberCompat(true)
            } else {
                binding.flVideoNumber.isVisible = false
            }
        } else {
            binding.videoPlayer.isVisible = false
            binding.topImage.isVisible = true
            // For graphic lives the audience badge waits for the top image: success applies the
            // showAudience rule, while cancel or error hide it.
            binding.topImage.loadImage(model.picWordTopImage, onCancel = {
                binding.flVideoNumber.isVisible = false
            }, onError = { _, _ ->
                binding.flVideoNumber.isVisible = false
            }, onSuccess = { _, _ ->
                if (model.showAudience) {
                    binding.flVideoNumber.isVisible = true
                    binding.tvVideoNumber.text = model.viewCount.formatNumberCompat(true)
                } else {
                    binding.flVideoNumber.isVisible = false
                }
            })
        }

        binding.topTitleView.text = model.title
        binding.topTitleView.requestFocus()

        // The popup's share goes through gotoShare, and a collect change is mirrored into the
        // bottom bar's collect state.
        binding.ivMore.throttleClick {
            LivePopup.show(
                this@LivingDetailActivity,
                binding.ivMore,
                model.id,
                model.title,
                model.isGraphic(),
            ) {
                this.onShare { gotoShare(model) }
                this.onCollect { binding.bottomBar.setCollectStatus(it) }
            }
        }
        if (!model.isGraphic()) {
            // Player setup runs only for video lives.
            initVideoPlay(model)
        }
        // 初始化底部栏
        initBottomToolView(model)
    }

    private fun initBottomToolView(data: LiveDetailModel) {
        // The toolbar is configured only after the interaction status arrives; if that flow fails,
        // catch swallows the error and the bar keeps its unconfigured state.
        lifecycleScope.launch {
            DefaultApi.getInteractionStatus(data.id)
                .catch {
                    // 获取状态失败时忽略
                }.collectLatest { (_, status) ->
                    val helper =
                        BottomToolViewHelper(this@LivingDetailActivity, data.id, data.title, 3)
                    binding.bottomBar.setBottomToolViewHelper(helper)
                    // The collect state comes from the server status, while the comment switch
                    // comes from the model.
                    binding.bottomBar.setCollectStatus(status.isCollect())
                    binding.bottomBar.setCommentStatus(data.isComment)
                    binding.bottomBar.initClickEvent({
                        // 评论
                        BottomInputDialog.show(this@LivingDetailActivity) { content ->
                            viewModel.liveSendComment(content, data.id, data.title)
                        }
                    }, shareAction = {
                        gotoShare(data)
                    })
                }
        }
    }

    /**
     * 分享
     */
    private fun gotoShare(model: LiveDetailModel) {
        //是否已加密
        if (!model.isEncryption) {
            // Encrypted lives never share and show the captcha hint instead; otherwise a poster
            // share is built that includes the description and large image.
            shareContentPoster(
                this,
                model.id,
                3,
                ShareModel(
                    model.shareUrl,
                    model.shareTitle,
                    model.shareImageUrl,
                    model.shareDescription,
                    model.description,
                    model.getBigImageUrl(),
                ),
                false
            )
        } else {
            // 需要验证码
            R.string.news_live_captcha_hint.toast()
        }
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Reads mCurLiveModel when called, so a null model yields a null URL with no looping;
        // controls hide after 5000 ms.
        return GSYVideo.initM3U8VideoPlayerWithBuilder {
            getVideoUrlAndLooping(mCurLiveModel) { url, looping ->
                setUrl(url)
                setLooping(looping)
            }
            setVideoTitle(mCurLiveModel?.title)
            setPlayTag(liveId)
            setDismissControlTime(5 * 1000)
        }
    }

    override fun getGSYVideoPlayer(): LiveVideoPlayer {
        return binding.videoPlayer
    }


    /**
     * 是否开启了后台播放视频
     */
    override fun isAutoBackgroundPlay(): Boolean {
        // False whenever no model is loaded or the live is graphic, whatever the global setting.
        return GSYVideo.isAutoBackgroundPlay() && mCurLiveModel?.isGraphic() == false
    }

    private fun initVideoPlay(model: LiveDetailModel) {
        initVideoBuilderMode()
        binding.videoPlayer.loadCoverImage(
            model.placeholderUrl,
            R.drawable.icon_play_live_horizontal_def
        )

        binding.videoPlayer.setUiStatusChangeListener(object :
            LiveVideoPlayer.UiStatusChangeListener {
            override fun showWidget() {
                binding.topTitleView.isVisible = true
                binding.topTitleView.requestFocus()
            }

            override fun hideWidget() {
                binding.topTitleView.isInvisible = true
            }
        })
        setLivePlayerPlaybackUI(model)
        // Starts immediately if the captcha has already passed; otherwise the captcha callback in
        // onCreate starts playback.
        if (mCaptcha?.isCaptchaSuccess() == true) {
            binding.videoPlayer.startPlayLogic()
        }

        // The player's own share button uses the short share model and is blocked in the same way
        // for encrypted lives.
        binding.videoPlayer.setShareCallback {
            if (!model.isEncryption) {
                shareTiktok(
                    this@LivingDetailActivity, model.id, 3,
                    ShareModel(
                        model.shareUrl,
                        model.shareTitle,
                        model.shareImageUrl,
                        model.shareDescription
                    )
                )
            } else {
                R.string.news_live_captcha_hint.toast()
            }
        }

    }

    /**
     * 获取播放URL和是否循环
     */
    private fun getVideoUrlAndLooping(
        model: LiveDetailModel?,
        block: (String?, Boolean) -> Unit
    ) {
        // A missing model or status falls back to the raw stream without looping.
        val liveStatus = model?.liveStatus
        if (model == null || liveStatus == null) {
            block(model?.stream, false)
            return
        }
        when (liveStatus) {
            /**
             * 1:直播中
             */
            "1" -> {
                // Live now: a subscribed recording plays as an absolute looping URL, otherwise the
                // secret live URL from stream plays without looping.
                if (!model.subscribeVideoUrl.isNullOrEmpty()) {
                    block(PathUtils.absolutePath(model.subscribeVideoUrl), true)
                } else {
                    // 后台不返回视频播放地址
                    val url = PathUtils.getSecretLiveUrl(model.stream)
                    block(url, false)
                }
            }
            /**
             * 2:即将直播
             */
            "2" -> {
                // Upcoming: always the secret live URL without looping, even when stream is null.
                block(PathUtils.getSecretLiveUrl(model.stream), false)
            }
            /**
             * 3:直播回看
             */
            "3" -> {
                // Replay: the playback recording loops when present; otherwise the raw stream
                // plays, so status "3" with an empty playback URL gives (stream, false).
                if (!model.playbackVideoUrl.isNullOrEmpty()) {
                    block(PathUtils.absolutePath(model.playbackVideoUrl), true)
                } else {
                    block(model.stream, false)
                }
            }
            else -> {
                // Any unknown status uses the raw stream without looping.
                block(model.stream, false)
            }
        }
    }

    /**
     * 控制UI的显示
     */
    private fun setLivePlayerPlaybackUI(model: LiveDetailModel) {
        // The progress bar appears exactly when getVideoUrlAndLooping picks a recorded URL; for
        // example, status "1" with a subscribe URL shows it, and status "2" never does.
        when (model.liveStatus) {
            // 进度条
            "1" -> {
                binding.videoPlayer.setShowTimeProgress(model.subscribeVideoUrl.isNullOrEmpty().not())
            }
            "2" -> {
                binding.videoPlayer.setShowTimeProgress(false)
            }
            "3" -> {
                binding.videoPlayer.setShowTimeProgress(model.playbackVideoUrl.isNullOrEmpty().not())
            }
            else -> {
                binding.videoPlayer.setShowTimeProgress(false)
            }
        }
    }


    override fun onPrepared() {
        super.onPrepared()
        // A successful prepare restores the retry budget and cancels any pending countdown before
        // tracking starts.
        mCurLiveModel?.takeIf { !it.isGraphic() }?.let { model ->
            resetInterval()
            KjscStatisticsManager.getInstance()
                .trackStartLive(model.id, model.title, 3)
            mStatisticsLiveHelper.start(model.id, model.title, 3)
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        // A manual stop reports a stop; onClickResume reports the matching start.
        mCurLiveModel?.takeIf { !it.isGraphic() }?.let { model ->
            KjscStatisticsManager.getInstance()
                .trackStopLive(model.id, model.title, 3)
            mStatisticsLiveHelper.stop(model.id, model.title, 3)
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mCurLiveModel?.takeIf { !it.isGraphic() }?.let { model ->
            KjscStatisticsManager.getInstance()
                .trackStartLive(model.id, model.title, 3)
            mStatisticsLiveHelper.start(model.id, model.title, 3)
        }
    }


    override fun onCompletion() {
        super.onCompletion()
        // Skipped after a manual stop, because onClickStop has already reported that stop.
        mCurLiveModel?.takeIf { !isClickStop && !it.isGraphic() }?.let { model ->
            KjscStatisticsManager.getInstance()
                .trackStopLive(model.id, model.title, 3)
            mStatisticsLiveHelper.stop(model.id, model.title, 3)
        }
    }


    override fun onClickStartError(url: String?, vararg objects: Any?) {
        // 播放失败 重试视频播放
        mCurLiveModel?.takeIf { !it.isGraphic() }?.let {
            // The retry budget is reset before an immediate retry attempt, and both happen before
            // the base handling runs.
            resetInterval()
            retryVideoPlayWhenNetworkAble()
        }
        super.onClickStartError(url, *objects)
    }

    override fun onError(what: Int, extra: Int) {
        // Each error consumes one retry and starts a one-second-period interval tied to this
        // lifecycle that ticks only while resumed; its finish attempts playback again.
        if (retryCount > 0) {
            --retryCount
            interval = Interval(0, 1, TimeUnit.SECONDS, 30)
                .life(this)
                .onlyResumed(this)
                .finish {
                    retryVideoPlayWhenNetworkAble()
                }
                .start()
        }
    }

    override fun onPause() {
        super.onPause()
        // 关闭socket连接
        LiveEventBus.get("close_socket", String::class.java).post(liveId)
    }

    override fun onResume() {
        super.onResume()
        // 链接上socket
        LiveEventBus.get("open_socket", String::class.java).post(liveId)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        // Drops the captcha so it is not kept past destruction.
        mCaptcha = null
    }


    override fun onDisconnected() {
        // -1 stops onError from scheduling until resetInterval runs; reconnection retries directly
        // regardless of the count.
        retryCount = -1
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        retryVideoPlayWhenNetworkAble()
    }

    private fun resetInterval() {
        retryCount = 3
        interval?.cancel()
        interval = null
    }

    /**
     * The retry proceeds only if the user has not stopped playback, a model exists, the player is
     * idle and the captcha has passed.
     */
    private fun retryVideoPlayWhenNetworkAble() {
        // 手动停止后 不恢复播放
        if (isClickStop) {
            return
        }
        if (mCurLiveModel == null) {
            return
        }
        if (binding.videoPlayer.isPlaying || binding.videoPlayer.isPreparing) {
            return
        }
        // 是否需要验证码
        if (mCaptcha?.isCaptchaSuccess() != true) {
            return
        }
        // The looping flag is ignored and retries always pass false; playback resumes only in the
        // foreground or when background play is allowed.
        getVideoUrlAndLooping(mCurLiveModel) { url, _ ->
            if (AppUtils.isAppForeground()) {
                retryPlayLogic(url, false, mCurLiveModel?.title.orEmpty())
            } else if (isAutoBackgroundPlay()) {
                retryPlayLogic(url, false, mCurLiveModel?.title.orEmpty())
            }
        }
    }
}
