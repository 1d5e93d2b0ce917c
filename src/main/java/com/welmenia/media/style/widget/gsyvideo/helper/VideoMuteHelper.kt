/*
 * One lazily created instance holds the mute flag in memory only, so it is false again after a
 * process restart.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

/**
 * 视频静音状态，所有播放器共用，默认有声
 */
class VideoMuteHelper private constructor() {
    private var mute = false

    fun isMute(): Boolean = mute

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    companion object {
        val instance: VideoMuteHelper by lazy { VideoMuteHelper() }
    }
}
