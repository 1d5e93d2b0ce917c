/*
 * Context helpers for finding the hosting FragmentActivity, opening a URL with ACTION_VIEW, and
 * resource and attribute shortcuts. The activity lookup unwraps ContextWrapper chains. browse
 * returns whether an activity accepted the URL.
 */
package com.welmenia.media.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity

/**
 * 从 Context（含 ContextWrapper）中找到所在的 Activity
 */
val Context?.activity: FragmentActivity?
    get() {
        var context = this
        // Walks baseContext until a FragmentActivity appears. The application context, a plain
        // Activity chain or a null context all yield null.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }

@JvmName("activityOf")
fun Context?.getActivity(): FragmentActivity? = activity

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * 用浏览器打开链接，无法打开时返回 false
 */
fun Context.browse(url: String?, newTask: Boolean = false): Boolean = if (url == null) false else try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        // This flag is needed when the receiver is not an Activity, such as the application
        // context.
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
    true
} catch (e: ActivityNotFoundException) {
    false
}

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * 读取自定义属性，用完需 recycle
 */
fun Context.obtainStyledAttributesTypedArray(attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int = 0): TypedArray =
    obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
