/*
 * Lets the user bind a new phone number by requesting an SMS code and then submitting the number
 * and code to ChangePhoneSetNewViewModel. Edits in either field re-run buttonFocusable, which only
 * changes how the Next button looks, while verification runs the real checks when Next is clicked.
 * Requesting a code starts a 60-second CountDownTimer that locks the code button, sometimes only
 * after an anti-fraud dialog is passed. A true value on resultLiveData shows a toast, returns
 * RESULT_OK and closes the screen.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneSetNewBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ChangePhoneSetNewViewModel
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.dialog.DialogManager

class ChangePhoneSetNewActivity :
    BaseActivity(R.layout.center_activity_change_phone_set_new) {
    private val binding: CenterActivityChangePhoneSetNewBinding by viewBinding()
    private val viewModel: ChangePhoneSetNewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.loginEtPhone.showSoftInput()
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, BOLD)
        binding.tvUnableCode.throttleClick { unableCodeClick() }
        // 手机号输入框监听
        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The phone and code watchers both call the same check, so the Next button's look
                // always reflects both fields together, whichever one changed.
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 验证码输入框监听
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // 获取验证码按钮监听添加
        binding.loginBtnCode.throttleClick {
            val phoneNumber = binding.loginEtPhone.text.toString()
            // Only emptiness is checked before sending a code. A new timer is built on every
            // accepted click and stored in mCountDownTimer.
            if (phoneNumber.isNotEmpty()) {
                // The timer runs 60000 ms with 1000 ms ticks. The label uses integer division, so
                // 42500 ms left shows 42.
                mCountDownTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Disabling again on every tick keeps the button locked for the whole
                        // countdown.
                        binding.loginBtnCode.isEnabled = false;
                        val his = getString(R.string.has_send_s)
                        val time = String.format(his, (millisUntilFinished / 1000).toInt())
                        binding.loginBtnCode.text = time
                    }

                    // When the countdown ends, the button is enabled again and shows the retry
                    // text.
                    override fun onFinish() {
                        binding.loginBtnCode.isEnabled = true;
                        binding.loginBtnCode.text = toText(R.string.get_agin)
                    }
                }
                val c = Configuration.getInstance()
                // With the anti-fraud flag on, the keyboard is hidden and both the timer and the
                // request wait for the dialog's callback. Otherwise they run at once, timer first.
                if (c.getAntiFraud()) {
                    KeyboardUtils.hideSoftInput(this)
                    SeekDialog.showDialog(this@ChangePhoneSetNewActivity) {
                        mCountDownTimer?.start()
                        getCode(phoneNumber)
                    }
                } else {
                    mCountDownTimer?.start()
                    getCode(phoneNumber)
                }
            }
        }
        // Next starts at the same 0.37 alpha that buttonFocusable uses for invalid input, because
        // no text watcher has fired yet.
        binding.btNext.drawableBackground(alpha = 0.37f)
        verification()
        // Only a true result acts. A false one leaves the user on this screen.
        viewModel.resultLiveData.observe(this) { result ->
            if (result) {
                ToastUtils.showShort(R.string.center_set_new_success)
                setResult(RESULT_OK, null);
                finish()
            }
        }
        viewModel.authCodeLiveData.observe(this) { authCode ->
            if (AppUtils.isAppDebug()) {
                // Only debug builds fill in the received code. Setting the text also fires the
                // code watcher, which refreshes the Next button.
                binding.loginEtCode.setText(authCode)
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun getCode(phoneNumber: String) {
        // Disables the code button and moves focus to the code field before the view model is
        // asked to send the code.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.let {
            it.setFocusable(true)
            it.setFocusableInTouchMode(true)
            it.requestFocus()
        }
        viewModel.getAuthCode(phoneNumber)
    }

    /**
     * 点击下一步
     */
    private fun verification() {
        // On click, the checks run in a fixed order: empty phone, then phone format, then empty
        // code. Only the first failure is shown as a toast, and the view model is called only when
        // all three pass.
        binding.btNext.throttleClick {
            val phoneNumber = binding.loginEtPhone.text.toString()
            val authCodeText = binding.loginEtCode.text.toString()
            if (phoneNumber.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_phone_not_null)
            } else if (!RegexUtils.isMobileSimple(phoneNumber)) {
                ToastUtils.showShort(R.string.txt_format_wrong)
            } else if (authCodeText.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_code_not_null)
            } else {
                viewModel.verification(phoneNumber, authCodeText)
            }
        }
    }

    /**
     * 输入有效时下一步按钮正常显示，否则半透明
     */
    private fun buttonFocusable() {
        val phoneNumber = binding.loginEtPhone.text.toString()
        val authCodeText = binding.loginEtCode.text.toString()
        // Uses the same three conditions as verification. When all pass the background is drawn
        // normally, otherwise at 0.37 alpha.
        if (phoneNumber.isNotEmpty() && RegexUtils.isMobileSimple(phoneNumber) && authCodeText.isNotEmpty()) {
            binding.btNext.drawableBackground()
        } else {
            binding.btNext.drawableBackground(alpha = 0.37f)
        }
    }

    /**
     * 收不到验证码时的说明
     */
    private fun unableCodeClick() {
        DialogManager.showMessageDialog(this, toText(R.string.center_unable_code_content))
    }

    /**
     * Holds the most recently built timer. It is replaced on each code request.
     */
    internal var mCountDownTimer: CountDownTimer? = null
}
