/*
 * Plays vertical short videos with a share button, routing playback, fullscreen and small-window
 * ids, the fullscreen check and release through the CustomVideoManager instance for this player's
 * playTag. The layout depends on mIfCurrentIsFullscreen. startWindowFullscreen wires the new
 * fullscreen player's share button to this player's callback and shows its back, start and
 * fullscreen buttons. Outside fullscreen, each UI-state override runs the base first, then hides
 * the centre start button and/or shows the bottom container again; in fullscreen only the base
 * behaviour applies. Callers can toggle playback, take screenshots and set the share action.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * 支持 tiktok 效果播放器，即垂直播放器
 *
 * TikTokVideoPlayer 由于小窗屏幕布局的问题，一般都需要设置隐藏底部，所以如果需要底部一直显示需要自己实现底部VG，然后重写底部VG显示和隐藏逻辑即可
 */
class TikTokVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null

    /**
     * Defaults to a no-op, so a tap before setShareCallback does nothing. The click listeners read
     * this field at tap time, so a later setShareCallback still takes effect.
     */
    private var onShare: (() -> Unit) = {}

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both enlarge and shrink return 0; the fullscreen copy sets its exit icon directly in
     * startWindowFullscreen.
     */
    override fun getEnlargeImageRes(): Int = 0

    override fun getShrinkImageRes(): Int = 0

    override fun getLayoutId(): Int {
        // Landscape layout for a fullscreen player, portrait otherwise; if the chosen layout has
        // no iv_share, mShareView stays null and there is no share button.
        return if (mIfCurrentIsFullscreen) {
            R.layout.player_video_tiktok_land
        } else {
            R.layout.player_video_tiktok
        }
    }

    override fun startPlayLogic() {
        // Resets the static, shared show type before each start, because another player may have
        // set a different value.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context?) {
        super.init(context)
        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        // The listener is set in a posted block and calls whatever onShare holds when tapped.
        post { mShareView?.setOnClickListener { onShare.invoke() } }
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast assumes the base returns a TikTokVideoPlayer. Inside apply, mShareView and the
        // buttons belong to the fullscreen copy, but the listener calls the original player's
        // onShare, so the copy uses the same callback without storing it.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as TikTokVideoPlayer).apply {
            post {
                mShareView?.setOnClickListener { this@TikTokVideoPlayer.onShare.invoke() }
                setViewShowState(mBackButton, View.VISIBLE)
                setViewShowState(mStartButton, View.VISIBLE)
                setViewShowState(mFullscreenButton, View.VISIBLE)
                mFullscreenButton.setImageResource(R.mipmap.icon_video_full_screen_exit_white_24)
            }
        }
    }

    /**
     * A null capture is dropped without calling block; otherwise block gets the result of
     * Bitmap.createBitmap on the captured bitmap.
     */
    fun screenshot(block: ((Bitmap) -> Unit)? = null) {
        taskShotPic {
            if (it != null) {
                block?.invoke(Bitmap.createBitmap(it))
            }
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The base runs first and the two flags are cleared afterwards, overriding whatever it
        // decided; mChangePosition is left as the base set it.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 禁止滑动调节音量和亮度
        mChangeVolume = false
        mBrightness = false
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // Once a surface arrives the cover is made INVISIBLE, not GONE, so the video shows.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // Even when all widgets are hidden, the bottom container is shown again outside
        // fullscreen, so it stays visible in the small player.
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    override fun changeUiToNormal() {
        // This and the following changeUiTo* overrides run the base first and then adjust the
        // views. The order matters: run before the base, these visibility changes would be
        // overwritten.
        super.changeUiToNormal()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    override
    fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    override
    fun changeUiToClear() {
        super.changeUiToClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    override
    fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    fun togglePlay() {
        // Delegates to the base start-icon click, so the result depends on the current playback
        // state.
        clickStartIcon()
    }

    /**
     * GSYVideoManager 设置静音
     */
    override fun setInternalVideoMute() {
        super.setInternalVideoMute()
        // After the base applies its mute, the flag from VideoMuteHelper is pushed into this tag's
        // manager.
        CustomVideoManager.instance(playTag).setNeedMute(VideoMuteHelper.instance.isMute())
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext gets the application context before the tag's manager is returned.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context?): Boolean {
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    /**
     * The ids and the fullscreen check come from CustomVideoManager, the same values TVPlayer
     * returns.
     */
    override fun getFullId(): Int {
        return CustomVideoManager.FULLSCREEN_ID
    }

    override fun getSmallId(): Int {
        return CustomVideoManager.SMALL_ID
    }

    override fun isFullState(activity: Activity?): Boolean {
        return CustomVideoManager.isFullState(activity)
    }
}
