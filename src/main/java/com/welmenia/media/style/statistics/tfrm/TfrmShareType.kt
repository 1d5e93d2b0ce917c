/*
 * Maps a ShareSDK platform name to an integer share code. WeChat friends and moments both give
 * WECHAT, and any other name, including null, gives UNKNOWN (3).
 */
package com.welmenia.media.style.statistics.tfrm

import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

object TfrmShareType {
    private const val WECHAT = 0 // 微信
    private const val WEIBO = 1 // 微博
    private const val T_QQ = 2 // qq
    private const val UNKNOWN = 3

    fun getShareType(type: String?): Int {
        return when (type) {
            Wechat.NAME, WechatMoments.NAME -> WECHAT
            SinaWeibo.NAME -> WEIBO
            QQ.NAME -> T_QQ
            else -> UNKNOWN
        }
    }

}
