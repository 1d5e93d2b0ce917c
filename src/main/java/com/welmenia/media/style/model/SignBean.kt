package com.welmenia.media.style.model

/**
 * 签到数据：累计签到天数、今日可得积分与每日任务
 */
data class SignBean(val totalSignDays: Int?, val todayIntegral: Int?, val dayTaskList: List<DayTask>?) {

    /**
     * taskStatus 0 未签到 1 已签到 2 本次签到
     */
    data class DayTask(val day: Int?, val integral: Int?, var taskStatus: Int?)
}
