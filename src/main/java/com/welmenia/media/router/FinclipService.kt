package com.welmenia.media.router

import android.app.Application
import android.content.Context

/**
 * isEnable and isInitialize default to false, so an implementation that does not override them
 * reports the feature as off.
 */
interface FinclipService {

    /**
     * 是否开启功能
     */
    fun isEnable(): Boolean = false

    /**
     * 是否已经完成初始化
     */
    fun isInitialize(): Boolean = false

    /**
     * 初始化Finclip
     */
    fun initSdk(application: Application)

    /**
     * 打开小程序
     */
    fun openApp(context: Context, appId: String)

    /**
     * 关闭某个正在运行的小程序, 如果当前页面的小程序
     * 也在打开的小程序列表, 则当前页面的小程序会被关闭
     */
    fun closeApplet(appId: String)

    /**
     * 关闭正在运行的小程序, 只关闭使用过而不是当
     * 前正在显示页面中的小程序需要在小程序回退
     * 事件把当前小程序从 <已打开的 App 列表> 中删除
     */
    fun removeUsedApplet(appId: String)

    /**
     * 关闭所有正在运行的小程序
     * 小程序回退事件中的 <已打开的 App 列表>清空
     */
    fun clearApplets()

    /**
     * 清空正在运行的小程序列表：
     * 本地程序列表清空，服务器小程序列表清空
     */
    fun closeApplets()

    /**
     * 关闭当前页面和列表中的正在运行的小程序
     * 本地程序列表清空，服务器小程序列表保持
     */
    fun finishAllRunningApplets()

    /**
     * 关闭当前页面正在运行的小程序，如果在小
     * 程序列表中，一同被关闭
     */
    fun finishRunningApplet(appId: String)

    /**
     * ecAppKey
     */
    fun getAppKey(): String

    /**
     * ecAppSecret
     */
    fun getAppSecret(): String

}
