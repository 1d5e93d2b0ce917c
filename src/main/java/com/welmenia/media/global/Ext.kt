/*
 * Top-level helpers for building and fetching GlobalConfigParams and for attaching a
 * GlobalLifecycleObserver to the whole app's lifecycle.
 */
package com.welmenia.media.global

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.Utils

fun buildGlobalConfig(block: (GlobalConfigParams.Builder) -> Unit): GlobalConfigParams {
    val builder = GlobalConfigParams.Builder()
    block(builder)
    return builder.build()
}

fun getGlobalConfig(): GlobalConfigParams {
    // Takes the application context from Utils.getApp, so it works without a Context at hand.
    return GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext)
}

fun Context.getGlobalConfig(): GlobalConfigParams {
    return GlobalConfigCreater.globalConfig(this)
}

fun Fragment.getGlobalConfig(): GlobalConfigParams {
    // requireContext throws IllegalStateException if the fragment is not attached.
    return GlobalConfigCreater.globalConfig(this.requireContext())
}

fun GlobalLifecycleObserver.addAppLifecycleMonitor() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
}

fun GlobalLifecycleObserver.removeAppLifecycleMonitor() {
    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
}

@JvmName("addAppLifecycleMonitorOf")
fun addAppLifecycleMonitor(observer: GlobalLifecycleObserver) = observer.addAppLifecycleMonitor()

@JvmName("removeAppLifecycleMonitorOf")
fun removeAppLifecycleMonitor(observer: GlobalLifecycleObserver) = observer.removeAppLifecycleMonitor()
