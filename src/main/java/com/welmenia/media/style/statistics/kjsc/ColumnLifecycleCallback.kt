/*
 * Times how long whitelisted fragments stay visible and reports each span through onTrack. For
 * every FragmentActivity that is created, one FragmentLifecycleListener is registered on its
 * fragment manager and kept in listenerMap. When the activity is destroyed, that same listener is
 * unregistered. A timer starts on resume or when a fragment reports itself visible. On pause or
 * hide, the start time is removed and the fragment, start and end milliseconds are passed to
 * onTrack.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.utils.AnnotationUtils.isAnnotationPresent
import java.util.WeakHashMap

class ColumnLifecycleCallback internal constructor() : Utils.ActivityLifecycleCallbacks() {
    /**
     * Weak keys let a finished activity be collected even if its entry is never removed. The
     * stored listener is needed so the same instance can be unregistered later.
     */
    private val listenerMap = WeakHashMap<Context, FragmentLifecycleListener>()
    /**
     * Receives the fragment plus start and end times in milliseconds; while this is null, spans
     * are measured but dropped.
     */
    var onTrack: ((Fragment, Long, Long) -> Unit)? = null

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        // 监听Fragment
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            FragmentLifecycleListener().apply {
                listenerMap[activity] = this
                // Passing true also covers fragments in nested child fragment managers, so
                // whitelisted child fragments are timed too.
                fragmentManager.registerFragmentLifecycleCallbacks(this, true)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            listenerMap.remove(activity)?.let {
                fragmentManager.unregisterFragmentLifecycleCallbacks(it)
            }
        }
    }

    private inner class FragmentLifecycleListener : FragmentManager.FragmentLifecycleCallbacks(), OnFragmentVisibleListener {
        private val resumeTimeMap = WeakHashMap<Fragment, Long>()

        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            super.onFragmentAttached(fm, fragment, fragment.requireActivity())
            if (fragment::class.java.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                // 收集栏目（二级菜单）数据
                if (fragment is BaseFragment) {
                    // Visibility changes reported through this field go into the same
                    // resumeTimeMap used by resume and pause.
                    fragment.mOnVisibleChangedListener = this
                }
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentResumed(fm, fragment)
            if (fragment::class.java.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                resumeTimeMap[fragment] = 0L
                onVisibleChanged(fragment, true)
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentPaused(fm, fragment)
            if (fragment::class.java.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                // Reports the span since the fragment last became visible, if it is still timed.
                onVisibleChanged(fragment, false)
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentDetached(fm, fragment)
            if (fragment::class.java.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                // Drops a start time left by a fragment that detaches without pausing, so no span
                // is reported for it.
                resumeTimeMap.remove(fragment)
            }
        }

        override fun onVisibleChanged(f: Fragment, visible: Boolean) {
            // Becoming visible records a start; hiding or pausing reports the span and stops timing.
            if (visible) {
                resumeTimeMap[f] = System.currentTimeMillis()
            } else {
                // Removing the start means a pause that follows a hide reports nothing, so there
                // is no second span. For example, visible at 1000 and paused at 4000 reports (f,
                // 1000, 4000).
                resumeTimeMap.remove(f)?.let { startTime ->
                    onTrack?.invoke(f, startTime, System.currentTimeMillis())
                }
            }
        }
    }
}
