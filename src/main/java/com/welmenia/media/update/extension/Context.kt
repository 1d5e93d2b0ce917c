package com.welmenia.media.update.extension

import android.content.Context

/**
 * 应用名称
 */
fun Context.getAppName(): String = applicationInfo.loadLabel(packageManager).toString()
