/*
 * Initializes finclipAppService with the Application when the router supplies one; a null service
 * makes init a no-op.
 */
package com.welmenia.media.style.initialize

import android.app.Application

import com.welmenia.media.router.finclipAppService

object FinclipAppSDK {

    fun init(application: Application) {
        // 小程序SDK初始化
        finclipAppService?.run {
            initSdk(application)
        }
    }

}
