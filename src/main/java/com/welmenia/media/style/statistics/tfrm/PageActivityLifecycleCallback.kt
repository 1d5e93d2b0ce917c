/*
 * Times Activities whose class carries PageTypeWhitelist and relays Fragment events from every
 * FragmentActivity. On creation it seeds a zero running total and reports ENTER through
 * onForegroundActivity. Each resume stores a timestamp, and each pause adds the elapsed
 * milliseconds to the total and reports it in seconds through onBackgroundActivity. On destruction
 * it reports EXIT with the same total and clears the entries. Fragment timing is handed to one
 * PageFragmentLifecycleCallback per FragmentActivity, and its events are passed on through
 * onFragmentTrack. All per-Activity state lives in WeakHashMaps keyed by the Activity.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

/**
 * description：页面Activity相关统计
 */
class PageActivityLifecycleCallback : Utils.ActivityLifecycleCallbacks() {

    /**
     * 监听Activity进入前台事件
     */
    var onForegroundActivity: ((type: Int, activity: Activity, activityDuration: Long) -> Unit)? = null

    /**
     * 监听Activity退出后台事件
     */
    var onBackgroundActivity: ((activity: Activity, activityDuration: Long) -> Unit)? = null

    /**
     * 记录页面统计Fragment集合
     */
    private val listenerMap = WeakHashMap<Context, PageFragmentLifecycleCallback>()

    /**
     * 监听Fragment进入、退出事件
     */
    var onFragmentTrack: ((type: Int, fragment: Fragment, fragmentDuration: Long) -> Unit)? = null

    /**
     * Activity进入前台时间戳集合
     */
    private val resumeTimeMap = WeakHashMap<Context, Long>()

    /**
     * Activity累计页面时长集合
     */
    private val durationMap = WeakHashMap<Context, Long>()

    /**
     * Fragment callbacks are registered for any FragmentActivity before the annotation check, so
     * an unannotated Activity still forwards events from annotated Fragments.
     */
    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        // 记录Activity页面统计Fragment
        registerFragmentLifecycleCallbacks(activity)
        // 页面Activity统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, PageTypeWhitelist::class.java)) {
            // 记录Activity累计页面时长
            durationMap[activity] = 0
            // 通知上层Activity进入前台
            onForegroundActivity?.invoke(ActionType.ENTER, activity, 0)
        }
    }


    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // 页面Activity统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, PageTypeWhitelist::class.java)) {
            // 记录Activity前台时间戳
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    /**
     * The total is cumulative across all resume/pause pairs: resumed at 1000 and paused at 6500
     * gives 5500 ms, then resumed at 10000 and paused at 12000 gives 7500 ms, which is reported as
     * 7 s because Long division truncates.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // 页面Activity统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, PageTypeWhitelist::class.java)) {
            // 记录Activity累计页面时长
            durationMap[activity] = (durationMap[activity] ?: 0) + (System.currentTimeMillis() - (resumeTimeMap[activity] ?: 0))
            // 通知上层Activity退出后台
            onBackgroundActivity?.invoke(activity, durationMap[activity]?.div(1000) ?: 0)
        }
    }

    /**
     * EXIT is sent through onForegroundActivity rather than onBackgroundActivity and carries the
     * final total in seconds; the total is read before the entries are removed below.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // 页面Activity统计注解配置
        if (AnnotationUtils.isAnnotationPresent(activity.javaClass.annotations, PageTypeWhitelist::class.java)) {
            // 通知上层Activity退出（销毁）
            onForegroundActivity?.invoke(ActionType.EXIT, activity, durationMap[activity]?.div(1000) ?: 0)
            // 清理时间戳数据
            resumeTimeMap.remove(activity)
            durationMap.remove(activity)
        }
    }

    /**
     * 针对页面Activity配置注册Fragment生命周期监听
     * [activity] 监听关联页面Activity
     */
    private fun registerFragmentLifecycleCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            // 获取FragmentManager
            val fragmentManager = activity.supportFragmentManager
            // 创建Fragment监听
            val callback = PageFragmentLifecycleCallback()
            // The lambda reads onFragmentTrack each time it fires, so a listener assigned after
            // registration still receives events.
            callback.onTrack = { type, fragment, fragmentDuration ->
                // 监听Fragment进入、退出事件
                onFragmentTrack?.invoke(type, fragment, fragmentDuration)
            }
            listenerMap[activity] = callback
            // 注册Fragment监听
            fragmentManager.registerFragmentLifecycleCallbacks(callback, true)
        }
    }
}
