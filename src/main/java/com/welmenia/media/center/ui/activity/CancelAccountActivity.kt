/*
 * Runs a screen where the user confirms cancelling their account with a verification code
 * requested for the saved phone number. onCreate wires every view: it shows the phone number
 * masked, offers a dial-out to the service number, and dims the next button while the code field
 * is empty. Each code request starts a 60-second resend countdown. Code requests and the cancel
 * call go through CancelAccountViewModel, and a true cancel result clears MMKVTenantOwner storage
 * and closes the screen. The timer is kept in a field so onDestroy can cancel it.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityCancelAccountBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.CancelAccountViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class CancelAccountActivity : BaseActivity(R.layout.center_activity_cancel_account) {

    private val binding: CenterActivityCancelAccountBinding by viewBinding()
    private val viewModel: CancelAccountViewModel by viewModels()
    /**
     * Replaced by a new timer on each code-button click; it is null until the first click and
     * again after onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A number that already contains "*" is treated as masked and shown unchanged, as is one
        // shorter than seven characters.
        if (UserSaved.getPhone().contains("*") || UserSaved.getPhone().length < 7)
            binding.loginEtPhone.text = UserSaved.getPhone()
        else
            binding.loginEtPhone.text = UserSaved.getPhone().run {
                // Keeps the first three characters and everything from index 7, so "13812345678"
                // shows as "138****5678".
                this.substring(0, 3) + "****" + this.substring(7)
            }

        binding.tvUnableCode.throttleClick {
            // Any exception while building or starting the dial intent becomes a short error toast
            // rather than a crash.
            try {
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${Configuration.getInstance().getServiceTel()}")
                    ActivityUtils.startActivity(this)
                }
            } catch (e: Exception) {
                ToastUtils.showShort(R.string.txt_call_error)
            }
        }

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only the button's look changes here; the click handler in cancelAccount checks
                // the field itself, so tapping the dimmed button still shows a toast.
                if (p0.isNullOrEmpty())
                    binding.btNext.drawableBackground(alpha = 0.37f)
                else
                    binding.btNext.drawableBackground()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // Only installs the click listener on btNext; nothing is sent until it is tapped.
        cancelAccount()

        binding.loginBtnCode.throttleClick {
            // Counts down 60 s in 1 s steps; integer division turns a remaining 59500 ms into 59
            // in the button text.
            mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text =
                        String.format(getString(R.string.has_send_s), (millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = toText(R.string.get_agin)
                }
            }
            // With anti-fraud on, the keyboard is hidden, and the timer and request start only
            // from the SeekDialog callback; otherwise both start at once.
            if (Configuration.getInstance().getAntiFraud()) {
                KeyboardUtils.hideSoftInput(this)
                SeekDialog.showDialog(this@CancelAccountActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }

        }
        // Starts dimmed because the code field is empty at launch.
        binding.btNext.drawableBackground(alpha = 0.37f)
        viewModel.resultLiveData.observe(this) {
            // A false result does nothing here; on true, the tenant storage is cleared before the
            // screen finishes.
            if (it) {
                ToastUtils.showShort(R.string.txt_cancel_success)
                MMKVTenantOwner.clear()
                finish()
            }
        }

        viewModel.authCodeLiveData.observe(this) {
            // The received code is filled in automatically only in debug builds.
            if (AppUtils.isAppDebug())
                binding.loginEtCode.setText(it)
        }
    }

    private fun getCode() {
        // Disabled at once, ahead of the first timer tick; only onFinish re-enables it.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.run {
            //获取焦点
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            this.requestFocus()
        }
        // Sends the stored, unmasked number, not the masked text on screen.
        viewModel.getAuthCode(UserSaved.getPhone())
    }

    private fun cancelAccount() {
        binding.btNext.throttleClick {
            when {
                // Checks run in order, stored phone and then entered code, and only when both are
                // non-empty is the code sent.
                UserSaved.getPhone().isEmpty() ->
                    ToastUtils.showShort(R.string.txt_input_phone_not_null)
                binding.loginEtCode.text.isNullOrEmpty() ->
                    ToastUtils.showShort(R.string.txt_input_code_not_null)
                else -> viewModel.cancelAccount(
                    binding.loginEtCode.text.toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep updating views after the activity is destroyed.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
