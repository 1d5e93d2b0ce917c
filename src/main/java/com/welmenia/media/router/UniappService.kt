/*
 * Declares the uni-app mini-program contract that the router resolves: feature and initialization
 * checks, SDK setup that reports its result through a callback, opening an app by id, and
 * forwarding foreground and background events.
 */
package com.welmenia.media.router

import android.content.Context

/**
 * An implementation that does not override isEnable or isInitialize reports the feature as off and
 * not initialized.
 */
interface UniappService {

    /**
     * 是否开启功能
     */
    fun isEnable(): Boolean = false

    /**
     * 是否已经完成初始化
     */
    fun isInitialize(): Boolean = false

    /**
     * 初始化uni-app
     */
    fun initSdk(context: Context, onInitFinished: (Boolean) -> Unit)

    /**
     * 打开小程序
     */
    fun openUniApp(context: Context, appId: String)

    /**
     * 接收消息
     */
    fun receiveUniMPMessage(context: Context)

    /**
     * 发送前台通知
     */
    fun sendAppForegroundEvent()

    /**
     * 发送后台通知
     */
    fun sendAppBackgroundEvent()

    /**
     * 设置胶囊关闭按钮回调
     */
    fun setCapsuleCloseButtonClickCallBack()

    /**
     * 获取uni-app的AppKey
     */
    fun getUniAppKey(): String

}
