/*
 * Sets up JPush with debug logging, a channel name and connection wake-up turned off, then offers
 * tag registration and a resume step. Every JPush call is given the application context rather
 * than the context passed in. setTag sends the tags field, which holds one fixed value.
 */
package com.welmenia.media.style.initialize

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.utils.ChannelUtils

object PushSDK {
    private const val TAG = "PushSDK"


    fun init(context: Context) {
        JPushInterface.setDebugMode(AppUtils.isAppDebug()) // 调试包开启日志
        JPushInterface.init(context.applicationContext) // 初始化 JPush
        JPushInterface.setChannel(context.applicationContext, ChannelUtils.getChannelName()) // 设置渠道

        // 禁用连接唤醒
        JCoreInterface.setWakeEnable(context.applicationContext, false)
    }

    //设置特定用户标签，便于做定向推送
    fun setTag(context: Context) {
        //过滤掉输入的非法 tag字符，并保留合法 tag
        val filterTags = JPushInterface.filterValidTags(tags)
        JPushInterface.setTags(
            context.applicationContext,
            1,
            filterTags
        )
    }

    /**
     * The single tag that setTag sends to JPush.
     */
    private val TAG_VALUE: String = "sctv_2.1"
    private val tags: Set<String> = setOf(TAG_VALUE)

    /**
     * 开启推送恢复
     */
    fun resumePush(context: Context) {
        // Push is resumed only when it is stopped and notifications are enabled; in any other case
        // nothing happens.
        if (JPushInterface.isPushStopped(context.applicationContext)) {
            if (NotificationManagerCompat.from(context.applicationContext)
                    .areNotificationsEnabled()
            ) {
                JPushInterface.resumePush(context.applicationContext)
            }
        }
    }
}
