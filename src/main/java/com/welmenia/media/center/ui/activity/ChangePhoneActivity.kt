/*
 * Runs the phone-change flow for the logged-in user: it shows the stored number, requests a
 * verification code for it and sends the entered code to ChangePhoneViewModel for checking.
 * Tapping the send-code button starts a 60-second countdown on that button, behind SeekDialog when
 * the anti-fraud flag is set. A true value on resultLiveData opens ChangePhoneSetNewActivity, and
 * this screen finishes only if that screen returns RESULT_OK. The Next button stays dimmed while
 * the code field is empty, and debug builds fill the field from authCodeLiveData.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ChangePhoneViewModel
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChangePhoneActivity : BaseActivity(R.layout.center_activity_change_phone) {

    private val binding by viewBinding<CenterActivityChangePhoneBinding>()

    private val viewModel by viewModels<ChangePhoneViewModel>()

    /**
     * A new timer is built on every tap of the send-code button and is started only together with
     * getCode().
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * The launcher is registered as a property initializer because the Activity Result API needs
     * registration before the activity is started. Any result other than RESULT_OK leaves the user
     * on this screen.
     */
    private val mActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A stored number that already contains "*" or is shorter than seven characters is shown
        // as is. Otherwise characters 3 to 6 become "****", so 13812345678 shows as 138****5678.
        if (UserSaved.getPhone().contains("*") || UserSaved.getPhone().length < 7) {
            binding.loginEtPhone.setText(UserSaved.getPhone())
        } else {
            // Mask the middle digits of the phone number
            binding.loginEtPhone.setText(
                UserSaved.getPhone().substring(0, 3) + "****" +

                        UserSaved.getPhone().substring(7)
            )
        }
        binding.tvUnableCode.throttleClick { }
        binding.loginEtCode.showSoftInput()
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The dimming is only visual, so verification() still rejects an empty code on its
                // own.
                if (s.isNullOrEmpty()) {
                    binding.btNext.drawableBackground(
                        alpha = 0.37f
                    )
                } else {
                    binding.btNext.drawableBackground()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.loginBtnCode.throttleClick {
            // The timer runs for 60000 ms with a tick every 1000 ms, so the label counts down in
            // whole seconds (for example, 42000 ms shows 42). onTick keeps the button disabled
            // until onFinish re-enables it and sets the retry text.
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text = String.format(
                        getString(R.string.has_send_s),
                        (millisUntilFinished / 1000).toInt()
                    )
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = R.string.get_agin.toText()
                }

            }
            // When anti-fraud is on, the keyboard is hidden and both the countdown and the code
            // request wait for the dialog's callback. Otherwise they start at once.
            if (Configuration.getInstance().getAntiFraud()) {
                KeyboardUtils.hideSoftInput(this)
                SeekDialog.showDialog(this@ChangePhoneActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }
        }
        // The field starts empty and the TextWatcher has not fired yet, so the button begins in
        // its dimmed state.
        binding.btNext.drawableBackground(
            alpha = 0.37f
        )
        verification()

        viewModel.resultLiveData.observe(this) {
            if (it) {
                mActivityLauncher.launch(
                    Intent(
                        this,
                        ChangePhoneSetNewActivity::class.java
                    )
                )
            }
        }
        // The received code is copied into the field only in debug builds.
        viewModel.authCodeLiveData.observe(this) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    /**
     * Disabling the button here blocks a second tap before the timer's first tick. The request
     * uses the full stored number, not the masked text shown in loginEtPhone.
     */
    private fun getCode() {
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        viewModel.getAuthCode(UserSaved.getPhone())
    }

    private fun verification() {
        binding.btNext.throttleClick {
            val phone = UserSaved.getPhone()
            val authCode = binding.loginEtCode.text.toString()
            // The stored phone is checked before the code, so a missing phone shows its own toast
            // even when a code was typed.
            when {
                phone.isEmpty() -> {
                    ToastUtils.showShort(R.string.txt_input_phone_not_null)
                }
                authCode.isEmpty() -> {
                    ToastUtils.showShort(R.string.txt_input_code_not_null)
                }
                else -> {
                    viewModel.verification(authCode)
                }
            }
        }
    }
}
