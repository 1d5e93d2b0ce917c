/*
 * Hosts a tabbed TV and radio channel screen. It loads live groups through TvViewModel, builds one
 * tab and one child fragment per group, and plays the chosen channel in a single TVPlayer. Child
 * screens talk back through LiveEventBus keys built with mJumpId: pick a channel, pick a replay
 * program, or open and close the program list. Every switch goes through startPlayer, which
 * records mCurChannel and starts playback 100 ms later. The player callbacks then start or stop
 * play statistics using mCurChannel, mCurrentType and mLastChannel, while mCacheChannel carries
 * the last started channel into mLastChannel on the next switch.
 */
package com.welmenia.media.news.ui.fragment.channel

import com.welmenia.media.extensions.viewBinding
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.callback.SampleOnTabSelectListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsFragmentChannelBinding
import com.welmenia.media.news.model.ChannelTabModel
import com.welmenia.media.news.viewmodels.TvViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.video.BaseTelecastFullFragment
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.LiveModel
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

@ColumnWhitelist
@PageTypeWhitelist
class ChannelFragment : BaseTelecastFullFragment(R.layout.news_fragment_channel) {

    /**
     * Channel the player is set up for; read when building the stream options and by every
     * statistics callback.
     */
    private var mCurChannel: ChannelModel? = null
    /**
     * Previous channel, whose statistics are stopped in onPrepared once the new stream is ready;
     * cleared in onPause.
     */
    private var mLastChannel: ChannelModel? = null
    /**
     * Channel most recently handed to startPlayer; moved into mLastChannel just before the next
     * switch.
     */
    private var mCacheChannel: ChannelModel? = null
    /**
     * Id of the replay program picked last, passed to ChannelProgramFragment; reset to null on a
     * tab change or a live channel pick.
     */
    private var mCurrentTempProgramId: String? = null
    /**
     * componentType of mCurChannel, 1 for television and 2 for radio as the statistics methods map
     * it; starts at 1.
     */
    private var mCurrentType = 1

    private val binding: NewsFragmentChannelBinding by viewBinding()
    private val viewModel: TvViewModel by viewModels()
    private val mStatisticsLiveHelper = StatisticsLiveHelper()

    /**
     * Must be set before init runs, since init and lazyInit read it and it goes into every event
     * key and play tag.
     */
    @JvmField
    var mJumpId: String? = null

