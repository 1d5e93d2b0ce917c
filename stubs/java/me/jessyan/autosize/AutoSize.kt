// Stand-in for AndroidAutoSize: applies the app's own font scale to each activity (no width adaptation).
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object AutoSize {
    private var initialized = false

    /** 单进程运行, 无需跨进程初始化 */
    @JvmStatic
    fun initCompatMultiProcess(context: Context) {}

    @JvmStatic
    fun checkAndInit(application: Application) {
        if (initialized) return
        initialized = true
        // Only the font scale is set; the library also resizes density to fit the design width.
        AutoSizeConfig.getInstance().applyTo(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                AutoSizeConfig.getInstance().applyTo(activity)

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
