package com.welmenia.media.extensions

import android.graphics.Bitmap

/**
 * 状态栏与标题栏的总高度（px）
 */
val statusTitleBarHeight: Float
    get() = getStatusTitleBarHeight().toFloat()

/**
 * 应用图标
 */
val appIconBitmap: Bitmap
    get() = getAppIconBitmap()
