/*
 * Plays a video in a StandardGSYVideoPlayer layout whose playback, return from fullscreen and
 * release all go through the CustomVideoManager instance for this player's playTag instead of the
 * library's default manager. After automatic completion it captures the current frame and shows it
 * in an overlay image, and onPrepared hides that overlay again on the next preparation. Every
 * write to isNeedMute is mirrored into the manager, and startAfterPrepared sets it back to true
 * each time playback starts.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * 原样式视频播放器
 *
 * 由于需要控制多个播放器，因此需要使用自定义的VideoManager管理视频播放
 *
 */
@Suppress("DEPRECATION")
class PrimitiveVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Overlay for the captured last frame; it stays null if iv_last_frame is missing or is not an
     * AppCompatImageView, and then the show and hide calls do nothing.
     */
    private var mLastFrameImageView: AppCompatImageView? = null

    /**
     * 是否需要静音
     */
    var isNeedMute = true
        set(value) {
            field = value
            CustomVideoManager.instance(playTag).setNeedMute(value)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // Static show-type setter called with the literal 4 at init; TVPlayer and
        // TikTokVideoPlayer reset it to SCREEN_TYPE_DEFAULT before they start playing.
        GSYVideoType.setShowType(4)
        mLastFrameImageView = findViewById<View>(R.id.iv_last_frame) as? AppCompatImageView
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_primitive
    }

    override fun onPrepared() {
        super.onPrepared()
        mLastFrameImageView?.visibility = View.GONE
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        isNeedMute = true
    }

    override fun onAutoCompletion() {
        // The capture is requested before the base completion handling runs, and the overlay is
        // filled only when the callback delivers the bitmap.
        taskShotPic { bitmap ->
            mLastFrameImageView?.visibility = View.VISIBLE
            mLastFrameImageView?.setImageBitmap(bitmap)
        }
        super.onAutoCompletion()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext gets the application context, not this view's context, before the same tag's
        // manager is returned.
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
     * The empty body turns off the base double-tap handling.
     */
    override fun touchDoubleUp() {
        //若不需要双击暂停，则将该方法重写
    }
}
