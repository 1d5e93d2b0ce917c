/*
 * Runs a phone-number login screen that gets social account details in its arguments. init copies
 * those details into the view model and wires the two text fields, so each edit re-checks the code
 * button and the login button. Requesting a code checks the number first. It then builds a new
 * sixty-second countdown and, when anti-fraud is on, waits for the SeekDialog callback before
 * starting the countdown and requesting the code. Pressing next collects the view model's login
 * flow into LoginSuccessCollector, and onDestroy cancels the countdown.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginCheckPhoneAndLoginBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.BindPhoneLoginViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

@Suppress("SetTextI18n")
class CheckPhoneAndLoginFragment : BaseFragment(R.layout.center_login_check_phone_and_login) {

    /**
     * Argument keys read in init; any missing argument is stored in the view model as an empty
     * string.
     */
    companion object {
        const val OPEN_ID = "openId"
        const val OPEN_TYPE = "openType"
        const val UNION_ID = "unionId"
        const val USER_NAME = "userName"
        const val USER_ICON = "userIcon"
    }

    private val viewModel by viewModels<BindPhoneLoginViewModel>()
    private val binding by viewBinding<CenterLoginCheckPhoneAndLoginBinding>()

    /**
     * Reassigned by initTimer before each start and set back to null in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun init() {
        viewModel.openId = arguments?.getString(OPEN_ID) ?: ""
        viewModel.openType = arguments?.getString(OPEN_TYPE) ?: ""
        viewModel.unionId = arguments?.getString(UNION_ID) ?: ""
        viewModel.userName = arguments?.getString(USER_NAME) ?: ""
        viewModel.userIcon = arguments?.getString(USER_ICON) ?: ""

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.btNext.drawableBackground(alpha = 0.37f)

        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Both checks are re-run because the phone number feeds the code button's state and
            // the next button's state.
            override fun afterTextChanged(s: Editable?) {
                viewModel.phone = s?.toString() ?: ""
                checkCodeStatus()
                checkLoginStatus()
            }
        })
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.code = s?.toString() ?: ""
                checkLoginStatus()
            }
        })

        binding.loginBtnCode.throttleClick {
            // The number is checked first, so an invalid number neither builds a timer nor
            // requests a code.
            if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                toast(toText(R.string.please_input_valued_phone))
                return@throttleClick
            }
            initTimer()
            // With anti-fraud on, the countdown and the code request run only from the SeekDialog
            // callback; otherwise they run at once.
            if (Configuration.getInstance().getAntiFraud()) {
                KeyboardUtils.hideSoftInput(this)
                requireActivity().let { context ->
                    SeekDialog.showDialog(context) {
                        timer?.start()
                        viewModel.getAuthCode()
                    }
                }
            } else {
                timer?.start()
                viewModel.getAuthCode()
            }
        }
        binding.tvUnableCode.throttleClick { requireActivity().navigate(R.id.login_unablegetcodefragment) }
        binding.btNext.throttleClick {
            lifecycleScope.launch {
                // The coroutine is bound to the fragment's lifecycle scope, and
                // LoginSuccessCollector receives each UserInfo the flow emits.
                viewModel.phoneLogin().collect(LoginSuccessCollector(this@CheckPhoneAndLoginFragment))
            }
        }

        // Debug builds fill in the received code automatically
        viewModel.authCodeLiveData.observe(viewLifecycleOwner) {
            if (AppUtils.isAppDebug()) {
                // Setting the text fires the code field's watcher, so the login button state is
                // re-checked as well.
                binding.loginEtCode.setText(it)
            }
        }
    }

    internal fun checkCodeStatus() {
        // Each call launches a new collector of codeStatus, and launchWhenResumed suspends it
        // while the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.codeStatus().collect { binding.loginBtnCode.isEnabled = it }
        }
    }

    private fun checkLoginStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.longinBtnStatus().collect { binding.btNext.isEnabled = it }
        }
    }

    private fun initTimer() {
        // Ticks every second for 60 s, and the label truncates by integer division: 42500 ms
        // remaining shows "42s".
        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Stays true from the first tick until onFinish clears it.
                viewModel.isTimerTicking = true
                lifecycleScope.launchWhenResumed {
                    binding.loginBtnCode.text = "${millisUntilFinished / 1000}s"
                }
            }

            override fun onFinish() {
                viewModel.isTimerTicking = false
                lifecycleScope.launchWhenResumed {
                    binding.loginBtnCode.text = toText(R.string.get_code)
                    // Re-checks the code button once isTimerTicking is false again.
                    checkCodeStatus()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, which would otherwise keep writing to the view model
        // after the fragment is destroyed.
        timer?.cancel()
        timer = null
    }
}
