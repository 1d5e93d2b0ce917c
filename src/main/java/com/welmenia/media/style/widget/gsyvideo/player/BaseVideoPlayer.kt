/*
 * Extends the GSY standard player with a cover image, a mute toggle shared through
 * VideoMuteHelper, a Lottie loading indicator, custom control icons, a Wi-Fi confirmation before
 * playback, and forwarding of playback callbacks to a MediaPlayerListener. The mute CheckBox
 * mirrors the helper's value. setInternalVideoMute pushes that value into GSYVideoManager after a
 * video starts, and the CheckBox is resynced on fullscreen entry and exit. Window fullscreen gets
 * a new player instance from the superclass, so the listener, the mute state and the cover
 * remembered by loadCoverImage are copied onto it. Each changeUiTo* override runs super first,
 * then starts or stops the Lottie animation and refreshes the start icon.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.utils.cache.SamplePlayerCache
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * The layout views are looked up with safe casts, so a layout without thumbImage or iv_mute leaves
 * those features inert instead of failing.
 */
abstract class BaseVideoPlayer : StandardGSYVideoPlayer {
    protected var mCoverImage: ImageView? = null
    /**
     * The cover URL, placeholder and scale type are kept only so that startWindowFullscreen can
     * reload the same cover on the fullscreen instance.
     */
    protected var mCoverOriginUrl: String? = null
    protected var mPlaceholderRes: Int? = null

    protected var mCoverImageScaleType: ImageView.ScaleType? = null

    private var isSoundMute: Boolean = false
    private var mMuteView: CheckBox? = null

    /**
     * Set to true in onPrepared and never cleared in this class, so it stays true after the first
     * prepare.
     */
    protected var isFirstPrepared = false
    protected var mMediaPlayerListener: MediaPlayerListener? = null

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * If the value changes, setting isChecked fires the listener registered in init, which writes
     * the helper and re-applies the mute a second time with the same value.
     */
    open fun setMute(mute: Boolean) {
        isSoundMute = mute
        VideoMuteHelper.instance.setMute(mute)
        mMuteView?.isChecked = isSoundMute
        setInternalVideoMute()
    }

    override fun init(context: Context?) {
        super.init(context)

        // 开启调试日志
        Debuger.enable()

        // 控件初始化
        mCoverImage = findViewById<View>(R.id.thumbImage) as? ImageView
        mMuteView = findViewById<View>(R.id.iv_mute) as? CheckBox
        // Deferred with post so it runs after the view is laid out. The thumb layout is forced
        // visible only for the raw state codes -1, 0 and 7.
        post {
            if (mThumbImageViewLayout != null) {
                if (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7) {
                    mThumbImageViewLayout.visibility = View.VISIBLE
                }
            }
            mMuteView?.isChecked = VideoMuteHelper.instance.isMute()
            // The listener is attached after the initial isChecked sync, so that sync does not
            // trigger a mute write.
            mMuteView?.setOnCheckedChangeListener { _, isChecked ->
                isSoundMute = isChecked
                VideoMuteHelper.instance.setMute(isSoundMute)
                setInternalVideoMute()
            }
        }
    }

    /**
     * Requests to hide the thumb layout are dropped, so the superclass can show the cover through
     * this path but never hide it. For example, setViewShowState(mThumbImageViewLayout, INVISIBLE)
     * returns at once.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    //全屏后同步静音状态、监听和封面
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // The cast requires the superclass to create the fullscreen player as a BaseVideoPlayer
        // subclass. Any other type throws here.
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as BaseVideoPlayer
        player.mMuteView?.isChecked =
            VideoMuteHelper.instance.isMute()
        player.setMediaPlayerListener(mMediaPlayerListener)
        // If loadCoverImage was never called, the copy gets placeholder 0 and CENTER_CROP.
        player.loadCoverImage(
            url = mCoverOriginUrl,
            placeholder = mPlaceholderRes ?: 0,
            scaleType = mCoverImageScaleType ?: ImageView.ScaleType.CENTER_CROP
        )
        return player
    }

    /**
     * Reads the shared helper rather than isSoundMute, so the app-wide setting decides the
     * manager's mute flag.
     */
    open fun setInternalVideoMute() {
        GSYVideoManager.instance().isNeedMute = VideoMuteHelper.instance.isMute()
    }

    /**
     * The arguments are stored before loading so a later fullscreen copy reuses them. The
     * placeholder also serves as the error image.
     */
    open fun loadCoverImage(url: String?, @DrawableRes placeholder: Int, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        mCoverOriginUrl = url
        mPlaceholderRes = placeholder
        mCoverImageScaleType = scaleType
        mCoverImage?.scaleType = scaleType
        mCoverImage?.loadImage(
            imgUrl = url, placeholderId = placeholder, errorId = placeholder
        )
    }

