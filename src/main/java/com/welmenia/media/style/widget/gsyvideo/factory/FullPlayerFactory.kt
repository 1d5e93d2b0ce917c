/*
 * Keeps playback and orientation state for one video player and turns page lifecycle calls, back
 * presses, fullscreen clicks and retries into calls on that player and its OrientationUtils.
 * initFullscreen must run first: until then mOrientationUtils is null, so every orientation step
 * is skipped. Rotation stays disabled until onPrepared turns it on and marks playback as started.
 * initVideoBuilderMode records the portrait player and showFull records the fullscreen player, so
 * retryPlayLogic can restart whichever one is showing.
 */
package com.welmenia.media.style.widget.gsyvideo.factory

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class FullPlayerFactory<T : BaseVideoPlayer> {
    /**
     * Set by onPause and cleared by onResume; onConfigurationChanged ignores rotation while it is
     * true.
     */
    private var isPause = false
    /**
     * Becomes true only in onPrepared and is never reset here, so onDestroy releases the player
     * only if playback was prepared at least once.
     */
    private var isPlay = false
    private var portVideoPlayer: GSYBaseVideoPlayer? = null
    private var landVideoPlayer: GSYBaseVideoPlayer? = null

    private var mOrientationUtils: OrientationUtils? = null

    //region 生命周期
    fun onPause(videoPlayer: T) {
        videoPlayer.currentPlayer.onVideoPause()
        mOrientationUtils?.isPause = true
        isPause = true
    }

    fun onResume(videoPlayer: T) {
        videoPlayer.currentPlayer.onVideoResume()
        mOrientationUtils?.isPause = false
        isPause = false
    }

    fun onDestroy(videoPlayer: T) {
        if (isPlay) {
            videoPlayer.currentPlayer.release()
        }
        if (mOrientationUtils != null) {
            mOrientationUtils?.releaseListener()
        }
    }

    fun onConfigurationChanged(activity: Activity, newConfig: Configuration, videoPlayer: T, hideActionBarWhenFull: () -> Boolean, hideStatusBarWhenFull: () -> Boolean) {
        // Both conditions must hold, so a rotation before preparation or while paused is not
        // passed to the player.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(activity, newConfig, mOrientationUtils, hideActionBarWhenFull(), hideStatusBarWhenFull())
        }
    }

    fun onPrepared(getOrientationRotateAuto: () -> Boolean, isAutoFullWithSize: () -> Boolean) {
        //开始播放了才能旋转和全屏
        mOrientationUtils?.isEnable = getOrientationRotateAuto() && !isAutoFullWithSize()
        isPlay = true
    }

    fun onFragmentBack(fragment: Fragment, videoPlayer: T): Boolean {
        //先返回正常状态
        if (videoPlayer.isFullState(fragment.requireActivity())) {
            mOrientationUtils?.backToProtVideo()
            videoPlayer.backFromFull(fragment.context)
            return false
        }
        return true
    }

    fun onActivityBack(activity: Activity, videoPlayer: T): Boolean {
        //先返回正常状态
        mOrientationUtils?.backToProtVideo()
        // Always asks OrientationUtils to go back to portrait, then returns the negation of what
        // backFromFull reports.
        return !videoPlayer.backFromFull(activity)
    }
    //endregion

    fun onQuitFullscreen() {
        mOrientationUtils?.backToProtVideo()
    }

    /**
     * 构建者模式：按需初始化播放器参数
     */
    fun initVideoBuilderMode(factory: BasePlayerFactory<T>, videoPlayer: T, getGSYVideoOptionBuilder: () -> GSYVideoOptionBuilder?) {
        //初始化播放器参数
        val gsyVideoOptionBuilder = getGSYVideoOptionBuilder()
        gsyVideoOptionBuilder?.let {
            // The callback is put on the builder before build, so it is among the options applied
            // to videoPlayer.
            it.setVideoAllCallBack(factory)
            it.build(videoPlayer)
        }
        //竖屏播放器
        portVideoPlayer = videoPlayer
        //GSYVideoPlayer播放器回调
        videoPlayer.setMediaPlayerListener(factory)
    }

    /**
     * VideoPlayer 默认实现的监听
     */
    fun initVideoPlayerListener(factory: BasePlayerFactory<T>, videoPlayer: T) {
        videoPlayer.run {
            currentPlayer.videoAllCallBack = factory
            setMediaPlayerListener(factory)
            gsyStateUiListener = factory
        }
    }

    /**
     * 全屏按钮
     */
    fun initFullscreenClick(videoPlayer: T, showFull: () -> Unit) {
        videoPlayer.run {
            videoPlayer.fullscreenButton?.setOnClickListener { showFull() }
        }
    }

    /**
     * 初始化全屏参数
     */
    fun initFullscreen(activity: Activity, videoPlayer: T, getOrientationOption: () -> OrientationOption) {
        mOrientationUtils = OrientationUtils(activity, videoPlayer, getOrientationOption())
        // Starts disabled so the screen cannot rotate before playback is prepared.
        mOrientationUtils?.isEnable = false
    }

    /**
     * 全屏显示
     */
    fun showFull(context: Context, videoPlayer: T, hideActionBarWhenFull: () -> Boolean, hideStatusBarWhenFull: () -> Boolean) {
        // Rotates to landscape first unless isLand is already 1; with a null mOrientationUtils the
        // comparison is true but the call is skipped.
        if (mOrientationUtils?.isLand != 1) {
            //直接横屏
            mOrientationUtils?.resolveByClick()
        }
        videoPlayer.run {
            setNeedAutoAdaptation(true)
            //第一个参数是否需要隐藏actionBar，第二个参数是否需要隐藏statusBar
            landVideoPlayer = startWindowFullscreen(context, hideActionBarWhenFull(), hideStatusBarWhenFull())
        }
    }

    fun retryPlayLogic(url: String?, cacheWithPlay: Boolean, title: String) {
        // An isLand of 1 sends the retry to the fullscreen player, and any other value, null
        // included, sends it to the portrait one; if the chosen player is null, nothing is
        // restarted.
        if (mOrientationUtils?.isLand != 1) {
            portVideoPlayer?.run {
                setUp(url, cacheWithPlay, title)
                startPlayLogic()
            }
        } else {
            landVideoPlayer?.run {
                setUp(url, cacheWithPlay, title)
                startPlayLogic()
            }
        }
    }
}
