/*
 * Groups the string codes that identify personal-centre entries and pages, each made of a PF
 * prefix and a two-digit number.
 */
package com.welmenia.media.center

/**
 * Codes are compared as plain strings, for example as keys of iconMap, so each value must stay
 * unique. PF11 is declared last but falls between PF10 and PF12.
 */
object CenterType {

    /**
     * 预约
     */
    const val APPOINTMENT = "PF01"

    /**
     * 常看/收藏
     */
    const val FAVORITES = "PF02"

    /**
     * 我的评论
     */
    const val COMMENT = "PF03"

    /**
     * 历史
     */
    const val HISTORY = "PF04"

    /**
     * 申诉
     */
    const val APPEAL = "PF05"

    /**
     * 兑换码
     */
    const val CODE = "PF06"


    /**
     * 直播中间页
     */
    const val LIVE = "PF07"

    /**
     * 手机号
     */
    const val PHONE = "PF08"

    /**
     * 帮助说明
     */
    const val HELP = "PF09"

    /**
     * 意见反馈
     */
    const val FEEDBACK = "PF10"

    /**
     * 我的关注
     */
    const val FOLLOW =  "PF12"

    /**
     * 我的积分
     */
    const val INTEGRAL = "PF13"

    /**
     * 通知说明
     */
    const val INFORM = "PF14"

    /**
     * 乐币介绍
     */
    const val EARN_INTEGRAL ="PF15"

    /**
     * 签到有礼页
     */
    const val SIGN = "PF16"


    /**
     *积分明细页
     */
    const val INTEGRAL_RECORD = "PF17"


    /**
     * 每日签到
     */
    const val DAILY_SIGN = "PF18"

    /**
     * 任务中心
     */
    const val TASK_CENTER = "PF19"

    const val CLIENT_STAY_TIME = "PF20"
    /**
     * 我的屏蔽
     */
    const val SHIELD = "PF11"
}