    override fun init() {
        lifecycle.addObserver(mStatisticsLiveHelper)
        binding.player.setPlayTag(mJumpId)
        // With uiStyle 2 the container gets negative 6 dp horizontal padding and 8 dp margins on
        // all four sides.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.liAll.setPadding(-dp2px(6f).toInt(), 0, -dp2px(6f).toInt(), 0)
            (binding.liAll.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = dp2px(8f).toInt()
                rightMargin = dp2px(8f).toInt()
                topMargin = dp2px(8f).toInt()
                bottomMargin = dp2px(8f).toInt()
            }
        }
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        // Grays the whole layout only when the result is true; a null list or no match leaves the
        // colors unchanged.
        if (Configuration.getInstance().getAshNodeId()?.contains(mJumpId) == true) GrayManager.setLayerGrayType(binding.root)
    }

    override fun lazyInit() {
        // The view model gets mJumpId before the load that the block given to firstAndRetry
        // starts.
        viewModel.jumpId = mJumpId
        mJumpId?.takeIf { it.isNotEmpty() }?.let {
            ColumnAdDialog.show(this, it)
        }
        binding.stateLayout.firstAndRetry {
            viewModel.initialLoad()
        }
        // The three observers switch the state layout to empty, error or content; only a result
        // rebuilds the tabs through handleChannel.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            handleChannel(it)
        }

        notifyEvent()
    }

    private fun handleChannel(list: List<LiveModel>?) {
        val liveModels = list?.map { model ->
            val liveChannels = model.dataList.map { it.copy(componentType = model.componentType) }
            model.copy(dataList = liveChannels)
        }
        // Tabs and fragments are built from the same list in the same order, so tab i maps to
        // liveModels[i].
        val mTabs = liveModels?.map {
            // componentType 2 gets broadcast icons and ChannelRadioFragment; any other value, 1
            // included, gets TV icons and ChannelTvFragment.
            if (it.componentType == 2) {
                ChannelTabModel(it.name, R.mipmap.icon_tv_broadcast_sel, R.mipmap.icon_tv_broadcast_unsel)
            } else {
                ChannelTabModel(it.name, R.mipmap.icon_tv_tv_sel, R.mipmap.icon_tv_tv_unsel)
            }
        }
        val mFragments = liveModels?.map {
            if (it.componentType == 2) {
                ChannelRadioFragment.create(it, mJumpId)
            } else {
                ChannelTvFragment.create(it, mJumpId)
            }
        }

        binding.tabLayout.setTabData(mTabs?.toArrayList(), childFragmentManager, R.id.channel_container, mFragments?.toArrayList())
        // The tab bar shows only with two or more tabs; a null or empty list hides it, and so does
        // a single tab.
        binding.tabLayout.isVisible = mTabs.isNullOrEmpty().not() && mTabs?.size != 1

        val tabIndex = binding.tabLayout.currentTab
        // Plays the first channel of the current tab; an empty list or empty dataList plays
        // nothing. This first start leaves mLastChannel unchanged.
        liveModels?.getOrNull(tabIndex)?.dataList?.getOrNull(0)?.run {
            startPlayer(this)
            mCacheChannel = this
        }

        binding.tabLayout.setOnTabSelectListener(object : SampleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                // A tab change clears the replay program and posts a reset to the children. It
                // then plays the new tab's first channel, and the old one moves to mLastChannel
                // for its stop event. An empty tab still clears and posts, but the player keeps
                // playing.
                mCurrentTempProgramId = null
                LiveEventBus.get<Boolean>(channelKey("event_key_channel_tab_reset", mJumpId)).post(true)
                liveModels?.getOrNull(position)?.dataList?.getOrNull(0)?.let {
                    mLastChannel = mCacheChannel
                    startPlayer(it)
                    mCacheChannel = it
                }
            }
        })
    }

    /**
     * Observers are bound to viewLifecycleOwner, and each key includes mJumpId through channelKey.
     */
    private fun notifyEvent() {
        //播放电视频道
        LiveEventBus.get(channelKey("event_key_channel_selected", mJumpId), ChannelModel::class.java)
            .observe(viewLifecycleOwner) { info ->
                mLastChannel = mCacheChannel
                startPlayer(info)
                mCacheChannel = info
                mCurrentTempProgramId = null
            }

        //播放回看视频
        LiveEventBus.get(channelKey("event_key_program_selected", mJumpId), Map::class.java)
            .observe(viewLifecycleOwner) { info ->
                if (info.keys.isEmpty()) return@observe
                // Each map key is a program id and its value the channel to play; the first
                // non-empty key is used, and it is stored before playback so a program list opened
                // later receives it.
                val mProgramId = info.keys.firstOrNull { (it as String).isNotEmpty() } as String?
                mCurrentTempProgramId = mProgramId
                (info[mProgramId] as ChannelModel?)?.let {
                    mLastChannel = mCacheChannel
                    startPlayer(it)
                    mCacheChannel = it
                }
            }
        //打开节目列表
        LiveEventBus.get(channelKey("event_key_playback_change", mJumpId), ChannelModel::class.java)
            .observe(viewLifecycleOwner) { channel ->
                binding.liAll.layoutParams = binding.liAll.layoutParams.apply {
                    // Opening the program list stretches both containers to MATCH_PARENT.
                    // Reassigning layoutParams makes the change take effect.
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.frBottom.layoutParams = binding.frBottom.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // A fresh ChannelProgramFragment replaces whatever is in program_container; its
                // last argument is true only when the requested channel has the playing channel's
                // jumpId.
                FragmentUtils.replace(
                    childFragmentManager,
                    ChannelProgramFragment.create(
                        channel,
                        mJumpId,
                        mCurrentTempProgramId,
                        channel.jumpId == mCurChannel?.jumpId
                    ),
                    R.id.program_container
                )
            }
        //关闭节目列表
        LiveEventBus.get(channelKey("event_key_program_close", mJumpId), Boolean::class.java)
            .observe(viewLifecycleOwner) {
                // Closing reverts both heights to WRAP_CONTENT; the fragment in program_container
                // is not removed here.
                binding.liAll.layoutParams = binding.liAll.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.frBottom.layoutParams = binding.frBottom.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
    }

    /**
     * 检查频道类型
     */
    private fun startPlayer(channelModel: ChannelModel) {
        // Only types 1 and 2 start playback; any other type leaves mCurChannel and the player as
        // they were, though callers still update mCacheChannel. Both branches post the start 100
        // ms later on the player view.
        when (channelModel.componentType) {
            1 -> {
                mCurChannel = channelModel
                mCurrentType = channelModel.componentType
                binding.player.postDelayed({ startVideoPlayer() }, 100)
            }

            2 -> {
                mCurChannel = channelModel
                mCurrentType = channelModel.componentType
                binding.player.postDelayed({ startAudioPlayer() }, 100)
            }
        }
    }

    override fun getGSYVideoPlayer(): TVPlayer {
        return binding.player
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // The options read mCurChannel when they are built, so it must already hold the new
        // channel.
        val imageView = ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(
                mCurChannel?.getThumbUrl(),
                R.mipmap.pic_placeholder_4_3,
                R.mipmap.pic_placeholder_4_3
            )
        }
        return GSYVideo.initM3U8VideoPlayerWithBuilder {
            // The stream URL comes from PathUtils.getSecretLiveUrl applied to liveStream; title
            // and play tag follow the channel and mJumpId.
            setUrl(PathUtils.getSecretLiveUrl(mCurChannel?.liveStream))
            setVideoTitle(mCurChannel?.title)
            setPlayTag(mJumpId)
        }
    }

    override fun isAutoBackgroundPlay(): Boolean = GSYVideo.isAutoBackgroundPlay()

    /**
     * 切换视频
     */
    private fun startVideoPlayer() {
        // Video and radio share one player and differ only in isBroadcast; each switch re-runs
        // initVideoBuilderMode, loads the cover and starts playback.
        binding.player.isBroadcast = false
        initVideoBuilderMode()
        binding.player.loadCoverImage(mCurChannel?.getThumbUrl(), R.mipmap.pic_placeholder_4_3)
        binding.player.startPlayLogic()
    }

    /**
     * 切换广播
     */
    private fun startAudioPlayer() {
        binding.player.isBroadcast = true
        initVideoBuilderMode()
        binding.player.loadCoverImage(mCurChannel?.getThumbUrl(), R.mipmap.pic_placeholder_4_3)
        binding.player.startPlayLogic()
    }

    //开始统计
    override fun onPrepared() {
        super.onPrepared()
        // Starts statistics for the new channel, then stops them for the previous one using that
        // channel's own componentType, since mCurrentType now belongs to the new channel. Going
        // from TV channel A to radio channel B starts B with page type 29 and stops A with 28.
        mCurChannel?.run {
            startStatistics(this, mCurrentType)
        }
        mLastChannel?.run {
            stopStatistics(this, this.componentType)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
        // A pause that follows a user stop returns here, so onClickStop's stop is not sent twice.
        if (isClickStop) return
        mCurChannel?.run {
            stopStatistics(this, mCurrentType)
        }
    }

    override fun onVideoResume() {
        super.onVideoResume()
        // Both the automatic and the clicked resume restart statistics for the current channel.
        mCurChannel?.run {
            startStatistics(this, mCurrentType)
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mCurChannel?.run {
            startStatistics(this, mCurrentType)
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        mCurChannel?.run {
            stopStatistics(this, mCurrentType)
        }
    }

    // 1: television, 2: radio
    private fun startStatistics(channel: ChannelModel, type: Int) {
        // Type 1 maps to 28, type 2 to 29, and any other type to null. StatisticsLiveHelper and
        // KjscStatisticsManager get the same jumpId, title and page type.
        val sobeyPageType = when (type) {
            1 -> 28
            2 -> 29
            else -> null
        }
        mStatisticsLiveHelper.start(channel.jumpId, channel.title, sobeyPageType)
        KjscStatisticsManager.getInstance().trackStartLive(channel.jumpId, channel.title, sobeyPageType)
    }

    private fun stopStatistics(channel: ChannelModel, type: Int) {
        // Uses the same mapping as startStatistics, sending stop and trackStopLive instead.
        val sobeyPageType = when (type) {
            1 -> 28
            2 -> 29
            else -> null
        }
        mStatisticsLiveHelper.stop(channel.jumpId, channel.title, sobeyPageType)
        KjscStatisticsManager.getInstance().trackStopLive(channel.jumpId, channel.title, sobeyPageType)
    }

    override fun onPause() {
        super.onPause()
        // Once mLastChannel is cleared, a prepare after returning sends no stop for a channel left
        // before the pause.
        mLastChannel = null
    }


}
