/*
 * Wraps the blankj KeyboardUtils keyboard calls as extension functions on Activity, View and
 * Window, with a few top-level forms for Java callers. Each function only forwards its receiver
 * and arguments. Callers can show, hide, toggle and query the soft keyboard, and listen for its
 * changes per Window.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils

fun Activity.showSoftInput() {
    KeyboardUtils.showSoftInput(this)
}

/**
 * 弹起软键盘
 * @param flags 同时显示软键盘的选项标志，其中 0 代表没有标记
 * 参见 [InputMethodManager.SHOW_IMPLICIT] 和 [InputMethodManager.SHOW_FORCED].
 */
fun View.showSoftInput(flags: Int = 0) {
    KeyboardUtils.showSoftInput(this, flags)
}

/**
 * 隐藏软键盘
 */
fun Activity.hideSoftInput() {
    KeyboardUtils.hideSoftInput(this)
}

/**
 * 隐藏软键盘
 */
fun View.hideSoftInput() {
    KeyboardUtils.hideSoftInput(this)
}

/**
 * 隐藏或显示键盘命令
 */
fun Activity.hideSoftInputByToggle() {
    KeyboardUtils.hideSoftInputByToggle(this)
}

/**
 * 隐藏或显示键盘命令
 */
fun toggleSoftInput() {
    KeyboardUtils.toggleSoftInput()
}

/**
 *  软键盘是否可见
 * @return 如果可见，则为true
 */
fun Activity.isSoftInputVisible(): Boolean {
    return KeyboardUtils.isSoftInputVisible(this)
}

/**
 * 注册软输入更改侦听器
 * @param onSoftInputChanged 软键盘状态改变的监听
 */
fun Window.registerSoftInputChangedListener(onSoftInputChanged: (Int) -> Unit) {
    // The Kotlin lambda is wrapped here so it can be passed as KeyboardUtils' listener; the Int it
    // receives is handed on unchanged.
    KeyboardUtils.registerSoftInputChangedListener(this) {
        onSoftInputChanged(it)
    }
}

/**
 * 反注册软输入更改侦听器
 */
fun Window.unregisterSoftInputChangedListener() {
    // Takes only the Window, so pass the same Window that was given to
    // registerSoftInputChangedListener.
    KeyboardUtils.unregisterSoftInputChangedListener(this)
}

/**
 * 修复Android键盘问题当全屏情况下
 */
fun Activity.fixAndroidBug5497() {
    KeyboardUtils.fixAndroidBug5497(this)
}

@JvmName("fixAndroidBug5497Of")
fun fixAndroidBug5497(activity: Activity) = activity.fixAndroidBug5497()

/**
 * 修复Android键盘问题当全屏情况下
 */
fun Window.fixAndroidBug5497() {
    KeyboardUtils.fixAndroidBug5497(this)
}

/**
 * 修复软键盘在account InputMethodManager时导致的内存泄漏
 */
fun Activity.fixSoftInputLeaks() {
    KeyboardUtils.fixSoftInputLeaks(this)
}

/**
 * 修复软键盘在account InputMethodManager时导致的内存泄漏
 */
fun Window.fixSoftInputLeaks() {
    KeyboardUtils.fixSoftInputLeaks(this)
}
