package com.welmenia.media.style.statistics

import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager

/**
 * 统计回调类
 *
 */
object StatisticsHelper {
    /**
     * 汇聚推视频播放开始回调
     *
     * @param id 视频ID
     * @param title 视频标题
     * @param duration 视频总时长
     */
    fun startVideo(
        id: String?,
        title: String?,
        duration: Int,
    ) {
        // A null id skips every tracker; the title may still be null.
        id ?: return
        KjscStatisticsManager.getInstance().trackStartVideo(id, title, duration)
    }

    /**
     * 汇聚推视频播放完整完成回调
     *
     * @param id 视频ID
     * @param title 视频标题
     * @param duration 视频总时长
     */
    fun stopVideoCompletion(
        id: String?,
        title: String?,
        duration: Int,
        vDuration: Int,
    ) {
        // Without an id nothing is reported, so all three trackers stay consistent for this event.
        id ?: return
        KjscStatisticsManager.getInstance().trackStopVideo(id, title, duration, vDuration)
        // false marks a finish the user watched through, as opposed to the auto-advance path which
        // passes true.
        SobeyStatisticsManager.getInstance().trackVideoPlayer(id, title, duration, false)
        TfrmStatisticsManager.getInstance().trackVideo(id, title, duration.toLong(), false)
    }

    /**
     * 汇聚推视频播放自动播放下一个回调
     *
     * @param id 视频ID
     * @param title 视频标题
     * @param duration 视频总时长
     */
    fun stopVideoAutoCompletion(
        id: String?,
        title: String?,
        duration: Int,
    ) {
        id ?: return
        // Auto-advance means the whole video played, so the watched time equals the total
        // duration.
        KjscStatisticsManager.getInstance().trackStopVideo(id, title, duration, duration)
        SobeyStatisticsManager.getInstance().trackVideoPlayer(id, title, duration, true)
        TfrmStatisticsManager.getInstance().trackVideo(id, title, duration.toLong(), true)
    }

    /**
     * 汇聚推音频播放回调
     *
     * @param id 音频ID
     * @param title 音频标题
     * @param duration 请求时长
     */
    fun startMusicPlayer(
        id: String?,
        title: String?,
        duration: Int,
    ) {
        // Unlike the video callbacks, a null id is passed through unchecked here.
        KjscStatisticsManager.getInstance().trackStartMusic(id, title, duration)
    }

    /**
     * Audio stop goes only to the Kjsc tracker; vDuration is the time actually listened.
     */
    fun stopMusicPlayer(
        id: String?,
        title: String?,
        duration: Int,
        vDuration: Int
    ) {
        KjscStatisticsManager.getInstance().trackStopMusic(id, title, duration, vDuration)
    }

    /**
     * 汇聚推直播开始回调
     *
     * @param id 当前播放内容，格式：直播内容ID      日期（yyyyMMDD格式）
     * @param title 当前播放内容，格式：直播标题     日期（yyyyMMDD格式）
     */
    fun startBroadcastPlayer(
        id: String?,
        title: String?
    ) {
        // Only the Kjsc tracker is told about broadcast start and stop.
        KjscStatisticsManager.getInstance().trackStartBroadcast(id, title)
    }

    /**
     * 汇聚推直播退出回调
     *
     * @param id 当前播放内容，格式：直播内容ID      日期（yyyyMMDD格式）
     * @param title 当前播放内容，格式：直播标题     日期（yyyyMMDD格式）
     */
    fun stopBroadcastPlayer(
        id: String?,
        title: String?
    ) {
        KjscStatisticsManager.getInstance().trackStopBroadcast(id, title)
    }

}
