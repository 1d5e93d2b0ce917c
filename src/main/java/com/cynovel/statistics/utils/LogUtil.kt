/*
 * Logs through android.util.Log under one tag, but only after setLogEnable(true); debugLog ignores
 * its input.
 */
package com.cynovel.statistics.utils

import android.util.Log

object LogUtil {
    /**
     * Starts false, so nothing is logged until it is enabled.
     */
    private var logEnable = false
    private const val TAG = "StatisticsCore"

    fun setLogEnable(enable: Boolean) {
        logEnable = enable
    }

    fun info(msg: String) {
        if (logEnable) {
            Log.i(TAG, msg)
        }
    }

    fun error(msg: String) {
        if (logEnable) {
            Log.e(TAG, msg)
        }
    }

    fun debugLog(msg: String, tr: Any? = null) {
        // Debug output is disabled
    }
}
