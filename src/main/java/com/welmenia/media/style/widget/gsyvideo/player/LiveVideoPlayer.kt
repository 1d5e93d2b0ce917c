/*
 * Wraps the shared base video player as a live-stream view. It uses its own layout and hides the
 * title, back button, share icon and time/progress views inline. It shows them again on the
 * fullscreen copy made by startWindowFullscreen, which also takes over the share callback and
 * progress setting. Each UI state change of the base player is passed to an optional
 * UiStatusChangeListener as showWidget or hideWidget, so outside widgets can follow the player's
 * controls. Manager lookup, fullscreen return and release all go through CustomVideoManager keyed
 * by playTag, so players with different tags use separate manager instances.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class LiveVideoPlayer : BaseVideoPlayer {
    /**
     * Optional; while it is null, every state change below only updates the player's own views.
     */
    private var mUiStatusChangeListener: UiStatusChangeListener? = null
    /**
     * Runs when the share icon is tapped; the empty default makes a tap do nothing until
     * setShareCallback is called.
     */
    private var onShare: () -> Unit = {}
    private var mShareView: ImageView? = null
    /**
     * Remembered so that the fullscreen copy can apply the same time/progress visibility.
     */
    private var showTimeProgress = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Toggles current time, total time and progress bar together; GONE removes them from the
     * layout rather than leaving blank space.
     */
    fun setShowTimeProgress(show: Boolean) {
        this.showTimeProgress = show
        mCurrentTimeTextView.visibility = if (show) View.VISIBLE else View.GONE
        mTotalTimeTextView.visibility = if (show) View.VISIBLE else View.GONE
        mProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Stores the url, placeholder and scale type in the base fields before drawing. It then shows
     * the placeholder resource for a null or empty url and loads the url otherwise, so an empty
     * string shows the placeholder.
     */
    override fun loadCoverImage(url: String?, placeholder: Int, scaleType: ImageView.ScaleType) {
        mCoverOriginUrl = url
        mPlaceholderRes = placeholder
        mCoverImageScaleType = scaleType
        mCoverImage?.scaleType = scaleType
        if (url.isNullOrEmpty()) {
            mCoverImage?.setImageResource(placeholder)
        } else {
            mCoverImage?.loadImage(url)
        }
    }

    fun setShareCallback(block: () -> Unit) {
        this.onShare = block
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_live
    }

    /**
     * The show type is set on GSYVideoType itself rather than on this player, so it is reset to
     * the default before every start in case it was changed elsewhere.
     */
    override fun startPlayLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()

    }

    /**
     * Binds the share icon after the base has inflated the layout. The visibility changes and
     * click listener are posted, so they run after init returns. A missing or non-ImageView
     * iv_share leaves mShareView null, so the share steps are skipped.
     */
    override fun init(context: Context?) {
        super.init(context)
        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        post {
            mShareView?.visibility = GONE
            mTitleTextView?.visibility = GONE
            mBackButton?.visibility = GONE
            setShowTimeProgress(false)
            mShareView?.setOnClickListener {
                onShare()
            }
        }
    }

    /**
     * The base returns a new player for the fullscreen window, and the cast assumes it is a
     * LiveVideoPlayer. Inside apply the receiver is that copy, while this@LiveVideoPlayer is the
     * inline player. The inline player's callback and progress flag are read when the posted block
     * runs.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        return (super.startWindowFullscreen(context, actionBar, statusBar) as LiveVideoPlayer).apply {
            post {
                // The fullscreen copy forwards sharing and the progress setting of the original player
                mShareView?.setOnClickListener {
                    this@LiveVideoPlayer.onShare()
                }
                setViewShowState(mShareView, VISIBLE)
                setViewShowState(mTitleTextView, VISIBLE)
                setViewShowState(mBackButton, VISIBLE)
                setViewShowState(mThumbImageViewLayout, VISIBLE)
                setShowTimeProgress(this@LiveVideoPlayer.showTimeProgress)
            }
        }
    }

    /**
     * Once a surface is in place, the thumbnail layer is hidden; INVISIBLE keeps its space in the
     * layout.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Taps on the thumb view toggle the controls only while playing and are ignored in every other
     * state; all other views go to the base handler.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.thumb) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onClickUiToggle()
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * The start button is hidden when the base isFirstPrepared flag is set and shown otherwise.
     */
    override fun onPrepared() {
        super.onPrepared()
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * The bottom controls stay hidden while preparing, yet the listener is still told to show its
     * widgets.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        mUiStatusChangeListener?.showWidget()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        mUiStatusChangeListener?.showWidget()
    }

    /**
     * Normal, error and every clear state, plus hideAllWidget below, send hideWidget; preparing,
     * playing, pause, buffering and complete send showWidget.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        mUiStatusChangeListener?.showWidget()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        mUiStatusChangeListener?.showWidget()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        mUiStatusChangeListener?.showWidget()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        mUiStatusChangeListener?.hideWidget()
    }

    fun setUiStatusChangeListener(listener: UiStatusChangeListener) {
        mUiStatusChangeListener = listener
    }

    /**
     * After the base mute handling, the tagged manager takes the mute state held by
     * VideoMuteHelper, so it follows that shared setting.
     */
    override fun setInternalVideoMute() {
        super.setInternalVideoMute()
        CustomVideoManager.instance(playTag).setNeedMute(VideoMuteHelper.instance.isMute())
    }

    /**
     * initContext runs with the application context on every call, and then the same tagged
     * instance is returned.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context?): Boolean {
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    /**
     * Release is routed through the manager for this playTag instead of the base default.
     */
    override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    override fun getFullId(): Int {
        return CustomVideoManager.FULLSCREEN_ID
    }

    override fun getSmallId(): Int {
        return CustomVideoManager.SMALL_ID
    }

    override fun isFullState(activity: Activity?): Boolean {
        return CustomVideoManager.isFullState(activity)
    }

    /**
     * Receives showWidget when the player enters a state that shows its controls, and hideWidget
     * when they are cleared, hidden, reset or in error.
     */
    interface UiStatusChangeListener {
        fun showWidget()

        fun hideWidget()
    }
}
