/*
 * Once registered with the Application, logs each activity lifecycle transition at debug level
 * under the tag Lifecycle, for example "MainActivity onResume". Saving instance state is not
 * logged.
 */
package com.welmenia.media.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils

/**
 * 全局 Activity 生命周期日志
 */
class GlobalActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "onCreate")

    override fun onActivityStarted(activity: Activity) = log(activity, "onStart")

    override fun onActivityResumed(activity: Activity) = log(activity, "onResume")

    override fun onActivityPaused(activity: Activity) = log(activity, "onPause")

    override fun onActivityStopped(activity: Activity) = log(activity, "onStop")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = log(activity, "onDestroy")

    private fun log(activity: Activity, event: String) {
        // Uses the simple name of the runtime class, so each subclass is logged under its own
        // name.
        LogUtils.d("Lifecycle", "${activity.javaClass.simpleName} $event")
    }
}
