/*
 * Inline header player that hides its share, title and back controls in the small view and shows
 * them again in the fullscreen copy. Share clicks in both views run the block given to
 * setShareCallback. Each start resets the GSYVideoType show type to default, the thumbnail goes
 * INVISIBLE once a surface arrives, and the bottom bar is kept hidden while preparing.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class HeadVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null
    /**
     * This is a no-op until setShareCallback replaces it, so a click before then does nothing.
     */
    private var onShare: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }
    override fun getLayoutId(): Int = R.layout.player_video_inline

    override fun startPlayLogic() {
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
        // Posted so the hiding runs after init returns. The listener reads onShare at click time,
        // so a later setShareCallback still takes effect.
        post {
            mShareView?.visibility = View.GONE
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            mShareView?.setOnClickListener { onShare() }
        }
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // The cast requires the superclass to build the fullscreen copy as this same class. The
        // posted block wires the copy's share button to this instance's onShare and makes the
        // inline-hidden controls visible.
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as HeadVideoPlayer
        gsyBaseVideoPlayer.post {
            gsyBaseVideoPlayer.mShareView?.setOnClickListener { onShare() }
            gsyBaseVideoPlayer.setViewShowState(gsyBaseVideoPlayer.mShareView, View.VISIBLE)
            gsyBaseVideoPlayer.setViewShowState(gsyBaseVideoPlayer.mTitleTextView, View.VISIBLE)
            gsyBaseVideoPlayer.setViewShowState(gsyBaseVideoPlayer.mBackButton, View.VISIBLE)
            gsyBaseVideoPlayer.setViewShowState(gsyBaseVideoPlayer.mThumbImageViewLayout, View.VISIBLE)
        }
        return gsyBaseVideoPlayer
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // While isFirstPrepared is true, the start button and bottom bar stay INVISIBLE; otherwise
        // both become VISIBLE.
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mBottomContainer, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // Runs after the base change, so the bottom bar ends INVISIBLE whatever the base set.
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }
}
