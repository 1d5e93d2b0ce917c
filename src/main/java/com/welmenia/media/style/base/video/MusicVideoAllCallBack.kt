/*
 * Default VideoAllCallBack that keeps audio and video from playing at the same time. Every
 * callback where a video starts, is prepared or resumes pauses MusicPlayerManager's music, and
 * every other callback does nothing. Implementers override only the callbacks they need. An
 * override that does not call super loses the music pause.
 */
package com.welmenia.media.style.base.video

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.welmenia.media.style.music.MusicPlayerManager

/**
 * 视频回调的默认实现：视频开始或继续播放时暂停正在播放的音频，其余回调为空实现
 */
interface MusicVideoAllCallBack : VideoAllCallBack {

    /**
     * Pausing both when preparation starts and again once prepared also catches music that started
     * in between.
     */
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    /**
     * Error, stop, seek, completion, fullscreen and touch callbacks leave the music untouched.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {}

    override fun onClickStop(url: String?, vararg objects: Any?) {}

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}

    override fun onClickResume(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}

    override fun onAutoComplete(url: String?, vararg objects: Any?) {}

    override fun onComplete(url: String?, vararg objects: Any?) {}

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {}

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}

    override fun onPlayError(url: String?, vararg objects: Any?) {}

    /**
     * Tapping the thumbnail also starts playback, so it pauses music just like the start icon
     * does.
     */
    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        pauseMusic()
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {}

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}

    private fun pauseMusic() {
        // The isPlaying check makes this a no-op when nothing is playing, so repeated callbacks
        // are harmless.
        if (MusicPlayerManager.isPlaying()) MusicPlayerManager.pauseMusic()
    }
}
