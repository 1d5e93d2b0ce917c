/*
 * Defines the contract for a host that owns a BaseVideoPlayer and receives its events. It merges
 * MusicVideoAllCallBack, MediaPlayerListener and GSYStateUiListener into one interface with
 * default bodies, so an implementer overrides only the events it uses. Implementers must supply
 * the player, showFull and initFullscreen. By default the builder and orientation option are null,
 * rotation is automatic, the status and action bars are hidden in fullscreen, and
 * auto-full-with-size and background play are off.
 */
package com.welmenia.media.style.widget.gsyvideo.factory

import com.welmenia.media.style.base.video.MusicVideoAllCallBack
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.OrientationOption

/**
 * The bound on T lets getGSYVideoPlayer return the implementer's concrete player subclass instead
 * of the base type.
 */
interface BasePlayerFactory<T : BaseVideoPlayer> : MusicVideoAllCallBack, MediaPlayerListener,
    GSYStateUiListener {
    fun getGSYVideoPlayer(): T
    /**
     * Returns null unless an implementer overrides it with a builder, for example one made by the
     * GSYVideo functions.
     */
    fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? = null

    fun initVideoBuilderMode() {}

    /**
     * Defaults to no orientation option, while automatic rotation defaults to true.
     */
    fun getOrientationOption(): OrientationOption? = null
    fun getOrientationRotateAuto(): Boolean = true
    fun showFull()
    fun initFullscreen()
    fun clickForFullScreen() {}
    fun isAutoFullWithSize(): Boolean = false
    fun hideStatusBarWhenFull(): Boolean = true
    fun hideActionBarWhenFull(): Boolean = true
    fun isAutoBackgroundPlay(): Boolean = false

    /**
     * This and the following click, prepared and quit-fullscreen overrides use
     * super<MusicVideoAllCallBack> to pick that interface's implementation. Kotlin requires naming
     * the supertype this way when more than one supertype provides the same member.
     */
    override fun onClickResume(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResume(url, *objects)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResumeFullscreen(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStop(url, *objects)
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStopFullscreen(url, *objects)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStartError(url, *objects)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onPrepared(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onQuitFullscreen(url, *objects)
    }

    /**
     * From here the player and state callbacks have empty bodies, so an unhandled event does
     * nothing.
     */
    override fun onAutoCompletion() {}
    override fun onCompletion() {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onError(what: Int, extra: Int) {
    }

    override fun onPrepared() {
    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {
    }

    override fun onVideoPause() {
    }

    override fun onVideoResume() {
    }

    override fun onVideoResume(seek: Boolean) {
    }

    /**
     * 自定义 - 暂停播放
     * Override it
     */
    fun onCustomPlayerPause() {}

    /**
     * 自定义 - 恢复播放
     * Override it
     */
    fun onCustomPlayerResume() {}

}
