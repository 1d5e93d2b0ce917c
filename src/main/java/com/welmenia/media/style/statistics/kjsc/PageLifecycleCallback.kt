/*
 * Measures how long each whitelisted activity stays resumed and reports the start and end
 * milliseconds to onTrack on every pause. Destroy only clears any leftover start time.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.utils.AnnotationUtils.isAnnotationPresent
import java.util.WeakHashMap

class PageLifecycleCallback internal constructor() : Utils.ActivityLifecycleCallbacks() {
    /**
     * Weak keys keep a stored start time from holding an activity alive.
     */
    private val resumeTimeMap = WeakHashMap<Context, Long>()
    var onTrack: ((Activity, Long, Long) -> Unit)? = null

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // 收集页面（不包含栏目）数据
        if (activity::class.java.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity::class.java.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            // If no resume was recorded, the start is 0, so onTrack still runs and receives a span
            // measured from the epoch.
            val startTime = resumeTimeMap[activity] ?: 0L
            val endTime = System.currentTimeMillis()
            onTrack?.invoke(activity, startTime, endTime)
            // Removing the entry after reporting means each resume is reported at most once.
            resumeTimeMap.remove(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity::class.java.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            // Clears any start time still stored when the activity is destroyed.
            resumeTimeMap.remove(activity)
        }
    }
}
