/*
 * Runs the first step of a password change: it checks the user's stored phone with a verification
 * code, then opens the screen that sets the new password. onCreate shows the phone, wires the code
 * field, the send-code button with its countdown, and the next button. getCode asks the view model
 * for a code, and verification submits the entered one. The view model answers through two live
 * data: a true result launches UpdatePwdSetNewActivity, whose OK result closes this screen, and a
 * received code is written into the field only in debug builds.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUpdatePwdBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.UpdatePwdViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved
import kotlin.LazyThreadSafetyMode

class UpdatePwdActivity: BaseActivity(R.layout.center_activity_update_pwd) {

    // The layout is set by the base class, so bind to the view that is already shown
    private val binding: CenterActivityUpdatePwdBinding by lazy(LazyThreadSafetyMode.NONE) {
        CenterActivityUpdatePwdBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel: UpdatePwdViewModel by viewModels()
    /**
     * Replaced with a new timer on each send-code click and kept in a field so the dialog callback
     * can start it later.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; only RESULT_OK from the next screen finishes this one.
     */
    private val mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A phone that already contains "*" is shown as it is; otherwise characters 4 to 7 are
        // masked, e.g. "13812345678" becomes "138****5678". A phone shorter than seven
        // characters is also shown as it is.
        if (UserSaved.getPhone().contains("*") || UserSaved.getPhone().length < 7) {
            binding.loginEtPhone.setText(UserSaved.getPhone())
        } else {
            binding.loginEtPhone.setText(UserSaved.getPhone().substring(0, 3) + "****" + UserSaved.getPhone().substring(7))
        }
        binding.tvUnableCode.throttleClick {

        }
        KeyboardUtils.showSoftInput(binding.loginEtCode)
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // The button is fully opaque only while the field has text; when the field is
                    // empty it is dimmed to 0.37 alpha but stays clickable, so verification still
                    // checks for an empty code.
                    binding.btNext.drawableBackground()
                } else {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                }
            }
        })
        binding.loginBtnCode.throttleClick {
            // Runs 60000 ms with a tick every 1000 ms; the label shows the remaining milliseconds
            // divided by 1000 and truncated, so 4999 ms left shows 4.
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(l: Long) {
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text = String.format(getString(R.string.has_send_s), (l/1000).toInt())
                }
                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = R.string.get_agin.toText()
                }
            }
            // With the anti-fraud flag on, the countdown and the code request wait for the
            // dialog's callback; otherwise they start at once.
            if (Configuration.getInstance().getAntiFraud()) {
                KeyboardUtils.hideSoftInput(this)
                SeekDialog.showDialog(this@UpdatePwdActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }
        }
        // Sets the dimmed look at start, because onTextChanged only runs once the text changes.
        binding.btNext.drawableBackground(alpha = 0.37f)
        verification()
        viewModel.resultLiveData.observe(this) {
            if (it) {
                // The extra named authCodeType carries the typed code text to the next screen.
                mActivityLauncher.launch(Intent(this@UpdatePwdActivity, UpdatePwdSetNewActivity::class.java).apply {
                    putExtra("authCodeType", binding.loginEtCode.text.toString())
                })
            }
        }
        viewModel.authCodeLiveData.observe(this) {
            // Outside debug builds the received code is ignored and the user must type it.
            if (AppUtils.isAppDebug()) binding.loginEtCode.setText(it)
        }
    }

    /**
     * Disables the button right away, before the first tick also does, and moves focus to the code
     * field; it sends the stored phone unmasked, not the masked text on screen.
     */
    fun getCode() {
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        viewModel.getAuthCode(UserSaved.getPhone())
    }

    /**
     * The phone is checked before the code, and only when both are non-empty does
     * viewModel.verification run; its outcome arrives through resultLiveData.
     */
    private fun verification() {
        binding.btNext.throttleClick {
            val phone = UserSaved.getPhone()
            val code = binding.loginEtCode.text.toString()
            when {
                TextUtils.isEmpty(phone) -> {
                    ToastUtils.showShort(R.string.txt_input_phone_not_null)
                }
                TextUtils.isEmpty(code) -> {
                    ToastUtils.showShort(R.string.txt_input_code_not_null)
                }
                else -> {
                    viewModel.verification(code)
                }
            }
        }
    }
}
