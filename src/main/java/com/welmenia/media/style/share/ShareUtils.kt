/*
 * Reads the WeChat AppId from ShareSDK device info on every property access.
 */
package com.welmenia.media.style.share

import cn.sharesdk.framework.ShareSDK

object ShareUtils {
    val wechatAppId: String
        get() = ShareSDK.getDevinfo("Wechat", "AppId")
}
