/*
 * Runs a phone-number registration screen where the user enters a phone number and a verification
 * code, requests the code, and then moves on to password setup. Text watchers copy the input into
 * RegisterViewModel and recheck the button states from its flows. The code button starts a
 * countdown in a TimerHelper, whose ticks and finish redraw the button and set the view model's
 * ticking flag. The next button collects checkAccount through VerifyCodeCollector, which
 * navigates. LiveData observers show the loading dialog and, in debug builds, fill in the received
 * code.
 */
package com.welmenia.media.center.ui.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.RegisterViewModel
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.launch

class RegisterFragment : BaseFragment(R.layout.center_login_register_fragment) {

    /**
     * Resolved through ViewBindingDelegate on every access; it calls requireView, so it is only
     * usable while the fragment has a view.
     */
    private val binding by ViewBindingDelegate(this)

    /**
     * Both producers get this fragment as owner, so the store and the factory come from the
     * fragment and the view model lives as long as it does.
     */
    internal val viewModel: RegisterViewModel by createViewModelLazy(
        RegisterViewModel::class,
        ViewModelStoreProducer { this },
        factoryProducer = ViewModelFactoryProducer({ this }, this)
    )

    /**
     * A new timer replaces this one on every code request; it is lateinit, so onStart must only
     * run after initTimer, as the click handler ensures.
     */
    private lateinit var mCountDownTimer: TimerHelper

    override fun init() {

        binding.btNext.drawableBackground(alpha = 0.37F)
        binding.agreeCheck.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)
        SkinTheme.loadLoginLogo(binding.ivHead)

        // The first lambda handles the user agreement link and the second the privacy policy link;
        // both launch in lifecycleScope because loadProtocol suspends.
        binding.content.withRule(
            { lifecycleScope.launch { showUserAgreement() } },
            { lifecycleScope.launch { showPrivacyPolicy() } }
        )

        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so the view model never holds null
                // here.
                viewModel.phone = s?.toString() ?: ""
                // 检查验证码按钮状态
                checkCodeStatus()
                checkLoginBtnStatus()
            }
        })

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same null-to-empty rule as the phone field; only the next button depends on the
                // code.
                viewModel.code = s?.toString() ?: ""
                checkLoginBtnStatus()
            }

        })
        binding.loginBtnCode.throttleClick {
            KeyboardUtils.hideSoftInput(this)
            // The agreement must be checked first; if not, the row shakes, a toast shows, and no
            // timer starts and no code is requested.
            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(R.string.center_agree_policy)
            } else {
                // The timer is created before either branch so that mCountDownTimer is initialised
                // when onStart runs.
                initTimer()
                // With anti-fraud on, the countdown and the request happen only inside the
                // SeekDialog callback, not at the click.
                if (Configuration.getInstance().getAntiFraud()) {
                    KeyboardUtils.hideSoftInput(this)
                    SeekDialog.showDialog(requireActivity()) {
                        mCountDownTimer.onStart()
                        viewModel.getAuthCode()
                    }
                } else {
                    mCountDownTimer.onStart()
                    viewModel.getAuthCode()
                }
            }

        }
        binding.btNext.throttleClick {
            KeyboardUtils.hideSoftInput(this)
            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(R.string.center_agree_policy)
            } else if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                toast(R.string.please_input_valued_phone.toText())
            } else {
                lifecycleScope.launch { verifyCode() }

            }
        }

        binding.tvUnableCode.throttleClick {
            requireActivity().navigate(R.id.login_unablegetcodefragment)
        }

        // true shows the blocking wait dialog and false dismisses it.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                DialogManager.wait(requireContext())
            } else {
                DialogManager.waitDismiss()
            }
        }

        viewModel.authCodeLiveData.observe(viewLifecycleOwner) {
            // Debug builds only. setText fires the code watcher, so viewModel.code and the next
            // button update as if the user had typed the code.
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun updateCountDown(millisUntilFinished: Long) {
        binding.loginBtnCode.apply {
            isEnabled = false
            // Integer division truncates, e.g. 59500 ms shows as "59s".
            text = millisUntilFinished.div(1000).toString() + "s"
            setTextColor(R.color.common_color_48565e.toColorInt())
        }
    }

    private suspend fun onCountDownFinished() {
        // Restores the button and reveals the unable-to-get-code link; nothing here hides that
        // link again.
        binding.loginBtnCode.isEnabled = true
        binding.loginBtnCode.text = R.string.get_verify_code.toText()
        binding.loginBtnCode.setTextColor(R.color.login_verify.toColorInt())
        binding.tvUnableCode.isVisible = true
    }

    private fun checkCodeStatus() {
        // Each call starts a new collection, and its emissions are applied only while the fragment
        // is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.codeStatus().collect {
                binding.loginBtnCode.isEnabled = it
                binding.loginBtnCode.setTextColor((if (it) R.color.login_verify else R.color.text_caption).toColorInt())
            }
        }
    }

    private fun checkLoginBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.longinBtnStatus().collect {
                binding.btNext.isEnabled = it
            }
        }
    }

    private suspend fun verifyCode() {
        // Each value that checkAccount emits leads to navigation through the collector.
        viewModel.checkAccount().collect(VerifyCodeCollector(this))
    }

    private fun initTimer() {
        // A tick marks the timer as running and redraws the countdown; the finish lambda clears
        // the flag and restores the button. UI work waits until the fragment is resumed.
        mCountDownTimer = TimerHelper(
            onTick = { l ->
                viewModel.setTimerTicking(true)
                lifecycleScope.launchWhenResumed { updateCountDown(l) }
            }
        ) {
            viewModel.setTimerTicking(false)
            lifecycleScope.launchWhenResumed { onCountDownFinished() }
        }
    }

    private fun toActivity(protocolModel: ProtocolModel?) {
        // A null model passes null for both the url and the name.
        startWebPrivacy(protocolModel?.url, protocolModel?.name)
    }

    private suspend fun showUserAgreement() {
        loadProtocol(ProtocolType.User, ::toActivity)
    }

    private suspend fun showPrivacyPolicy() {
        loadProtocol(ProtocolType.Privacy, ::toActivity)
    }

}
