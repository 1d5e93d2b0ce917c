/*
 * Drives an audio-only player with no texture view: the start button and bottom controls stay
 * hidden while preparing and on the first prepare, and show only when onPrepared runs after an
 * earlier prepare.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R

class AudioPlayer : BaseVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_audio_view
    override fun addTextureView() {
        //不需要视图
    }

    override fun onPrepared() {
        // Read before super.onPrepared() so the visibility choice uses the state from before the
        // base class handles preparation.
        val wasPrepared = isFirstPrepared
        super.onPrepared()
        setViewShowState(mStartButton, if (!wasPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(
            mBottomContainer,
            if (wasPrepared) View.VISIBLE else View.INVISIBLE
        )
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun updateStartImage() {
        val imageView = mStartButton as? ImageView
        when (mCurrentState) {
            // Every state other than playing or error, including paused and normal, falls to the
            // play icon.
            CURRENT_STATE_PLAYING -> imageView?.setImageResource(R.mipmap.icon_video_pause_white_40)
            CURRENT_STATE_ERROR -> imageView?.setImageResource(R.mipmap.icon_video_error_white)
            else -> imageView?.setImageResource(R.mipmap.icon_video_radio_play_white_40)
        }
    }
}
