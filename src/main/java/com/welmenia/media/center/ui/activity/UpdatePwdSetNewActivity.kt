/*
 * Second step of changing the password: the user enters the new password twice, and the button
 * stays disabled until both fields have text. On tap, the first entry must match the password rule
 * and equal the second, and each failure shows its own toast. When both checks pass,
 * UpdatePwdViewModel.updatePwd is called with the authCodeType extra. A true result shows a
 * success toast, sets RESULT_OK and finishes.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUpdatePwdSetNewBinding
import com.welmenia.media.center.viewmodels.UpdatePwdViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import java.util.regex.Pattern

/**
 * 修改密码第二步：输入两次新密码，成功后返回 RESULT_OK
 */
class UpdatePwdSetNewActivity : BaseActivity(R.layout.center_activity_update_pwd_set_new) {

    private val binding: CenterActivityUpdatePwdSetNewBinding by viewBinding()
    private val viewModel: UpdatePwdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The alpha gives the disabled look; the button starts disabled because both fields start
        // empty.
        binding.btNext.drawableBackground(alpha = 0.37f)
        binding.btNext.isEnabled = false
        // One watcher serves both fields and checks both on every edit, so clearing either field
        // disables the button again.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btNext.isEnabled = !binding.tvFirstPw.text.isNullOrEmpty() && !binding.tvSecondPw.text.isNullOrEmpty()
            }
        }
        binding.tvFirstPw.addTextChangedListener(watcher)
        binding.tvSecondPw.addTextChangedListener(watcher)

        binding.btNext.throttleClick {
            val password = binding.tvFirstPw.text.toString()
            val rePassword = binding.tvSecondPw.text.toString()
            // 与注册时的密码规则相同：8-16 位，数字、字母、特殊字符中至少两种
            val pattern = "^(?![A-Za-z]+\$)(?!\\d+\$)(?![\\W_]+\$)\\S{8,16}\$"
            // The lookaheads reject input made only of letters, only of digits, or only of symbols
            // and underscores, and \S{8,16} requires 8 to 16 non-space characters. So "abcdefgh"
            // fails, "abcd1234" passes and a 17-character mix fails. A missing authCodeType extra
            // is sent as an empty string.
            when {
                // The rule is checked before equality, so two matching entries that break the rule
                // get the rule message.
                !Pattern.matches(pattern, password) -> toast(toText(R.string.txt_psw_input_again_tips))
                password != rePassword -> toast(toText(R.string.txt_password_nor_same))
                else -> viewModel.updatePwd(intent.getStringExtra("authCodeType") ?: "", password)
            }
        }
        // A false result is ignored, leaving the screen open for another try.
        viewModel.resultLiveData.observe(this) {
            if (it) {
                toast(toText(R.string.center_update_pwd_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
