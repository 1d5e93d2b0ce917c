// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.widgets.video.ExoVideoView (not served by the registry).
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * A video page: prepare(url) remembers the url, and the ExoPlayer is built when the page is
 * resumed or its player() is asked for. The player is released when the view leaves the window.
 */
open class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr) {

    interface VideoRenderedListener {
        fun onRendered(view: ExoVideoView)
    }

    private var exoPlayer: ExoPlayer? = null
    private var playUrl: String? = null
    private var videoRenderedCallback: VideoRenderedListener? = null
    private val analyticsListeners = mutableListOf<AnalyticsListener>()

    private val renderListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            videoRenderedCallback?.onRendered(this@ExoVideoView)
        }
    }

    fun prepare(url: String) {
        playUrl = url
    }

    fun resume() {
        player()?.playWhenReady = true
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    fun reset() {
        exoPlayer?.seekTo(0)
        exoPlayer?.playWhenReady = false
    }

    fun release() {
        val player = exoPlayer ?: return
        exoPlayer = null
        player.removeListener(renderListener)
        analyticsListeners.forEach { player.removeAnalyticsListener(it) }
        player.setVideoTextureView(null)
        player.release()
    }

    fun setVideoRenderedCallback(listener: VideoRenderedListener?) {
        videoRenderedCallback = listener
    }

    fun addAnalyticsListener(listener: AnalyticsListener) {
        if (listener in analyticsListeners) return
        analyticsListeners.add(listener)
        exoPlayer?.addAnalyticsListener(listener)
    }

    /**
     * The player of the prepared url, built on first use; null before prepare.
     */
    fun player(): Player? {
        val url = playUrl ?: return null
        return exoPlayer ?: ExoPlayer.Builder(context).build().also { player ->
            player.setVideoTextureView(this)
            player.addListener(renderListener)
            analyticsListeners.forEach { player.addAnalyticsListener(it) }
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            exoPlayer = player
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
