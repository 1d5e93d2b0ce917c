/*
 * Initializes youzanService with the given context when available; otherwise init silently does
 * nothing.
 */
package com.welmenia.media.style.initialize

import android.content.Context

import com.welmenia.media.router.youzanService

object YouZanSDK {

    private const val TAG = "YouZanSDK"

    fun init(context: Context) {
        youzanService?.run {
            initSdk(context)
        }
    }

}
