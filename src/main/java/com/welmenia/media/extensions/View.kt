/*
 * View helpers for throttled clicks, padding, visibility, corner radius and a shake animation.
 * Each throttled-click listener keeps its last-click time in its own closure, so every view has a
 * separate timer. setSystemPadding keeps its original padding in a view tag so repeated calls
 * don't stack.
 */
package com.welmenia.media.extensions

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.welmenia.media.basiclib.R

/**
 * 防抖点击：interval 毫秒内只响应第一次点击
 */
fun View.throttleClick(interval: Long = 500, onClick: View.() -> Unit) {
    // Starts at 0 so the first click passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With interval 500, clicks at 1000 and 1400 ms: the second is dropped because 400 < 500.
        // A click at 1500 passes. Dropped clicks don't restart the window.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            onClick(it)
        }
    }
}

fun View.throttleClick(action: (View) -> Unit, interval: Long = 500) = throttleClick(interval, action)

/**
 * 多个 View 设置同一个防抖点击，各自计时
 */
fun throttleClick(vararg views: View, interval: Long = 500, onClick: View.() -> Unit) {
    // Each view gets its own closure, so a click on one never blocks the others.
    views.forEach { it.throttleClick(interval, onClick) }
}

@JvmName("throttleClickArray")
fun Array<out View>.throttleClick(interval: Long = 500, onClick: View.() -> Unit) = throttleClick(*this, interval = interval, onClick = onClick)

/**
 * 顶部增加状态栏高度的内边距，重复调用不会叠加
 */
fun View.setSystemPadding() {
    // The first call saves the untouched top padding in a tag, and later calls rebuild from it.
    // Example: top 10 and status bar 24 give 34 on every call.
    val originTop = getTag(R.id.tag_view_padding_top) as? Int ?: paddingTop.also { setTag(R.id.tag_view_padding_top, it) }
    setPadding(paddingLeft, originTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

/**
 * 顶部内边距增加 dp，withStatusBar 时再加上状态栏高度
 */
fun View.addPaddingTop(dp: Float, withStatusBar: Boolean = false) {
    val top = dp.dp2px().toInt() + if (withStatusBar) BarUtils.getStatusBarHeight() else 0
    // Unlike setSystemPadding, this adds to the current top padding, so every call stacks.
    setPadding(paddingLeft, paddingTop + top, paddingRight, paddingBottom)
}

fun View.setPaddingStartCompat(start: Int) {
    setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingEndCompat(end: Int) {
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 圆角（px），裁剪 View 的轮廓
 */
var View.radius: Float
    get() = getTag(R.id.tag_view_radius) as? Float ?: 0f
    set(value) {
        // The tag is the getter's only source, so a radius applied any other way reads back as 0.
        setTag(R.id.tag_view_radius, value)
        setRadius(value)
    }

/**
 * 左右抖动，用于提示未勾选协议等
 */
fun View.startShakeAnimation() {
    // Moves up to 8 dp to the right. CycleInterpolator(3f) gives three back-and-forth cycles over
    // 500 ms.
    startAnimation(TranslateAnimation(0f, 8f.dp2px(), 0f, 0f).apply {
        duration = 500
        interpolator = CycleInterpolator(3f)
    })
}

fun TextView.setCompoundDrawableStart(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setCompoundDrawableEnd(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}
