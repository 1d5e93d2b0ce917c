/*
 * Reads the status bar height in pixels from the platform's internal dimension resource.
 */
package com.welmenia.media.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * 状态栏
 */
object StatusBarUtil {

    /**
     * 状态栏高度（px），取系统 dimen status_bar_height
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the resource was not found, and the height is then reported as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
