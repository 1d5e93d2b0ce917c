/*
 * Wraps one 60-second CountDownTimer that ticks every second and forwards its ticks and finish to
 * the callbacks. onStart restarts the countdown from the full duration, and onDestroy cancels it
 * so no further callbacks arrive.
 */
package com.welmenia.media.center.ui.helper

import android.os.CountDownTimer

/**
 * 验证码倒计时：60 秒，每秒回调剩余毫秒数
 */
class TimerHelper(
    private val onTick: (millisUntilFinished: Long) -> Unit,
    private val onFinish: () -> Unit
) {
    private val timer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) = this@TimerHelper.onTick(millisUntilFinished)

        override fun onFinish() = this@TimerHelper.onFinish()
    }

    fun onStart() {
        timer.start()
    }

    fun onDestroy() {
        timer.cancel()
    }
}
