/*
 * Starts the router-provided assistant service when one is available; with no service, init does
 * nothing and logs nothing.
 */
package com.welmenia.media.style.initialize

import android.content.Context
import android.util.Log

import com.welmenia.media.router.assistantService

object AssistantSDK {

    private const val TAG = "AssistantSDK"


    fun init(context: Context) {
        assistantService?.run {
            initSdk(context)
            Log.e(TAG, "语音助手SDK初始化")
        }
    }

}
