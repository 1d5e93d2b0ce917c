/*
 * Plays a TV channel or radio-style source, with playback, fullscreen and small-window ids, the
 * fullscreen check and release all routed through the CustomVideoManager instance for this
 * player's playTag. init hides the title and back button in a posted block. isBroadcast decides
 * whether the fullscreen button is shown and which play icon updateStartImage uses.
 * startWindowFullscreen copies that flag into the new fullscreen player and shows its title and
 * back button. The start button and bottom bar are hidden on the first preparation, while
 * preparing and while paused, and onVideoResume restarts a paused stream without seeking.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioManager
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
 * 项目中用于电视频道播放源
 */
class TVPlayer : BaseVideoPlayer {
    /**
     * 是否为广播
     */
    var isBroadcast = false
        set(value) {
            field = value
            // INVISIBLE keeps the button's space in the layout; the play icon also reads this
            // flag, but it only changes on the next updateStartImage call.
            mFullscreenButton.visibility = if (field) View.INVISIBLE else View.VISIBLE
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.player_video_tv
    }

    override fun startPlayLogic() {
        // The show type is a static setting shared by all players, so it is reset here in case
        // another player changed it (PrimitiveVideoPlayer sets 4).
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context?) {
        super.init(context)
        // The posted block also sets isBroadcast to false, so a value assigned before it runs is
        // replaced and the fullscreen button becomes visible.
        post {
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            isBroadcast = false
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun startWindowFullscreen(
        context: Context?, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast assumes the base returns a TVPlayer. Inside apply, bare names refer to the
        // fullscreen copy and this@TVPlayer to the original. Its isBroadcast is copied in a block
        // queued after the copy's own init post, which would otherwise reset it.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as TVPlayer).apply {
            post {
                setViewShowState(mTitleTextView, View.VISIBLE)
                setViewShowState(mBackButton, View.VISIBLE)
                isBroadcast = this@TVPlayer.isBroadcast
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // Once a surface arrives the cover is made INVISIBLE, not GONE, so the video shows and the
        // layout does not shift.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.thumb -> {
                // A thumbnail tap toggles the controls only while playing; in any other state it
                // is ignored and not passed to the base.
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onClickUiToggle()
                }
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // While isFirstPrepared is true both views become INVISIBLE, otherwise VISIBLE.
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mBottomContainer, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    /**
     * Shows the pause icon while playing and the error icon on error. Every other state gets a
     * play icon that depends on isBroadcast. If the start button is not an ImageView the cast
     * gives null and nothing changes.
     */
    override fun updateStartImage() {
        val startButton = mStartButton as? ImageView
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> startButton?.setImageResource(R.mipmap.icon_video_pause_white_40)
            CURRENT_STATE_ERROR -> startButton?.setImageResource(R.mipmap.icon_video_error_white)
            else -> startButton?.setImageResource(
                if (isBroadcast) R.mipmap.icon_video_radio_play_white_40
                else R.mipmap.icon_video_play_white_40
            )
        }
    }

    /**
     * Replaces the base resume: only a paused player is restarted through the manager and switched
     * to the playing UI. Transient audio focus is requested unless mReleaseWhenLossAudio is set.
     * mCurrentPosition is set to 0, seek is only forwarded, and the listener is notified in every
     * state. Exceptions from start are printed and swallowed.
     */
    override fun onVideoResume(seek: Boolean) {
        mPauseBeforePrepared = false
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                gsyVideoManager.start()
                setStateAndUi(CURRENT_STATE_PLAYING)
                if (mAudioManager != null && !mReleaseWhenLossAudio) {
                    mAudioManager.requestAudioFocus(
                        onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
                mCurrentPosition = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mMediaPlayerListener?.onVideoResume(seek)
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
     * The fullscreen and small-window ids and the fullscreen check come from CustomVideoManager,
     * the same source TikTokVideoPlayer uses.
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
