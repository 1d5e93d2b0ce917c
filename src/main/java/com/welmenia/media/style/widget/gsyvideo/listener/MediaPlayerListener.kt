/*
 * Callbacks a player forwards to one listener: preparation, natural and other completion, errors,
 * seek progress, pause and two resume variants.
 */
package com.welmenia.media.style.widget.gsyvideo.listener

/**
 * 播放器内核回调，由 BaseVideoPlayer 转发
 */
interface MediaPlayerListener {
    fun onPrepared()

    fun onAutoCompletion()

    fun onCompletion()

    fun onError(what: Int, extra: Int)

    /**
     * 拖动进度条，progress 为 0..100
     */
    fun onProgressChanged(fromUser: Boolean, progress: Int)

    fun onVideoPause()

    fun onVideoResume()

    fun onVideoResume(seek: Boolean)
}
