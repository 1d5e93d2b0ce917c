/*
 * Ties a GSYVideoPlayer to a Fragment lifecycle: it pauses on onPause and resumes on onResume
 * unless the user stopped playback. It also acts as the player's VideoAllCallBack, tracking user
 * stop and resume clicks and new preparations in one flag. bindLifecycle must be called to
 * register both roles.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.style.base.video.MusicVideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class DynamicLiveLifecycleHelper(private val videoPlayer: GSYVideoPlayer) : MusicVideoAllCallBack, DefaultLifecycleObserver {
    /**
     * Set by onClickStop and cleared by onClickResume, onStartPrepared and onPrepared; only
     * onResume reads it.
     */
    private var isPauseByUser = false

    fun bindLifecycle(fragment: Fragment?) {
        // With a null fragment no observer is added, but the callback below is still installed.
        fragment?.lifecycle?.addObserver(this)
        // Replaces any callback set earlier on the player, so this object receives every click and
        // state event from then on.
        videoPlayer.videoAllCallBack = this
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pauses only an active player, so an idle or finished one is left alone.
        if (videoPlayer.isInPlayingState) {
            videoPlayer.currentPlayer.onVideoPause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // For example, a user taps stop, leaves the page and returns: the flag is true, so
        // playback stays paused.
        if (!isPauseByUser) {
            videoPlayer.currentPlayer.onVideoResume()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        isPauseByUser = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        isPauseByUser = false
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        super.onClickStartThumb(url, *objects)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
    }

    /**
     * This and the following empty overrides ignore their events and do not call the parent
     * implementation.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
        // A new preparation clears any earlier user stop, so the next onResume resumes the new
        // video.
        isPauseByUser = false
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        isPauseByUser = false
    }
}
