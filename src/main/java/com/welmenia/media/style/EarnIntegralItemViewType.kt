package com.welmenia.media.style

/**
 * 页面条目数据类型
 */
object EarnIntegralItemViewType {
    /**
     * 普通item
     */
    const val TYPE_COMMON = 1

    /**
     * 客户端停留时长
     */
    const val TYPE_CLIENT_STAY_TIME = 2


}
