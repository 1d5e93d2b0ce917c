/*
 * Runs a full-screen entertainment live room. The detail request starts from the state layout, and
 * a successful result feeds showLive, which stores the model, requests interaction data, wires the
 * follow, comment, collect, share and link actions, and starts the video. Chat arrives over a
 * WebSocket registered under liveId.chatKey(); it is opened after the detail loads or on resume
 * and closed on every pause. While the activity is resumed, a loop refreshes the replay progress
 * bar every second. Lifecycle callbacks forward resume, pause, back and destroy to the GSY player.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityPlayLiveBinding
import com.welmenia.media.news.model.AudienceModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.PlayLiveChatRoomModel
import com.welmenia.media.news.model.WSChatRoomModel
import com.welmenia.media.news.ui.adapter.FullAudienceAdapter
import com.welmenia.media.news.ui.adapter.FullChatRoomAdapter
import com.welmenia.media.news.utils.chatKey
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.utils.getChatRoomBaseWsUrl
import com.welmenia.media.news.viewmodels.PlayLivingViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.response.ErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 娱乐直播间：全屏播放，观众、聊天、点赞、收藏、关注、分享与外链
 */
@PageWhitelist
@DetailsWhitelist
class PlayLivingDetailActivity : BaseActivity(R.layout.news_activity_play_live) {

    /**
     * Identifies the live room for the detail request, the player tag, the chat socket key and
     * comment points.
     */
    @JvmField
    var liveId: String? = null

    internal val binding: NewsActivityPlayLiveBinding by viewBinding()

    internal val viewModel: PlayLivingViewModel by ViewModelLazy(
        PlayLivingViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelProviderFactoryProvider(this)
    )

    /**
     * Set first thing in showLive; showInteract and the chat reconnect in onResume both depend on
     * it being non-null.
     */
    internal var mLiveModel: LiveDetailModel? = null
    internal var isCollect = false
    /**
     * isCollect mirrors the last interaction result, and isFollow starts from groupIsFans;
     * updateFollowState shows isFollow on the follow button.
     */
    internal var isFollow = false

    /**
     * One builder is configured by initVideo and then built onto the player.
     */
    private val mGSYBuilder = GSYVideoOptionBuilder()
    private val mChatAdapter by lazy { FullChatRoomAdapter() }
    private val mAudienceAdapter by lazy { FullAudienceAdapter() }

