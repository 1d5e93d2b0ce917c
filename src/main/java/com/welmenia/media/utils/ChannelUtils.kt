/*
 * Returns the build channel that ChannelReaderUtil reads from the app's own package, or "default"
 * when that read gives null or empty.
 */
package com.welmenia.media.utils

import com.welmenia.media.extensions.applicationContext
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 多渠道工具类 使用的腾讯多渠道打包方案
 */
object ChannelUtils {

    @JvmStatic
    fun getChannelName(): String {
        return ChannelReaderUtil.getChannel(applicationContext()).let {
            if(it.isNullOrEmpty()) "default" else it
        }
    }
}
