/*
 * Turns a share platform name, matched against the NAME constants of the imported platform
 * classes, into a code: 0 for both WeChat targets, 1 for Weibo, 2 for QQ and 3 otherwise.
 */
package com.welmenia.media.style.statistics.sobey

import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

/**
 * @describe 0 微信 1 微博 2 QQ 3 未知
 */

object SobeyShareType {
    /**
     * 微信好友以及微信朋友圈
     */
    private const val WECHAT = 0

    /**
     * 微博
     */
    private const val WEIBO = 1

    /**
     * QQ
     */
    private const val T_QQ = 2

    /**
     * Returned for null or for any name not matched below.
     */
    private const val UNKNOWN = 3

    /**
     * 分享方式 0 微信 1 微博 2 QQ
     */
    fun getShareType(shareType: String?): Int {
        return when (shareType) {
            Wechat.NAME -> WECHAT
            QQ.NAME -> T_QQ
            SinaWeibo.NAME -> WEIBO
            WechatMoments.NAME -> WECHAT
            else -> UNKNOWN
        }
    }
}
