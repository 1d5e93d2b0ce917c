/*
 * Only logs the current tenant from GlobalConfig at error level; nothing else is initialized here.
 */
package com.welmenia.media.style.initialize

import android.util.Log

import com.welmenia.media.global.GlobalConfig

object MmkvSDK {

    private const val TAG = "MMKVSDK"

    fun init() {
        Log.e(TAG, "当前租户：${GlobalConfig.curTenant}")
    }
}
