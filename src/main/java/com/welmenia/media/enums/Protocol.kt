/*
 * Integer codes for the user, apply-report and privacy agreements, numbered 1 to 3.
 */
package com.welmenia.media.enums

object Protocol {
    /**
     * 用户协议
     */
    const val USER_AGREEMENT = 1
    /**
     * 申请报料协议
     */
    const val APPLY_REPORT_AGREEMENT = 2
    /**
     * 隐私协议
     */
    const val PRIVACY = 3
}
