package com.welmenia.media.enums

/**
 * 论坛【media - 跟帖论坛 】【apply - 阳光申请】【report - 阳光举报】【social - 社会监督】
 * 类型【1-media 2-apply 3-report 4-social】
 */
object TopicType {
    /**
     * 媒体
     */
    const val MEDIA = "1"
    /**
     * 报料
     */
    const val APPLY = "2"
    /**
     * 举报
     */
    const val REPORT = "3"
    /**
     * 社会
     */
    const val SOCIAL = "4"
}
