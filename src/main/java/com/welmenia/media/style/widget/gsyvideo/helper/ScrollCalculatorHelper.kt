/*
 * Chooses which row player to auto-start after a RecyclerView scroll settles. onScrolled records
 * how many children to scan, and onScrollStateChanged starts the search once scrolling is idle. A
 * 400 ms main-thread delay then starts the chosen player, and the wait restarts if a different
 * player is chosen.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.welmenia.media.style.R

/**
 * 列表滚动停止后，自动播放第一个完全可见的视频
 *
 * @param playId 列表项中播放器的 id
 */
class ScrollCalculatorHelper(@IdRes private val playId: Int = R.id.video_player) {
    private val handler = Handler(Looper.getMainLooper())
    private var visibleCount = 0
    private var pendingPlayer: GSYBaseVideoPlayer? = null
    private val playTask = Runnable {
        // Started only if the player is still on screen when the delay ends.
        pendingPlayer?.takeIf { it.isAttachedToWindow }?.startPlayLogic()
        pendingPlayer = null
    }

    /**
     * @param visibleCount 最后一个可见位置减第一个可见位置
     */
    fun onScrolled(visibleCount: Int) {
        this.visibleCount = visibleCount
    }

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view)
        }
    }

    private fun playVideo(view: RecyclerView) {
        val layoutManager = view.layoutManager ?: return
        val rect = Rect()
        // Indices are layout children, so 0..visibleCount inclusive covers every visible row. A
        // player counts only if its visible rect spans its full height; for example, a 200 px
        // player with 50 px clipped at the top has rect.top 50 and is skipped.
        val player = (0..visibleCount).asSequence()
            .mapNotNull { layoutManager.getChildAt(it)?.findViewById<View>(playId) as? GSYBaseVideoPlayer }
            .firstOrNull { it.getLocalVisibleRect(rect) && rect.top == 0 && rect.bottom == it.height }
            ?: return
        // A player that is already preparing or playing keeps going.
        val state = player.currentPlayer.currentState
        if (state != GSYVideoView.CURRENT_STATE_NORMAL && state != GSYVideoView.CURRENT_STATE_ERROR &&
            state != GSYVideoView.CURRENT_STATE_AUTO_COMPLETE && state != -1
        ) return
        // If the same player is already waiting, its timer keeps running rather than restarting.
        if (pendingPlayer === player) return
        handler.removeCallbacks(playTask)
        pendingPlayer = player
        handler.postDelayed(playTask, 400)
    }
}
