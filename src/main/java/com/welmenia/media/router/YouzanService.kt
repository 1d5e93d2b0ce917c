package com.welmenia.media.router

import android.content.Context

/**
 * 有赞服务类
 */

interface YouzanService {

    /**
     * 是否开启功能
     */
    fun isEnable(): Boolean = false

    /**
     * 是否准备就绪
     */
    fun isReady(): Boolean = false

    /**
     * 初始化
     */
    fun initSdk(context: Context)

    /**
     * 退出登录
     */
    fun userLogout()

    /**
     * 应用的AppKey
     */
    fun getYouZanAppKey(): String

    /**
     * 授权id
     */
    fun getYouZanClientId(): String

}
