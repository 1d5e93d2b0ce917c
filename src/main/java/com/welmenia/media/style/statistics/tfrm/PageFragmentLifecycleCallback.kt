/*
 * Measures how long Fragments whose class carries PageTypeWhitelist stay visible, and reports
 * ENTER and EXIT through onTrack. Visibility drives the clock: onVisibleChanged(true) stores a
 * start time, and onVisibleChanged(false) adds the elapsed milliseconds to durationMap. Resume and
 * pause call it directly. For BaseFragment subclasses, this object is also set as the Fragment's
 * visibility listener on attach, so both sources update the same maps. Detach drops both entries.
 */
package com.welmenia.media.style.statistics.tfrm

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

/**
 * description：页面Fragment相关统计
 */
class PageFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks(),OnFragmentVisibleListener {

    /**
     * 记录页面统计Fragment
     * [type] 用户进入、退出类型
     * [fragment] 回调关联Fragment
     * [fragmentDuration] 累计页面时长（秒 s）
     */
    var onTrack: ((type: Int, fragment: Fragment, fragmentDuration: Long) -> Unit)? = null

    /**
     * Fragment进入前台时间戳集合
     */
    private val resumeTimeMap = WeakHashMap<Fragment, Long>()

    /**
     * Fragment累计页面时长集合
     */
    private val durationMap = WeakHashMap<Fragment, Long>()


    /**
     * Both entries are reset on every resume, so the seconds reported at the next pause cover only
     * the visibility since this resume, not earlier resume/pause pairs.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        // 页面Fragment统计注解配置
        if (AnnotationUtils.isAnnotationPresent(f.javaClass.annotations, PageTypeWhitelist::class.java)) {
            resumeTimeMap[f] = 0L
            durationMap[f] = 0L
            //手动触发fragment可见
            onVisibleChanged(f, true)
            // 通知上层Fragment进入
            onTrack?.invoke(ActionType.ENTER, f, 0L)
        }
    }

    /**
     * Hiding must run before the read below so that the time since the last show is folded into
     * durationMap; for example, shown at 20000 and hidden at 23500 gives 3500 ms, reported as 3 s.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        // 页面Fragment统计注解配置
        if (AnnotationUtils.isAnnotationPresent(f.javaClass.annotations, PageTypeWhitelist::class.java)) {
            //手动触发fragment不可见
            onVisibleChanged(f, false)
            // 记录Fragment累计页面时长
          val fragmentDuration=(durationMap[f] ?: 0) / 1000
            // 通知上层Fragment退出
            onTrack?.invoke(ActionType.EXIT, f, fragmentDuration)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // 页面Fragment统计注解配置
        if (AnnotationUtils.isAnnotationPresent(f.javaClass.annotations, PageTypeWhitelist::class.java)) {
            // 清理时间戳数据
            resumeTimeMap.remove(f)
            durationMap.remove(f)
        }

    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentAttached(fm, f, f.requireActivity())
        // 页面Fragment统计注解配置
        if (AnnotationUtils.isAnnotationPresent(f.javaClass.annotations, PageTypeWhitelist::class.java)) {
            if (f is BaseFragment){
                f.mOnVisibleChangedListener = this
            }
        }

    }

    /**
     * A hide with no stored start returns early and adds nothing; remove also clears the start, so
     * a repeated hide cannot count the same stretch twice.
     */
    override fun onVisibleChanged(f: Fragment, isVisible: Boolean) {
        if (isVisible) {
            //fragment可见
            resumeTimeMap[f] = System.currentTimeMillis()
        }else{
            //fragment不可见
            val start = resumeTimeMap.remove(f) ?: return
            durationMap[f] =
                (durationMap[f] ?: 0) + System.currentTimeMillis() - start
        }
    }

}
