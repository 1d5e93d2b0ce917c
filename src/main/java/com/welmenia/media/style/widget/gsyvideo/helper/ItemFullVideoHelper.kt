/*
 * Connects one list-row player to the GSY callback interface and to a host lifecycle.
 * initVideoBuilderMode builds the player with this object as its callback and wires the fullscreen
 * button. bindLifecycle registers the helper for pause, resume and destroy events. Orientation
 * handling stays off until the video is prepared, and statistics are sent on prepare, on natural
 * end and on destroy.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.style.statistics.StatisticsHelper

/**
 * 列表中可全屏的视频：全屏按钮横屏全屏播放，跟随宿主生命周期暂停、恢复、释放，并上报播放统计
 *
 * @param jumpId 视频 ID，与播放器的 playTag 相同
 * @param jumpTitle 视频标题，用于统计
 */
class ItemFullVideoHelper(
    private val activity: Activity,
    private val jumpId: String?,
    private val jumpTitle: String?,
    private val standardGSYVideoPlayer: StandardGSYVideoPlayer,
    private val videoOption: GSYVideoOptionBuilder,
) : GSYSampleCallBack(), DefaultLifecycleObserver {

    /**
     * Created disabled so device rotation cannot switch to landscape before onPrepared enables it.
     */
    private val orientationUtils = OrientationUtils(activity, standardGSYVideoPlayer, OrientationOption()).apply {
        isEnable = false
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun initVideoBuilderMode() {
        videoOption.setVideoAllCallBack(this).build(standardGSYVideoPlayer)
        standardGSYVideoPlayer.fullscreenButton?.setOnClickListener {
            // Rotation is applied first, then the player is moved into a window fullscreen over
            // the activity.
            orientationUtils.resolveByClick()
            standardGSYVideoPlayer.startWindowFullscreen(activity, true, true)
        }
    }

    /**
     * The row may have been rebound to another video, so its play tag must still be this one.
     */
    private fun isPlayingThisItem(): Boolean =
        standardGSYVideoPlayer.playTag == jumpId && standardGSYVideoPlayer.currentPlayer.isInPlayingState

    override fun onPrepared(url: String?, vararg objects: Any?) {
        orientationUtils.isEnable = true
        StatisticsHelper.startVideo(jumpId, jumpTitle, standardGSYVideoPlayer.currentPlayer.duration)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        StatisticsHelper.stopVideoAutoCompletion(jumpId, jumpTitle, standardGSYVideoPlayer.currentPlayer.duration)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Returns the screen to portrait after fullscreen ends.
        orientationUtils.backToProtVideo()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Flags the orientation helper as paused while the host is not in front.
        orientationUtils.isPause = true
        if (isPlayingThisItem()) standardGSYVideoPlayer.currentPlayer.onVideoPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        orientationUtils.isPause = false
        if (isPlayingThisItem()) standardGSYVideoPlayer.currentPlayer.onVideoResume(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed first so no later lifecycle event reaches this helper.
        owner.lifecycle.removeObserver(this)
        orientationUtils.releaseListener()
        if (isPlayingThisItem()) {
            val player = standardGSYVideoPlayer.currentPlayer
            // Duration and position are read before release, since the statistic needs the values
            // of the player being ended.
            StatisticsHelper.stopVideoCompletion(jumpId, jumpTitle, player.duration, player.currentPositionWhenPlaying)
            player.release()
        }
    }
}
