/*
 * Awards points for user actions by sending a rule code to DefaultRepository and, once its
 * callback returns a score, showing a long toast with that score and then running an optional
 * action. When time is positive, awards made through showTop wait for a CountDownTimer of that
 * many seconds that follows the given Lifecycle: cancelled on stop, started again on resume and
 * dropped on destroy. Stay-time awards skip the delay.
 */
package com.welmenia.media.style.utils

import android.os.CountDownTimer
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository

/**
 * Without a lifecycle nothing cancels the timer, so a delayed award fires even while the screen is
 * stopped.
 */
class IntegralManager constructor(
    lifecycle: Lifecycle? = null,
    private val time: Int = 0
) : DefaultLifecycleObserver {

    private var timer: CountDownTimer? = null

    init {
        lifecycle?.addObserver(this)
    }

    // 阅读
    fun addIntegralReadNews(contentId: String?) {
        showTop(7, contentId)
    }

    // 签到
    fun addIntegralSign(action: () -> Unit) {
        showTop(1, null, action)
    }

    // 评论
    fun addIntegralComment(contentId: String?) {
        showTop(2, contentId)
    }

    // 分享
    fun addIntegralShare(contentId: String?) {
        showTop(3, contentId)
    }

    // 点赞
    fun addIntegralLike(contentId: String?) {
        showTop(6, contentId)
    }

    // 停留时长
    fun addAppStayTime(stage: Int) {
        // Rule 17 goes straight to addIntegral with the stage and no content id, without waiting
        // for time.
        addIntegral(17, stage, null)
    }

    private fun showTop(
        integralRule: Int,
        contentId: String?,
        action: (() -> Unit)? = null,
    ) {
        if (time <= 0) {
            addIntegral(integralRule, contentId = contentId, action = action)
        } else {
            // time is in seconds; time 10 gives a 10000 ms countdown whose 1000 ms ticks do
            // nothing, so only onFinish matters. Only the most recently created timer is held in
            // the field.
            timer = object : CountDownTimer(time * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // do nothing
                }

                override fun onFinish() {
                    addIntegral(integralRule, contentId = contentId, action = action)
                    // Clearing the field after awarding keeps a later onResume from starting the
                    // same countdown again and awarding twice.
                    timer = null
                }
            }
            timer?.start()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // CountDownTimer.start restarts the full duration, so with time 10 a screen stopped after
        // 7 s waits another 10 s after resuming.
        timer?.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        timer?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer?.cancel()
        timer = null
    }

    private fun addIntegral(
        integralRule: Int,
        stage: Int? = null,
        contentId: String?,
        action: (() -> Unit)? = null,
    ) {
        // The toast and action run only inside the repository callback, so action is skipped if
        // that callback is never invoked; the toast is centred 80 dp above the bottom edge.
        DefaultRepository.addIntegralRecord(
            integralRule,
            contentId = contentId,
            stage = stage
        ) { score ->
            Toaster.show(ToastParams().apply {
                text = "+$score" + toText(R.string.txt_score)
                style =
                    CustomToastStyle(
                        R.layout.toaster_integral,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        dp2px(80f).toInt()
                    )
                duration = Toast.LENGTH_LONG
            })
            action?.invoke()
        }
    }

}
