package com.welmenia.media.router

import android.content.Context

/**
 * 监控
 */

interface BuglyService {

    /**
     * 初始化监控
     */
    fun initSdk(context: Context)

    /**
     * 上报错误异常
     */
    fun postCatchedException(throwable: Throwable)

    /**
     * 获取APPID
     */
    fun getBuglyAppId(): String

}
