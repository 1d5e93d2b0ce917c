package com.welmenia.media.enums

/**
 * Description:第三方账号类型
 */
object ThirdAccountType {

    /**
     * 微信
     */
    const val WECHAT = "weixin"
    /**
     * 微博
     */
    const val WEIBO = "weibo"
    /**
     * QQ
     */
    const val QQ = "qq"
}
