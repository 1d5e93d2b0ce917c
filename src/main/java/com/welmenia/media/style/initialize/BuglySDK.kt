/*
 * Passes the Application to buglyService's initSdk, or does nothing when buglyService is null.
 */
package com.welmenia.media.style.initialize

import android.app.Application

import com.welmenia.media.router.buglyService

object BuglySDK {

    fun initialize(application: Application) {
        buglyService?.initSdk(application)
    }

}
