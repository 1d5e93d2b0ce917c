/*
 * Shows whether a points exchange succeeded and then counts down to the main screen. The icon, the
 * result text and the points line are chosen from isSuccess and integralTotalPrice in onCreate. A
 * timer then updates the countdown label once per second and opens the main screen when it ends.
 * onDestroy cancels the timer.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayResultBinding
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class PayResultActivity : BaseActivity(R.layout.mall_activity_pay_result) {
    private val binding by viewBinding<MallActivityPayResultBinding>()
    private var mCountDownTimer: CountDownTimer? = null
    @JvmField
    var integralTotalPrice: String? = null

    @JvmField
    var isSuccess: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            showTitleBarLightCompat(titleBar)

            btnBack.drawableBackground()
            // isSuccess defaults to false, so when no value is set the failure icon is shown and
            // the points line is hidden.
            if (isSuccess) {
                ivIcon.setImageResource(R.mipmap.icon_mall_success_64)
                tvExchange.visibility = View.VISIBLE
                binding.tvExchange.text = "${integralTotalPrice}${R.string.mall_score.toText()}"
                binding.tvResult.text = R.string.mall_pay_success.toText()
            } else {
                ivIcon.setImageResource(R.mipmap.icon_mall_fail_64)
                binding.tvExchange.visibility = View.GONE
                binding.tvResult.text = R.string.mall_pay_fail.toText()
            }

            btnBack.throttleClick(onBackClick)
        }

        // The timer runs for 6 seconds and ticks every second.
        mCountDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one gives whole seconds left. For example, 5998 ms becomes
                // 5 + 1 = 6, and 999 ms becomes 0 + 1 = 1, so the label never shows 0.
                binding.tvBackAppHome.text =
                    "${millisUntilFinished / 1000 + 1}${R.string.mall_back_home.toText()}"
            }

            override fun onFinish() {
                startMain{

                }
            }

        }
        mCountDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks, so onFinish can't open the main screen after this one is
        // destroyed.
        mCountDownTimer?.cancel()
    }
}
