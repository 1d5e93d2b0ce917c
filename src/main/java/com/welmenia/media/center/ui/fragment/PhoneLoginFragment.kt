/*
 * Drives a phone-number and SMS-code login screen. Each edit to the phone or code field is copied
 * into PhoneViewModel, and the enabled state of the buttons is then read back from flows on that
 * view model. Clicks, phone text and checkbox changes go out to the host through the three
 * constructor lambdas. Asking for a code starts the countdown at once and then calls the view
 * model, behind SeekDialog when anti-fraud is on. Login collects phoneLogin and finishes the
 * activity on success.
 */
package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.center.databinding.CenterLoginFragmentPhoneBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.PhoneViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.launch

/**
 *  手机号登录页面
 */
class PhoneLoginFragment(
    private val clickAction: (LoginClickType) -> Unit,
    private val phoneAction: (phone: String) -> Unit,
    private val privacyAction: (checked: Boolean) -> Unit
) :
    BaseFragment(com.welmenia.media.center.R.layout.center_login_fragment_phone) {

    private val binding by viewBinding<CenterLoginFragmentPhoneBinding>()

    private val viewMode by viewModels<PhoneViewModel>()

    /**
     * Assigned by initTimer, which init calls first. getAuthCode and onDestroy both read it.
     */
    private lateinit var mCountDownTimer: TimerHelper

    companion object {
        fun create(
            clickAction: (LoginClickType) -> Unit,
            phoneAction: (phone: String) -> Unit,
            privacyAction: (checked: Boolean) -> Unit
        ): PhoneLoginFragment {
            return PhoneLoginFragment(clickAction, phoneAction, privacyAction)
        }
    }


    /**
     * The countdown starts before the request is made and does not wait for its result, so the
     * button shows seconds at once.
     */
    private fun getAuthCode() {
        mCountDownTimer.onStart()
        viewMode.getAuthCode()
    }

    override fun init() {
        // Must run before any click handler below can reach getAuthCode.
        initTimer()

        binding.btnLogin.drawableBackground(alpha = 0.37f)

        binding.agreeCheck.background =
            tintCheckedDrawable(
                com.welmenia.media.center.R.mipmap.icon_login_sel_16,
                com.welmenia.media.center.R.mipmap.icon_login_unsel_16
            )

        binding.content.withRule(userClick = {
            clickAction(LoginClickType.USER_AGREEMENT)
        }, privacyClick = {
            clickAction(LoginClickType.PRIVACY)
        })

        binding.tvUnableCode.throttleClick {
            clickAction(LoginClickType.UNABLE_GET_CODE)
        }

        binding.tvRegister.throttleClick {
            clickAction(LoginClickType.NEW_USER)
        }

        binding.loginEtPhone.apply {
            // Posted to the view's queue with a 200 ms delay instead of being called at once.
            postDelayed({ KeyboardUtils.showSoftInput(this) }, 200)
            // Fills in the saved phone before the watcher below is attached. This first value
            // therefore reaches neither the view model nor phoneAction.
            setText(MMKVTenantOwner.user_phone)
        }

        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string.
                viewMode.phone = s?.toString() ?: ""
                phoneAction(s.toString())

                // The phone affects both buttons, so both enabled states are worked out again.
                checkCodeStatus()
                checkLoginBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewMode.code = s?.toString() ?: ""
                // The code only affects the login button, so only that state is checked.
                checkLoginBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.loginBtnCode.throttleClick {
            KeyboardUtils.hideSoftInput(this)

            // Both buttons share the same agreement gate: shake the row, show a toast and stop.
            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(com.welmenia.media.center.R.string.center_agree_policy)
                return@throttleClick
            }

            // With anti-fraud on, getAuthCode runs only from the dialog's callback.
            if (Configuration.getInstance().getAntiFraud()) {
                KeyboardUtils.hideSoftInput(this)

                SeekDialog.showDialog(requireActivity()) {
                    getAuthCode()
                }
            } else {
                getAuthCode()
            }
        }

        binding.btnLogin.throttleClick {
            KeyboardUtils.hideSoftInput(this)

            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(com.welmenia.media.center.R.string.center_agree_policy)
                return@throttleClick
            }

            // The phone format is checked here at login; the code button relies on codeStatus
            // instead.
            if (!RegexUtils.isMobileSimple(viewMode.phone)) {
                ToastUtils.showShort(com.welmenia.media.center.R.string.please_input_valued_phone)
                return@throttleClick
            }

            lifecycleScope.launch {
                // Success needs both isSuccess and non-null data. Any other result shows
                // model.msg.
                viewMode.phoneLogin().collect { model ->
                    val data = model.data

                    if (model.isSuccess() && data != null) {
                        LoginHelper.onSuccess(data, block = {
                            activity?.finish()
                        })
                    } else {
                        toast(model.msg)
                    }
                }
            }
        }

        binding.agreeCheck.onCheckedChange { _, isChecked -> privacyAction(isChecked) }

        // The code returned by the view model fills the field only in debug builds.
        viewMode.getAuthCodeLiveData().observe(viewLifecycleOwner) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    private fun checkCodeStatus() {
        // launchWhenResumed pauses the collection while the fragment is not resumed, so the button
        // is only updated when the screen is showing.
        lifecycleScope.launchWhenResumed {
            viewMode.codeStatus().collect {
                binding.loginBtnCode.isEnabled = it
            }
        }
    }

    private fun checkLoginBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewMode.longinBtnStatus().collect {
                binding.btnLogin.isEnabled = it
            }
        }
    }


    private fun initTimer() {
        // onTick marks the view model as ticking and shows the remaining time divided by 1000 as
        // seconds. onFinish clears the flag and runs checkCodeStatus again so the code button's
        // state is worked out afresh.
        mCountDownTimer = TimerHelper(onTick = {
            viewMode.isTimerTicking = true

            lifecycleScope.launchWhenResumed {
                binding.loginBtnCode.text = "${it / 1000}s"
            }
        }, onFinish = {
            viewMode.isTimerTicking = false

            lifecycleScope.launchWhenResumed {
                checkCodeStatus()
            }
        })
    }

    /**
     * Lets the host show the same agreement prompt that the two buttons use.
     */
    fun notifyPrivacy() {
        binding.rlAgree.startShakeAnimation()
        toast(com.welmenia.media.center.R.string.center_agree_policy)
    }

    /**
     *  UI 层面的变化
     */
    fun notifyUiChange(phone: String, privacyChecked: Boolean) {
        // setText here fires the phone watcher, so the view model and phoneAction pick up the new
        // phone. The checkbox change reaches privacyAction in the same way.
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
            binding.agreeCheck.isChecked = privacyChecked
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the countdown along with the fragment.
        mCountDownTimer.onDestroy()
    }
}