    private val socketListener = object : SimpleListener() {
        override fun onSendDataError(errorResponse: ErrorResponse) {
            errorResponse.release()
        }

        override fun <T : Any?> onMessage(message: String, response: T) {
            // A message that cannot be parsed is logged and becomes null, and the empty-userId
            // check below then drops it.
            val model = try {
                Gson().fromJson(message, WSChatRoomModel::class.java)
            } catch (e: Exception) {
                LogUtils.e(e.message)
                null
            }
            // 只显示用户聊天
            if (model?.userId.isNullOrEmpty()) return
            // View.post runs addChat on the main thread, whatever thread delivers the socket
            // message.
            binding.rvComment.post {
                addChat(PlayLiveChatRoomModel(null, model?.content, model?.userHeadUrl, model?.userId, model?.userName, 1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        binding.ivClose.throttleClick { finish() }
        binding.videoPlayer.setPlayTag(liveId)
        // stackFromEnd keeps the chat pinned to the bottom, like a message feed.
        binding.rvComment.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvComment.adapter = mChatAdapter
        binding.rvAudience.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAudience.adapter = mAudienceAdapter

        binding.stateLayout.onRefresh { viewModel.getLiveDetail(liveId) }.showLoading()
        // These collectors run until the activity is destroyed; only Success states of the detail
        // and interaction flows change the screen.
        lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collect { binding.stateLayout.showState(it) }
        }
        lifecycleScope.launch {
            viewModel.detailStateFlow.collect { state ->
                if (state is UiState.Success) state.model.model?.let { showLive(it, state.model.list) }
            }
        }
        lifecycleScope.launch {
            viewModel.interactStateFlow.collect { state ->
                if (state is UiState.Success) showInteract(state.model.status.isCollect(), state.model.status.isLike(), state.model.statistics.likeCount)
            }
        }
        // A successful comment earns comment points for this live room; an error shows its message
        // only when one is present.
        lifecycleScope.launch {
            viewModel.commentStateFlow.collect { state ->
                when (state) {
                    is UiState.Success -> IntegralManager().addIntegralComment(liveId)
                    is UiState.Error -> state.message?.let { com.welmenia.media.extensions.toast(it) }
                    else -> {}
                }
            }
        }
        binding.pbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is applied once the finger lifts, not on each progress change.
                lifecycleScope.launch { ProgressSeekAction(this@PlayLivingDetailActivity)(this, seekBar) }
            }
        })
        // 回看时每秒刷新进度
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop on pause and restarts it on resume, so the player
            // is polled only while the activity is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    updateProgress()
                    delay(1000)
                }
            }
        }
    }

    /**
     * Order matters here: mLiveModel is set before getInteractData, because showInteract needs the
     * model to build the like control.
     */
    private fun showLive(model: LiveDetailModel, audience: List<AudienceModel>?) {
        mLiveModel = model
        IntegralManager(lifecycle, Configuration.getInstance().getStayTime()).addIntegralReadNews(model.id)
        // addReadCount suspends, so it runs in its own coroutine tied to the activity lifecycle.
        lifecycleScope.launch { viewModel.addReadCount(model.id, 3) }
        viewModel.getInteractData(model.id)

        binding.ivLiveBg.load(model.backgroundUrl, builder = LiveCoverImageRequest)
        // Media-group lives show the group's image and name; other lives show the host's head
        // image and user name.
        binding.ivHead.load(if (model.isMediaGroup()) model.groupImageUrl else model.headImage, builder = AvatarImageRequestFirst)
        binding.tvName.text = if (model.isMediaGroup()) model.groupName else model.userName
        // Status "3" shows the replay badge; every other status shows the live badge.
        binding.ivLiveStatus.setImageResource(
            if (model.liveStatus == "3") R.mipmap.icon_play_live_status_replay else R.mipmap.icon_play_live_status_on
        )

        // 关注：只有媒体号直播可以关注
        binding.tvFocus.isVisible = model.isMediaGroup()
        binding.focusDivider.isVisible = model.isMediaGroup()
        // Seeds isFollow from the detail before the button text is drawn.
        isFollow = model.groupIsFans
        updateFollowState()
        binding.tvFocus.throttleClick {
            // Following requires a logged-in user. The current isFollow is passed along with the
            // groupId, and a null groupId is sent as an empty string.
            withLogin {
                viewModel.updateFollowState(
                    this@PlayLivingDetailActivity, model.groupId ?: "", isFollow,
                    FollowResultAction(this@PlayLivingDetailActivity),
                    FollowWaitAction(this@PlayLivingDetailActivity),
                    FollowErrorAction
                )
            }
        }
        // Observes follow events posted under the event_follow key, bound to this activity's
        // lifecycle.
        LiveEventBus.get("event_follow", EventFollowModel::class.java)
            .observe(this, FollowObserver(model, this))

        // 观众
        binding.flAudienceCount.isVisible = model.showAudience
        binding.rvAudience.isVisible = model.showAudience
        binding.tvAudienceCount.text = model.viewCount.formatNumberCompat(true)
        mAudienceAdapter.submitList(audience ?: emptyList())

        // 聊天
        binding.commentRoot.isVisible = model.showChatRoom
        // The chat list always starts with a single notice entry built from a string resource;
        // incoming messages are appended after it.
        mChatAdapter.submitList(mutableListOf(PlayLiveChatRoomModel(getString(R.string.news_str_play_live_notice))))
        // Commenting requires both the room's isComment flag and the global switch. When either is
        // off, the label is dimmed and CommentAction receives false.
        val canComment = model.isComment && Configuration.getInstance().globalCanComment()
        binding.tvComment.setTextColor((if (canComment) R.color.white else R.color.color_white_80).toColorInt())
        binding.flComment.throttleClick(CommentAction(canComment, this))
        // openConnect ignores a second call for the same room, so both this call and onResume can
        // ask for a connection.
        if (model.showChatRoom) openConnect()

        binding.flCollect.throttleClick { withLogin { CollectAction(this@PlayLivingDetailActivity)() } }
        binding.flShare.throttleClick {
            shareContentPoster(
                this@PlayLivingDetailActivity, model.id, 3,
                ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription, model.description, model.getBigImageUrl()),
                false
            )
        }

        // 外链
        binding.flLink.isVisible = model.isShowLink()
        binding.ivLink.loadImage(model.externalLinkImage)
        binding.flLink.throttleClick(JumpAction(model, this))

        initVideo(model)
    }

    /**
     * The collect icon updates even before the detail is known, but the like control needs
     * mLiveModel and is skipped without it. Each call builds a new LikeHelper.
     */
    private fun showInteract(collect: Boolean, like: Boolean, likeCount: Int) {
        isCollect = collect
        binding.ivCollect.setImageResource(
            if (collect) R.mipmap.icon_video_collect_solid_orange else R.mipmap.icon_video_collect_solid_white
        )
        val model = mLiveModel ?: return
        LikeHelper(this, binding.flLike).apply {
            initView(3, like, likeCount, binding.ivLike, binding.tvLikeNum)
            setUpdateHelper(LikeUpdateHelper(this@PlayLivingDetailActivity, model.id, model.title, 3))
        }
    }

    /**
     * 按直播状态选择播放地址：直播中播直播流（有预热视频时循环播放），回看播回放视频
     */
    private fun initVideo(model: LiveDetailModel) {
        val setUrl = SetVideoUrlAndLooping(mGSYBuilder)
        // Each branch returns whether a file with a progress bar is playing. Status "1" with
        // subscribeVideoUrl, or status "3" with playbackVideoUrl, plays that file with the second
        // argument true; otherwise getSecretLiveUrl(stream) plays with false. For example, status
        // "3" with an empty playbackVideoUrl falls back to the stream and hides the progress bar.
        val showProgress = when (model.liveStatus) {
            "1" -> if (!model.subscribeVideoUrl.isNullOrEmpty()) {
                setUrl(PathUtils.absolutePath(model.subscribeVideoUrl), true); true
            } else {
                setUrl(PathUtils.getSecretLiveUrl(model.stream), false); false
            }
            "3" -> if (!model.playbackVideoUrl.isNullOrEmpty()) {
                setUrl(PathUtils.absolutePath(model.playbackVideoUrl), true); true
            } else {
                setUrl(PathUtils.getSecretLiveUrl(model.stream), false); false
            }
            else -> {
                setUrl(PathUtils.getSecretLiveUrl(model.stream), false); false
            }
        }
        binding.llProgressBar.isVisible = showProgress
        // 竖屏直播铺满，横屏直播可全屏
        binding.ivFullscreen.isVisible = !model.isVertical()
        binding.ivFullscreen.throttleClick { binding.videoPlayer.startWindowFullscreen(this@PlayLivingDetailActivity, false, true) }
        // The builder is applied only after the URL is set, and playback starts only after the
        // cover image has been given to the player.
        mGSYBuilder.setVideoTitle(model.title).setPlayTag(liveId).build(binding.videoPlayer)
        binding.videoPlayer.loadCoverImage(model.placeholderUrl, R.drawable.icon_play_live_bg_def)
        binding.videoPlayer.startPlayLogic()
    }

    private fun updateProgress() {
        // Streams hide the bar, so the once-a-second loop does nothing for them. A duration of
        // zero or less is also skipped, which avoids dividing by zero.
        if (!binding.llProgressBar.isVisible) return
        val duration = binding.videoPlayer.duration
        if (duration <= 0) return
        val position = binding.videoPlayer.currentPositionWhenPlaying
        // Multiplying by 100L keeps the product in Long. For example, 30000 ms of 120000 ms gives
        // 25.
        binding.pbProgress.progress = (position * 100L / duration).toInt()
        binding.tvCurrent.text = CommonUtil.stringForTime(position.toLong())
        binding.tvTotal.text = CommonUtil.stringForTime(duration.toLong())
    }

    internal fun updateFollowState() {
        binding.tvFocus.setText(if (isFollow) R.string.news_str_play_live_followed else R.string.news_str_play_live_follow)
    }

    private fun addChat(model: PlayLiveChatRoomModel) {
        mChatAdapter.add(model)
        // Scrolls to the newest message after each append.
        binding.rvComment.scrollToPosition(mChatAdapter.itemCount - 1)
    }

    private fun openConnect() {
        val id = liveId
        // If there is no room id, or a socket is already registered under the same chat key, no
        // new connection is made.
        if (id.isNullOrEmpty() || WebSocketHandler.getWebSocket(id.chatKey()) != null) return
        createWebSocket(id, getChatRoomBaseWsUrl()).start()
        // The listener is attached after start and removed again in closeConnect.
        WebSocketHandler.getWebSocket(id.chatKey())?.addListener(socketListener)
    }

    /**
     * Disconnects, detaches the listener and unregisters the socket, so the next openConnect
     * builds a new socket instead of returning early.
     */
    private fun closeConnect() {
        WebSocketHandler.getWebSocket(liveId?.chatKey())?.apply {
            disConnect()
            removeListener(socketListener)
            WebSocketHandler.removeWebSocket(liveId?.chatKey())
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
        // Until the detail has loaded, mLiveModel is null and nothing opens here; showLive opens
        // the first connection instead.
        if (mLiveModel?.showChatRoom == true) openConnect()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
        // The socket is closed on every pause, so no chat messages arrive while the room is in the
        // background.
        closeConnect()
    }

    override fun onBackPressed() {
        // Back first leaves fullscreen video; the activity closes only when the player was not in
        // fullscreen.
        if (binding.videoPlayer.backFromFull(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's video resources.
        binding.videoPlayer.releaseVideos()
    }
}
