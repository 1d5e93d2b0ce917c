/*
 * Short-video activity base that keeps BaseVideoFullActivity's fullscreen setup and then registers
 * the page as a listener of its TikTokVideoPlayer.
 */
package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer

/**
 * 短视频页：单个 TikTokVideoPlayer 在各条目间复用，全屏与生命周期同 BaseVideoFullActivity
 */
abstract class BaseTikTokVideoFullActivity(@LayoutRes contentLayoutId: Int) :
    BaseVideoFullActivity<TikTokVideoPlayer>(contentLayoutId) {

    /**
     * 条目复用同一个播放器，由页面接收它的状态、点击与播放回调
     */
    override fun initFullscreen() {
        super.initFullscreen()
        // Registered after super so the parent's setup is complete before the page callbacks are
        // wired.
        FullPlayerFactory<TikTokVideoPlayer>().initVideoPlayerListener(this, getGSYVideoPlayer())
    }
}
