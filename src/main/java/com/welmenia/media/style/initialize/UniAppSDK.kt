/*
 * Initializes uniappService only when it exists and reports itself enabled; the value passed to
 * the init callback is logged, and a disabled service is logged instead.
 */
package com.welmenia.media.style.initialize

import android.content.Context
import android.util.Log

import com.welmenia.media.router.uniappService

object UniAppSDK {

    private const val TAG = "UniAppSDK"


    fun init(context: Context) {
        uniappService?.run {
            if (isEnable()) {
                initSdk(context) {
                    Log.e(TAG, "小程序SDK初始化 ---- $it")
                }
            } else {
                Log.e(TAG, "未启用小程序")
            }
        }
    }

}
