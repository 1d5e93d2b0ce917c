/*
 * List-item player using the player_video_list layout. The small view hides share and back but
 * leaves the title as the layout sets it. The fullscreen copy shows share, title, back and
 * thumbnail, and it routes share clicks to this player's callback. Each start resets the
 * GSYVideoType show type to default. The bottom bar is kept INVISIBLE while preparing, on
 * completion and on pause, and unlike the header player this one has no fullFlag constructor.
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

class ListVideoPlayer:BaseVideoPlayer {

    private var mShareView: ImageView? = null
    /**
     * This is a no-op until setShareCallback replaces it. Clicks read it when they happen, so
     * replacing it later works.
     */
    private var onShare: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    override fun getLayoutId(): Int = R.layout.player_video_list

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
        // Posted so it runs after init returns; only share and back are hidden here, not the
        // title.
        post {
            mShareView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            mShareView?.setOnClickListener { onShare() }
        }
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // Here onShare belongs to the inline player, so the small and fullscreen views share one
        // callback. Posting lets the copy finish setup before its views are shown.
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as ListVideoPlayer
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
        // The thumbnail is set INVISIBLE rather than GONE, so it keeps its layout space after the
        // surface update.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // While isFirstPrepared is true, both views stay INVISIBLE; otherwise they become VISIBLE.
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mBottomContainer, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // Runs after the base UI change, so the bottom bar ends INVISIBLE whatever the base set;
        // pause below does the same.
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }
}
