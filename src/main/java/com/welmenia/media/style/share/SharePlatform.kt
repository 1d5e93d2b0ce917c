package com.welmenia.media.style.share

import androidx.annotation.DrawableRes

/**
 * 分享/登录入口：图标、名称，type 为 ShareSDK 平台名或 SharePlatformType 中的自定义类型
 */
data class SharePlatform(@DrawableRes val iconId: Int, val title: String, val type: String)
