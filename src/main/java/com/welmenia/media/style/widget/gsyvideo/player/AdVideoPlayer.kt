/*
 * Sets up an ad-style player on BaseVideoPlayer: both start paths reset the display scale before
 * delegating, the start button shows only a play or error icon, and the cover thumbnail hides once
 * the surface updates.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class AdVideoPlayer : BaseVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * GSYVideoType's show type is a static setting shared by all players, so it is reset to the
     * default scale before each start.
     */
    override fun startPlayLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun getLayoutId(): Int = R.layout.player_video_ad

    override fun updateStartImage() {
        // Any state other than normal or error clears the image, so no pause icon appears during
        // playback.
        val imageView = mStartButton as? ImageView
        when (mCurrentState) {
            CURRENT_STATE_NORMAL -> imageView?.setImageResource(R.mipmap.icon_video_play_white_40)
            CURRENT_STATE_ERROR -> imageView?.setImageResource(R.mipmap.icon_video_error_white)
            else -> imageView?.setImageResource(0)
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        mThumbImageViewLayout?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Left empty so a double tap does nothing.
     */
    override fun touchDoubleUp() {}
}
