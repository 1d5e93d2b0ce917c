/*
 * Measures the total time that Activities whose class carries DetailsWhitelist spend between
 * resume and pause, and reports it once, on destruction. Creation seeds a zero total and reports
 * ENTER through onTrack. Each resume stores a timestamp in resumeTimeMap, and each pause adds the
 * elapsed milliseconds to durationMap without notifying anyone. Destruction reports EXIT with the
 * total in whole seconds and removes both entries, and the WeakHashMaps also drop entries for
 * Activities that are collected.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

class SourceActivityLifecycleCallback : Utils.ActivityLifecycleCallbacks() {

    /**
     * 记录详情页统计Activity
     * [type] 用户进入、退出类型
     * activity 回调关联Activity
     * [activityDuration] 累计页面时长（秒 s）
     */
    var onTrack: ((type: Int, activity: Activity, activityDuration: Long) -> Unit)? = null

    /**
     * Activity进入前台时间戳集合
     */
    private val resumeTimeMap = WeakHashMap<Context, Long>()

    /**
     * Activity累计页面时长集合
     */
    private val durationMap = WeakHashMap<Context, Long>()

    /**
     * Seeding zero lets each pause add to an existing total, and an Activity whose total never
     * grows is reported as 0 seconds on destruction.
     */
    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        // 详情页统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, DetailsWhitelist::class.java)) {
            // 记录Activity累计页面时长
            durationMap[activity] = 0
            // 通知上层Activity进入
            onTrack?.invoke(ActionType.ENTER, activity, 0)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // 详情页统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, DetailsWhitelist::class.java)) {
            // 记录Activity前台时间戳
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    /**
     * Pauses accumulate silently: two visible stretches of 4000 ms and 2500 ms leave 6500 in
     * durationMap, which destruction reports as 6.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // 详情页统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, DetailsWhitelist::class.java)) {

            // 记录Activity累计页面时长
            durationMap[activity] = (durationMap[activity] ?: 0) + (System.currentTimeMillis() - (resumeTimeMap[activity] ?: 0))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // 详情页统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, DetailsWhitelist::class.java)) {
            // 通知上层Activity退出（销毁）
            onTrack?.invoke(ActionType.EXIT, activity, durationMap[activity]?.div(1000) ?: 0)
            // 清理时间戳数据
            resumeTimeMap.remove(activity)
            durationMap.remove(activity)
        }
    }
}
