/*
 * Runs the daily sign-in screen. It shows a loading state, then fills the total sign days, today's
 * points and the per-day list from signLiveData. It takes the signed-in flag from integralLiveData
 * and restyles the button to match. A tap asks the view model to sign in only while hasSignIn is
 * false. A successful result flips the flag, reloads the sign data, broadcasts
 * EVENT_SIGN_IN_SUCCESS and records the sign-in points through IntegralManager.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.EVENT_SIGN_IN_SUCCESS
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivitySignInBinding
import com.welmenia.media.mall.ui.adapter.SignDayAdapter
import com.welmenia.media.mall.viewmodels.EarnIntegralViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme

/**
 * 每日签到：累计签到天数、每日可得积分，今日未签到时可签到
 */
class SignInActivity : BaseActivity(R.layout.mall_activity_sign_in) {

    private val binding: MallActivitySignInBinding by viewBinding()
    private val viewModel: EarnIntegralViewModel by viewModels()
    private val mAdapter = SignDayAdapter()
    /**
     * Starts false, so the button shows the "sign now" look until integralLiveData or a successful
     * sign-in says otherwise.
     */
    private var hasSignIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // An empty jumpTitle extra becomes null, so an empty string is treated the same as a
        // missing one.
        setTitleCompat(binding.titleBar, R.string.mall_daily_sign, intent.getStringExtra("jumpTitle")?.ifEmpty { null })
        binding.recyclerView.adapter = mAdapter

        // Every refresh of the state layout, including retries from the error state, runs both
        // requests again.
        binding.stateLayout.onRefresh {
            viewModel.getMySignInData()
            viewModel.initialLoad()
        }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.signLiveData.observe(this) {
            binding.stateLayout.showContent()
            binding.tvSignDays.text = getString(R.string.mall_sign_days, "${it.totalSignDays ?: 0}")
            binding.tvTodayIntegral.text = getString(R.string.mall_sign_today, "${it.todayIntegral ?: 0}")
            mAdapter.submitList(it.dayTaskList.orEmpty())
        }
        viewModel.integralLiveData.observe(this) {
            hasSignIn = it.hasSignIn
            refreshSignButton()
        }
        // Draws the unsigned button right away, before any data has arrived.
        refreshSignButton()
        binding.btnSignIn.throttleClick {
            // Once signed, taps do nothing, so no second sign-in request is sent.
            if (!hasSignIn) viewModel.signIn()
        }
        viewModel.signInLiveData.observe(this) { success ->
            if (!success) return@observe
            hasSignIn = true
            refreshSignButton()
            // Reloads so the total days and the day list include today's sign-in.
            viewModel.getMySignInData()
            // The payload is an empty string; listeners only need the event itself.
            LiveEventBus.get<String>(EVENT_SIGN_IN_SUCCESS).post("")
            // 记录签到积分，到账后更新缓存的积分
            IntegralManager().addIntegralSign(viewModel::updateMyIntegral)
        }
    }

    /**
     * Both branches set the background from hasSignIn, so the text, its colour and the background
     * always agree.
     */
    private fun refreshSignButton() = with(binding.btnSignIn) {
        IntegralHelper.setTaskIntroViewBackground(this, hasSignIn)
        if (hasSignIn) {
            text = toText(R.string.mall_sign_done)
            setTextColor(R.color.app_main_text_color_40.toColorInt())
        } else {
            text = toText(R.string.center_sign_immediately)
            setTextColor(SkinTheme.colorPrimary())
        }
    }
}
