/*
 * Plays video through BaseVideoPlayer with the player_video_empty layout and sound muted. Each
 * start path sets GSYVideoType show type 4 before delegating, and the thumbnail is hidden once a
 * surface arrives.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class EmptyVideoPlayer : BaseVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun startPlayLogic() {
        // The show type is static state on GSYVideoType, so it is set again on every start in case
        // another player changed it.
        GSYVideoType.setShowType(4)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(4)
        super.startButtonLogic()
    }

    override fun getLayoutId(): Int = R.layout.player_video_empty

    override fun updateStartImage() {
        val startBtn = mStartButton as? ImageView
        // Any state other than normal or error clears the icon, because resource 0 sets no image.
        when(mCurrentState) {
            CURRENT_STATE_NORMAL -> startBtn?.setImageResource(R.mipmap.icon_video_play_white_40)
            CURRENT_STATE_ERROR -> startBtn?.setImageResource(R.mipmap.icon_video_error_white)
            else -> startBtn?.setImageResource(0)
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        // Muting comes after the base start, so it holds from the first playback frame onward.
        GSYVideoManager.instance().setNeedMute(true)
    }

}
