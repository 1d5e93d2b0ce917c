/*
 * Converts a share platform name from the sharing SDK into the string code given in the doc
 * comment below.
 */
package com.welmenia.media.style.statistics.kjsc

import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

/**
 * WeChat: 1，QQ: 2，朋友圈: 3，微博: 4，未知:5
 */
object CShareType {
    private const val WECHAT = "1"
    private const val T_QQ = "2"
    private const val MOMENTS = "3"
    private const val WEIBO = "4"
    private const val UNKNOWN = "5"

    /**
     * Null, or any name that equals none of the four NAME constants, returns UNKNOWN.
     */
    fun getShareType(type: String?): String {
        return when (type) {
            QQ.NAME -> T_QQ
            Wechat.NAME -> WECHAT
            SinaWeibo.NAME -> WEIBO
            WechatMoments.NAME -> MOMENTS
            else -> UNKNOWN
        }
    }
}
