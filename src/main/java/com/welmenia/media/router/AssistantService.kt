/*
 * Declares the assistant contract: set up the SDK from a Context, then open the assistant's home
 * page.
 */
package com.welmenia.media.router

import android.content.Context

interface AssistantService {

    /**
     * 初始化
     */
    fun initSdk(context: Context)

    /**
     * 打开助手首页
     */
    fun openAssistantPage(context: Context)

}
