/*
 * Pauses, resumes and releases one row's player in response to host lifecycle events.
 * bindLifecycle with a null lifecycle registers nothing.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * 列表中的视频跟随宿主生命周期：页面暂停时暂停、恢复时继续、销毁时释放
 *
 * 只处理共用管理器正在播放 playTag 为 key 的视频，行复用后其他行的视频不受影响
 */
class ItemVideoLifecycleHelper(private val key: String?, private val videoPlayer: GSYVideoPlayer) :
    DefaultLifecycleObserver {

    fun bindLifecycle(lifecycle: Lifecycle?) {
        lifecycle?.addObserver(this)
    }

    /**
     * Both tags must equal key. The shared manager's tag shows this video is the one loaded, and
     * the player's tag shows the row still holds it.
     */
    private fun isPlayingThisItem(): Boolean =
        GSYVideoManager.instance().playTag == key && videoPlayer.playTag == key

    override fun onPause(owner: LifecycleOwner) {
        // Only a player that is actually playing is paused; the resume path has no such state
        // check.
        if (isPlayingThisItem() && videoPlayer.currentPlayer.isInPlayingState) {
            videoPlayer.currentPlayer.onVideoPause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (isPlayingThisItem()) {
            videoPlayer.currentPlayer.onVideoResume(false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (isPlayingThisItem()) {
            videoPlayer.currentPlayer.release()
        }
    }
}
