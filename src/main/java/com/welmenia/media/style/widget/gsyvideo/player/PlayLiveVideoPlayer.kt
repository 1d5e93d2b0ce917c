/*
 * Provides a live player variant without a share icon. It uses its own layout, hides the title,
 * back button and time/progress views inline, and shows them on the fullscreen copy, which takes
 * over the progress setting. Its root layout background switches between a transparent and a black
 * color and is set to transparent once the view is posted. On the first prepare both the start
 * button and the bottom controls stay hidden. seekTo turns a seek bar's progress out of 100 into a
 * position in the video. Manager access, fullscreen return and release go through
 * CustomVideoManager keyed by playTag.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class PlayLiveVideoPlayer : BaseVideoPlayer {
    private var mRootLayout: RelativeLayout? = null
    /**
     * Read by the fullscreen copy so that it matches this player's time/progress visibility.
     */
    private var showTimeProgress = false
    private var isBackgroundTransparent = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Toggles current time, total time and progress bar as one group, using GONE so that they take
     * no layout space.
     */
    fun setShowTimeProgress(show: Boolean) {
        showTimeProgress = show
        mCurrentTimeTextView.visibility = if (show) View.VISIBLE else View.GONE
        mTotalTimeTextView.visibility = if (show) View.VISIBLE else View.GONE
        mProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the url, placeholder and scale type in the base fields. A null or empty url shows the
     * placeholder resource, and any other url is loaded.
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

    /**
     * Sets the root background to the transparent or black color resource. Without a video_root
     * RelativeLayout, mRootLayout is null and only the flag changes.
     */
    fun setBackgroundTransparent(transparent: Boolean) {
        isBackgroundTransparent = transparent
        mRootLayout?.setBackgroundColor(if (transparent) R.color.transparent.toColorInt() else R.color.black.toColorInt())
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_play_live
    }

    /**
     * Resets the show type on GSYVideoType to the default before starting, because it is not held
     * per player.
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
     * video_root is looked up with a safe cast. The posted block runs after init returns and
     * applies the defaults: hidden header, hidden progress and a transparent background.
     */
    override fun init(context: Context?) {
        super.init(context)
        mRootLayout = findViewById<View>(R.id.video_root) as? RelativeLayout
        post {
            mTitleTextView?.visibility = GONE
            mBackButton?.visibility = GONE
            setShowTimeProgress(false)
            setBackgroundTransparent(true)
        }
    }

    /**
     * The copy made by the base is cast to PlayLiveVideoPlayer. Inside apply the receiver is that
     * copy, and showTimeProgress is read from the inline player when the posted block runs.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        return (super.startWindowFullscreen(context, actionBar, statusBar) as PlayLiveVideoPlayer).apply {
            post {
                setViewShowState(mTitleTextView, VISIBLE)
                setViewShowState(mBackButton, VISIBLE)
                setViewShowState(mThumbImageViewLayout, VISIBLE)
                // The fullscreen copy takes over the progress setting of the original player
                setShowTimeProgress(this@PlayLiveVideoPlayer.showTimeProgress)
            }
        }
    }

    /**
     * Hides the thumbnail layer once a surface exists, keeping its layout space.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Thumb taps toggle the controls only while playing; all other views use the base handling.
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
     * On the first prepare both the start button and the bottom bar are hidden; otherwise both are
     * shown.
     */
    override fun onPrepared() {
        super.onPrepared()
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mBottomContainer, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * The bottom bar is kept hidden while preparing.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    /**
     * Treats progress as a percentage of duration: progress 50 with a duration of 120000 seeks to
     * 60000. A result of 0, such as from progress 0, does not seek, and any exception is printed
     * instead of thrown.
     */
    fun seekTo(seekBar: SeekBar) {
        try {
            val time = seekBar.progress * duration / 100
            if (time > 0) {
                gsyVideoManager?.seekTo(time.toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the manager by playTag, gives it the application context, and returns the same
     * tagged instance.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    /**
     * Fullscreen return, release, view ids and fullscreen checks all delegate to
     * CustomVideoManager, passing playTag where the call takes one.
     */
    override fun backFromFull(context: Context?): Boolean {
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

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
}