    //退出全屏布局
    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        // The mute may have been toggled on the fullscreen instance, so the small player's
        // CheckBox is resynced from the helper.
        mMuteView?.isChecked =
            VideoMuteHelper.instance.isMute()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        // Re-applied after every start so a newly started video follows the shared mute setting.
        setInternalVideoMute()
        mMuteView?.isChecked = VideoMuteHelper.instance.isMute()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // The animation plays only in the preparing and buffering states (changeUiToPreparingShow,
        // changeUiToPlayingBufferingShow, changeUiToPlayingBufferingClear). Every other state
        // cancels it.
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.playAnimation()
        updateStartImage()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
        // After the start icon update, pause is the only state that also calls updatePauseCover.
        updatePauseCover()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.playAnimation()
        updateStartImage()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // On error, the top container stays visible in fullscreen and is made invisible in the
        // small window.
        setViewShowState(mTopContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.INVISIBLE)
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.playAnimation()
        updateStartImage()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (mLoadingProgressBar is LottieAnimationView) (mLoadingProgressBar as? LottieAnimationView)?.cancelAnimation()
        updateStartImage()
    }

    override fun updateStartImage() {
        // Only the playing and error states get their own icons. Every other state, including
        // pause and complete, shows the play icon.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as? ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView?.setImageResource(R.mipmap.icon_video_pause_white_40)
                }
                CURRENT_STATE_ERROR -> {
                    imageView?.setImageResource(R.mipmap.icon_video_error_white)
                }
                else -> {
                    imageView?.setImageResource(R.mipmap.icon_video_play_white_40)
                }
            }
        }
    }

    override fun showWifiDialog() {
        // The Wi-Fi check runs asynchronously and its result is moved to the UI thread before any
        // dialog is shown.
        NetworkUtils.isWifiAvailableAsync {
            runOnUIThread {
                // The dialog appears only when Wi-Fi is unavailable and the user has not already
                // allowed mobile playback. Accepting stores the choice and starts playback.
                // Declining stores false and does not start.
                if (!it && !SamplePlayerCache.instance.playWithoutWifi) {
                    DialogManager.showMessageDialog(context = context,
                        message = toText(R.string.no_wifi_warning),
                        positiveAction = {
                            SamplePlayerCache.instance.playWithoutWifi = true
                            startPlayLogic()
                        }, negativeAction = {
                            SamplePlayerCache.instance.playWithoutWifi = false
                        })
                } else {
                    startPlayLogic()
                }
            }
        }
    }

    /**
     * Exposes the texture container so callers can reach the rendering surface.
     */
    val surfaceContainer: View?
        get() {
            return mTextureViewContainer
        }

    override fun getEnlargeImageRes(): Int {
        return R.mipmap.icon_video_full_white_24
    }

    override fun getShrinkImageRes(): Int {
        return R.mipmap.icon_video_full_screen_exit_white_24
    }

    open val isPlaying: Boolean
        get() {
            // These state checks ask currentPlayer, which can be the fullscreen instance rather
            // than this view.
            return currentPlayer.currentState == CURRENT_STATE_PLAYING
        }

    open val isPreparing: Boolean
        get() {
            return currentPlayer.currentState == CURRENT_STATE_PREPAREING
        }

    open val isPause: Boolean
        get() {
            return currentPlayer.currentState == CURRENT_STATE_PAUSE
        }

    open val originUrl: String?
        get() = mOriginUrl

    open fun setMediaPlayerListener(listener: MediaPlayerListener?) {
        mMediaPlayerListener = listener
    }

    override fun onPrepared() {
        super.onPrepared()
        // The flag is set before the listener runs, so the listener already sees it as true.
        isFirstPrepared = true
        mMediaPlayerListener?.onPrepared()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        //当视频播放完毕时调用
        mMediaPlayerListener?.onAutoCompletion()
    }

    override fun onCompletion() {
        super.onCompletion()
        mMediaPlayerListener?.onCompletion()
    }

    override fun onVideoPause() {
        super.onVideoPause()
        mMediaPlayerListener?.onVideoPause()
    }

    override fun onVideoResume() {
        super.onVideoResume()
        mMediaPlayerListener?.onVideoResume()
    }

    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        mMediaPlayerListener?.onVideoResume(seek)
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        // Unlike the other forwarded callbacks, the listener is notified before super runs.
        mMediaPlayerListener?.onProgressChanged(fromUser, progress)
        super.showDragProgressTextOnSeekBar(fromUser, progress)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        mMediaPlayerListener?.onError(what, extra)
    }


    /**
     * 获取 Manager，并用应用 Context 初始化
     * @return 单例管理类
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext runs on every call and passes the application context so the singleton does
        // not hold this view's context.
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    /**
     * 从窗口全屏返回
     * @return 是否全屏
     */
    override fun backFromFull(context: Context?): Boolean {
        return GSYVideoManager.backFromWindowFull(context)
    }

    /**
     * 释放所有视频
     */
    override fun releaseVideos() {
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 全屏是用于播放的视图
     */
    override fun getFullId(): Int {
        return GSYVideoManager.FULLSCREEN_ID
    }

    /**
     * 小屏是用于播放的视图，为GSYVideoManager.SMALL_ID
     */
    override fun getSmallId(): Int {
        return GSYVideoManager.SMALL_ID
    }

    open fun isFullState(activity: Activity?): Boolean {
        // Delegates to the manager's check for the given activity.
        return GSYVideoManager.isFullState(activity)
    }
}
