package com.welmenia.media.enums

/**
 * 平台列表tabbar类型
 */
object PlatformType {
    /**
     * 平台公示
     */
    const val PLATFORM = 0

    /**
     * 阳光申请
     */
    const val APPLY = 1

    /**
     * 阳光举报
     */
    const val REPORT = 2

    /**
     * 社会监督
     */
    const val SOCIAL = 3
}
