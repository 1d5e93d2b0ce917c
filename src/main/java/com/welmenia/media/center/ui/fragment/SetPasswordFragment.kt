/*
 * Password setup step. Phone and code arrive as arguments and are stored in SetPwvViewModel. Each
 * edit of either field copies its text into the view model and re-runs the button-state check
 * through LoginStatusCollector. On the next button, both passwords must pass the pattern and be
 * equal before submitPasswordInfo runs, and its flow is handed to NavigateToUserInfoCollector,
 * which reads phone, code and password back from the view model.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginSetPasswordFragmentBinding
import com.welmenia.media.center.viewmodels.SetPwvViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 *
 * @Description 设置密码
 */

class SetPasswordFragment : BaseFragment(R.layout.center_login_set_password_fragment) {

    internal val binding: CenterLoginSetPasswordFragmentBinding by SetPasswordBindingDelegate()
    /**
     * Not private because NavigateToUserInfoCollector reads phone, code and password from it.
     */
    val viewModel: SetPwvViewModel by viewModels()

    override fun init() {
        // Missing arguments become empty strings, which are forwarded unchanged to the next
        // screen.
        viewModel.phone = arguments?.getString(PHONE) ?: ""
        viewModel.code =  arguments?.getString(CODE) ?: ""

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.btNext.drawableBackground(alpha = 0.37F)
        binding.tvFirstPw.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.password = s?.toString() ?: ""
                checkLoginStatus()
            }
        })
        binding.tvSecondPw.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.rePassword = s?.toString() ?: ""
                checkLoginStatus()
            }
        })

        binding.btNext.throttleClick {
            // 判断密码是否以数字、字母、特殊字符中的俩种且长度为8-16
            val pattern = "^(?![A-Za-z]+\$)(?!\\d+\$)(?![\\W_]+\$)\\S{8,16}\$"

            // Pattern.matches must match the whole string, so one space anywhere fails.
            if (Pattern.matches(pattern, viewModel.password) && Pattern.matches(pattern, viewModel.rePassword)){
                // Equality is checked only after both fields pass the pattern; otherwise the
                // generic retry toast below is shown.
                if (viewModel.password != viewModel.rePassword){
                    toast(toText(R.string.txt_password_nor_same))
                    return@throttleClick
                }
                // Collection runs in lifecycleScope and is cancelled when the fragment's lifecycle
                // ends.
                lifecycleScope.launch {
                    viewModel.submitPasswordInfo().collect(NavigateToUserInfoCollector(this@SetPasswordFragment))

                }
            }else{
                toast(toText(R.string.txt_psw_input_again_tips))
            }
        }
    }

    /**
     * Every keystroke in either field launches a new coroutine collecting a fresh flow.
     */
    private fun checkLoginStatus(){
        lifecycleScope.launch {
            viewModel.longinBtnStatus().collect(LoginStatusCollector(this@SetPasswordFragment))
        }
    }

    /**
     * These keys are the argument names read in init and reused for the bundle in
     * NavigateToUserInfoCollector.
     */
    companion object{
        const val PHONE = "phone"
        const val CODE = "code"
    }
}
