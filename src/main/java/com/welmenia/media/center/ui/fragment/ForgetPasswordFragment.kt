/*
 * Drives a password-recovery screen in which phone and code edits are copied into the view model
 * and each edit re-collects view-model flows that enable or disable the code and next buttons.
 * Requesting a code first checks the phone format, then builds a 60-second countdown and starts it
 * together with viewModel.getAuthCode(), either directly or from a dialog callback when the
 * anti-fraud setting is on. The next button collects checkAccount() and navigates to the reset
 * screen with the phone and code. The countdown is shared between the click handler, which creates
 * it, and onDestroy, which cancels it.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginForgetPasswordBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ForgetPasswordViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

class ForgetPasswordFragment() : BaseFragment(R.layout.center_login_forget_password) {

  val binding: CenterLoginForgetPasswordBinding by viewBinding()

  private val viewModel: ForgetPasswordViewModel by viewModels()

  /**
   * Null until the first code request; initTimer assigns a new instance on each request, so starts
   * use safe calls.
   */
  private var timer: CountDownTimer? = null

  override fun init() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    binding.run {
      tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
      btNext.run {
        drawableBackground(alpha = 0.37f)
      }

      loginEtPhone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
          viewModel.phone = s?.toString() ?: ""
          // A phone change can affect both buttons, while a code change only rechecks the next
          // button.
          checkCodeStatus()
          checkLoginStatus()
        }

      })
      loginEtCode.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
          viewModel.code = s?.toString() ?: ""
          checkLoginStatus()
        }

      })
      loginBtnCode.throttleClick {
        if (!RegexUtils.isMobileSimple(viewModel.phone)) {
          toast(toText(R.string.please_input_valued_phone))
          return@throttleClick
        }
        // The timer is built before branching so both paths start the same instance.
        initTimer()
        if (Configuration.getInstance().getAntiFraud()) {
          KeyboardUtils.hideSoftInput(this)
          // With anti-fraud on, the countdown and the code request only happen inside the dialog
          // callback.
          SeekDialog.showDialog(requireActivity()) {
            timer?.start()
            viewModel.getAuthCode()
          }
        } else {
          timer?.start()
          viewModel.getAuthCode()
        }
      }
      tvUnableCode.throttleClick { requireActivity().navigate(R.id.login_unablegetcodefragment) }
      btNext.throttleClick {
        lifecycleScope.launch {
          // Navigation runs once for every value checkAccount() emits.
          viewModel.checkAccount().collect {
            requireActivity().navigate(
              R.id.login_reset_password_fragment,
              bundleOf(
                "phone" to viewModel.phone,
                "code" to viewModel.code
              )
            )
          }
        }
      }
      viewModel.run {
        authCodeLiveData.observe(viewLifecycleOwner) {
          // Debug builds fill in the received code automatically
          if (AppUtils.isAppDebug()) {
            loginEtCode.setText(it)
          }
        }
      }
    }

  }


  private fun checkCodeStatus() {
    // launchWhenResumed suspends the collection while the fragment is not resumed.
    lifecycleScope.launchWhenResumed {
      viewModel.codeStatus().collect {
        binding.loginBtnCode.isEnabled = it
      }
    }
  }

  private fun checkLoginStatus() {
    lifecycleScope.launchWhenResumed {
      viewModel.longinBtnStatus().collect {
        binding.btNext.isEnabled = it
      }
    }
  }

  private fun initTimer() {
    // Runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left, so 59500 ms shows
    // 59.
    timer = object : CountDownTimer(60 * 1000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Set on every tick and cleared in onFinish, so the view model can tell whether a
        // countdown is running.
        viewModel.isTimerTicking = true
        lifecycleScope.launchWhenResumed {
          binding.loginBtnCode.text = getString(R.string.des_reget, (millisUntilFinished / 1000).toInt())
        }
      }

      override fun onFinish() {
        viewModel.isTimerTicking = false
        lifecycleScope.launchWhenResumed {
          binding.loginBtnCode.text = toText(R.string.des_get_code)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling stops further onTick and onFinish callbacks once the fragment is destroyed.
    timer?.cancel()
    timer = null
  }
}
