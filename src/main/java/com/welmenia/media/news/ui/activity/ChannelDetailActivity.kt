/*
 * Plays one live TV channel in the top player and lists other channels below it, loading more as
 * the list is scrolled. The view model's single-state flow delivers the channel detail, which sets
 * mCurChannel, shows its name and starts playback; it also delivers the first list and later
 * pages, while a second flow drives the load-more footer. Tapping a list item stops statistics for
 * the old channel, makes the tapped one current and restarts the player with the shared builder
 * refilled for that channel. Player callbacks start statistics on prepare and resume, stop them on
 * pause and stop, and schedule delayed retries after errors while retryCount allows.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.drake.net.time.Interval
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityChannelDetailBinding
import com.welmenia.media.news.model.LiveTvModel
import com.welmenia.media.news.ui.adapter.LiveChannelAdapter
import com.welmenia.media.news.viewmodels.ChannelDetailViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.extensions.getLiveGif
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ChannelDetailActivity : BaseVideoFullActivity<TVPlayer>(R.layout.news_activity_channel_detail), NetworkUtils.OnNetworkStatusChangedListener {
    private val viewModel: ChannelDetailViewModel by viewModels()

    // 绑定构造时传入布局后内容视图的第一个子视图
    internal val binding: NewsActivityChannelDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        NewsActivityChannelDetailBinding.bind(root)
    }

    /**
     * Pending retry countdown started by onError; resetInterval cancels and clears it.
     */
    private var interval: Interval? = null
    /**
     * Created once and reused; its cover is reloaded each time the builder is requested.
     */
    private var thumbImage: ImageView? = null
    internal val mAdapter by lazy { LiveChannelAdapter() }

    internal lateinit var helper: QuickAdapterHelper
    /**
     * Retries onError may still schedule. resetInterval restores 3, and onDisconnected sets -1 so
     * no retry is scheduled until the next reset.
     */
    private var retryCount = 3

    /**
     * Copied into the view model's liveId in initView, before the detail is requested.
     */
    @JvmField
    var jumpId: String? = null

    /**
     * Created once, then refilled with the current channel's URL, title and tag on every request.
     */
    private var gSYBuilder: GSYVideoOptionBuilder? = null

    internal var mCurChannel: LiveTvModel? = null
    private val mStatisticsLiveHelper = StatisticsLiveHelper()
    /**
     * Passed unchanged as the type to every start and stop statistics call.
     */
    private var mCurrentType = 1

    override fun getGSYVideoPlayer(): TVPlayer {
        return binding.videoPlayer
    }

    /**
     * Returns the one shared builder, set to mCurChannel: its cover in the thumbnail, its stream
     * passed through PathUtils.getSecretLiveUrl, its title, and its id as the play tag.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        if (thumbImage == null) {
            thumbImage = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        thumbImage?.loadImage(
            mCurChannel?.coverImg,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        if (gSYBuilder == null) {
            gSYBuilder = GSYVideo.initM3U8VideoPlayerWithBuilder {
            }
        }
        gSYBuilder?.setThumbImageView(thumbImage)
        gSYBuilder?.setUrl(PathUtils.getSecretLiveUrl(mCurChannel?.stream))
        gSYBuilder?.setVideoTitle(mCurChannel?.title)
        gSYBuilder?.setPlayTag(mCurChannel?.id)
        return gSYBuilder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so the statistics helper follows this activity's lifecycle.
        lifecycle.addObserver(mStatisticsLiveHelper)
        initView()
        observerData()
    }

    private fun initView() {
        // The state layout's refresh callback fetches detail through the view model, so liveId
        // must be set before it.
        viewModel.liveId = jumpId
        binding.statusBar.showStatusBarCompat(true)
        binding.ivBack.throttleClick {
            onBack()
        }

        binding.ivLiveGif.loadImage(getLiveGif())
        binding.videoPlayer.layoutParams.let {
            // Integer division runs first, so a 1080 px wide screen gives 1080 / 16 = 67, times 9
            // = 603 px, slightly under the exact 16:9 height of 607.5.
            it.height = ScreenUtils.getScreenWidth() / 16 * 9
            binding.videoPlayer.layoutParams = it
        }

        binding.rec.layoutManager = LinearLayoutManager(this)
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter({ viewModel.loadmore() }, null, !binding.refresh.isRefreshing)
            .build()
        // Asks for the next page while one item from the end is still unseen.
        helper.trailingLoadStateAdapter?.preloadSize = 1
        binding.rec.adapter = helper.adapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.items.getOrNull(position)
            if (model != null) {
                mCurChannel?.let {
                    // The outgoing channel's statistics are stopped before mCurChannel changes, so
                    // the stop call carries its own id and title.
                    stopStatistics(it)
                }

                viewModel.liveId = model.id
                mCurChannel = model
                setChannelName()
                // The old playback is released before the builder is refilled for the new channel
                // and started.
                binding.videoPlayer.releaseVideos()
                initVideoBuilderMode()

                binding.videoPlayer.startPlayLogic()
            }
        }

        // Retrying from the error view fetches the channel detail again.
        binding.stateLayout
            .onRefresh { viewModel.getChannelDetail() }
            .showLoading()
    }

    private fun observerData() {
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect { state ->
                when (state) {
                    is LoadingState ->
                        if (state.showLoading) {
                            binding.stateLayout.showLoading()
                        }
                    is ResultState<*> -> {
                        // The model's type decides the action: a channel starts playback, a list
                        // replaces the adapter items, and anything else sets the page state.
                        when (state.model) {
                            is LiveTvModel -> {
                                mCurChannel = state.model as? LiveTvModel
                                setChannelName()
                                initVideoBuilderMode()
                                binding.videoPlayer.startPlayLogic()
                            }
                            is List<*> -> mAdapter.submitList(state.model as? MutableList<LiveTvModel>)
                            else -> {
                                // A successful result with no model shows the content; any other
                                // result shows the error view.
                                if (state.model == null && state.isSuccess) {
                                    binding.stateLayout.showContent()
                                } else {
                                    binding.stateLayout.showError()
                                }
                            }
                        }
                    }
                    is ResultMoreDataState<*> -> {
                        // Appends a further page; a model that is not a list appends nothing.
                        mAdapter.addAll(state.model as? MutableList<LiveTvModel> ?: listOf())
                    }
                }
            }
        }

        lifecycleScope.launch {
            // collectLatest drops handling of an older footer state once a newer one arrives.
            viewModel.loadMoreStateFlow.collectLatest { state ->
                when (state) {
                    is LoadMoreUiState.Error -> helper.trailingLoadState = LoadState.Error(state.cause)
                    is LoadMoreUiState.NotLoading -> helper.trailingLoadState = LoadState.NotLoading(state.endOfPaginationReached)
                    else -> helper.trailingLoadState = LoadState.None
                }
            }
        }
    }

    override fun onDisconnected() {
        // With -1, onError schedules no more retries until resetInterval runs.
        retryCount = -1
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        retryVideoPlayWhenNetworkAble()
    }

    private fun resetInterval() {
        retryCount = 3
        interval?.cancel()
        interval = null
    }

    private fun retryVideoPlayWhenNetworkAble() {
        // No retry after a user stop, without a channel, or while the player is already playing or
        // preparing.
        if (isClickStop ||
            mCurChannel == null ||
            binding.videoPlayer.isPlaying ||
            binding.videoPlayer.isPreparing
        ) return
        // In the foreground it always retries; in the background only when auto background play is
        // on.
        if (AppUtils.isAppForeground()) {
            retryPlayLogic(PathUtils.getSecretLiveUrl(mCurChannel?.stream), false, mCurChannel?.title ?: "")
        } else {
            if (isAutoBackgroundPlay()) {
                retryPlayLogic(PathUtils.getSecretLiveUrl(mCurChannel?.stream), false, mCurChannel?.title ?: "")
            }
        }
    }

    /**
     * Background play also needs a current channel, because there is nothing to play without one.
     */
    override fun isAutoBackgroundPlay(): Boolean = GSYVideo.isAutoBackgroundPlay() && mCurChannel != null

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        if (mCurChannel != null) {
            // A failed start restores the retry budget and retries at once, before the base class
            // handles the error.
            resetInterval()
            retryVideoPlayWhenNetworkAble()
        }
        super.onClickStartError(url, *objects)
    }

    override fun onError(what: Int, extra: Int) {
        if (retryCount > 0) {
            retryCount -= 1
            // Counts from 30 down to 0 in one-second steps, then retries. The countdown ends with
            // this activity and ticks only while it is resumed.
            interval = Interval(0, 1, TimeUnit.SECONDS, 30).life(this).onlyResumed(this).finish { retryVideoPlayWhenNetworkAble() }.start()
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        lifecycleScope.launch {
            viewModel.addReadCount(mCurChannel?.id ?: "", 28)
        }

        val integralManager = IntegralManager(lifecycle, Configuration.getInstance().getStayTime())
        // The channel id is recorded against the configured stay time; with no channel an empty id
        // is passed.
        integralManager.addIntegralReadNews(mCurChannel?.id ?: "")

        mCurChannel?.let {
            // A prepared stream restores the retry budget and begins statistics for this channel.
            resetInterval()
            startStatistics(it)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
        // A pause caused by the user's stop is skipped here, because onClickStop has already
        // stopped statistics.
        if (!isClickStop) {
            mCurChannel?.let {
                stopStatistics(it)
            }
        }
    }

    override fun onVideoResume() {
        super.onVideoResume()
        mCurChannel?.let {
            startStatistics(it)
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mCurChannel?.let {
            startStatistics(it)
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        mCurChannel?.let {
            stopStatistics(it)
        }
    }

    /**
     * The local helper and the shared manager are always started together, and stopStatistics
     * stops the same pair.
     */
    private fun startStatistics(it: LiveTvModel) {
        mStatisticsLiveHelper.start(it.id, it.title, mCurrentType)
        KjscStatisticsManager.getInstance().trackStartLive(it.id, it.title, mCurrentType)
    }

    private fun stopStatistics(it: LiveTvModel) {
        mStatisticsLiveHelper.stop(it.id, it.title, mCurrentType)
        KjscStatisticsManager.getInstance().trackStopLive(it.id, it.title, mCurrentType)
    }

    internal fun setChannelName() {
        // Keeps the current typeface and makes it bold, in the skin's primary color.
        binding.tvChannelName.setTypeface(binding.tvChannelName.typeface, Typeface.BOLD)
        binding.tvChannelName.setTextColor(SkinTheme.colorPrimary())
        binding.tvChannelName.text = mCurChannel?.title
    }
}
