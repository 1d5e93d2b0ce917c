/*
 * Phone-and-password login page, hosted in a parent fragment that receives its link clicks, phone
 * edits and consent changes through the three constructor callbacks. The login view model is
 * scoped to the parent fragment, so both share one instance. Login is enabled only while both
 * fields are non-empty, and pressing it also requires the agreement checkbox; otherwise the
 * agreement row shakes and a toast appears. A successful result goes to LoginHelper, which
 * finishes the activity. Any other result toasts the model's msg.
 */
package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginFragmentAccountBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.viewmodels.LoginViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.launch

/**
 *  账号密码登录页面
 */
class AccountLoginFragment(
    private val clickAction: (LoginClickType) -> Unit,
    private val phoneAction: (phone: String) -> Unit,
    private val privacyAction: (checked: Boolean) -> Unit
) : BaseFragment(R.layout.center_login_fragment_account) {

    private val binding by viewBinding<CenterLoginFragmentAccountBinding>()

    // 与 LoginFragment 共用，加载状态由它显示
    private val viewModel by viewModels<LoginViewModel>({ requireParentFragment() })

    companion object {
        fun create(
            clickAction: (LoginClickType) -> Unit,
            phoneAction: (phone: String) -> Unit,
            privacyAction: (checked: Boolean) -> Unit
        ): AccountLoginFragment {
            return AccountLoginFragment(clickAction, phoneAction, privacyAction)
        }
    }

    override fun init() {
        binding.btnLogin.drawableBackground(alpha = 0.37f)
        binding.agreeCheck.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)
        // Wires the rule text's links to the user-agreement and privacy clicks.
        binding.content.withRule({ clickAction(LoginClickType.USER_AGREEMENT) }, { clickAction(LoginClickType.PRIVACY) })
        binding.tvForgetPassword.throttleClick { clickAction(LoginClickType.FORGET_PASSWORD) }
        binding.tvRegister.throttleClick { clickAction(LoginClickType.NEW_USER) }
        // The saved phone is set before any watcher is attached, so it fires neither phoneAction
        // nor the enable check. The explicit call below does the first check.
        binding.loginEtPhone.setText(MMKVTenantOwner.user_phone)

        // One watcher serves both fields. It ignores its argument and recomputes the button state
        // from both fields' current text.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnLogin.isEnabled = !binding.loginEtPhone.text.isNullOrEmpty() && !binding.loginEtPassword.text.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.loginEtPhone.addTextChangedListener(watcher)
        binding.loginEtPassword.addTextChangedListener(watcher)
        // Every phone edit, including ones made by notifyUiChange, is reported to the parent. Null
        // text is reported as an empty string.
        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = phoneAction(s?.toString() ?: "")

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Sets the initial button state for the pre-filled phone. Passing null works because the
        // watcher never reads its argument.
        watcher.afterTextChanged(null)

        binding.btnLogin.throttleClick {
            // The keyboard is hidden even when the consent check below stops the login.
            KeyboardUtils.hideSoftInput(this)
            if (!binding.agreeCheck.isChecked) {
                notifyPrivacy()
                return@throttleClick
            }
            // Runs in the fragment's lifecycleScope, so collection ends if the fragment is
            // destroyed. Each accepted press starts a new login request.
            lifecycleScope.launch {
                viewModel.accountLogin(binding.loginEtPhone.text.toString(), binding.loginEtPassword.text.toString())
                    .collect { model ->
                        if (model.isSuccess() && model.data != null) {
                            LoginHelper.onSuccess(model.data) { activity?.finish() }
                        } else {
                            toast(model.msg)
                        }
                    }
            }
        }

        // Forwards every checkbox change to privacyAction.
        binding.agreeCheck.onCheckedChange { _, isChecked -> privacyAction(isChecked) }
    }

    /**
     * Public, so it can also be called from outside this fragment.
     */
    fun notifyPrivacy() {
        binding.rlAgree.startShakeAnimation()
        toast(R.string.center_agree_policy)
    }

    /**
     *  UI 层面的变化
     */
    fun notifyUiChange(phone: String, privacyChecked: Boolean) {
        // launchWhenResumed holds these updates until the fragment is resumed, so a call made
        // while it is off screen waits. Setting the phone text also fires phoneAction and the
        // enable check.
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
            binding.agreeCheck.isChecked = privacyChecked
        }
    }
}
