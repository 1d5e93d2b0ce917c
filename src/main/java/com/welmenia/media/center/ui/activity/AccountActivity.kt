/*
 * Shows the account and security menu. In onCreate each of the four rows gets a throttled click
 * handler. Each handler passes that row's own action object to withLogin instead of opening a
 * screen directly.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAccountBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 账号与安全：个人资料、更换手机号、修改密码、注销账号
 */
class AccountActivity : BaseActivity(R.layout.center_activity_account) {

    private val binding: CenterActivityAccountBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No data is loaded here, so the screen has no loading, empty or error state, only the
        // styled title bar and the four rows.
        showTitleBarLightCompat(binding.titleBar)
        binding.userInfoRoot.throttleClick { withLogin(UpdateUserInfoAction) }
        binding.changePhoneRoot.throttleClick { withLogin(ChangePhoneAction) }
        binding.passwordRoot.throttleClick { withLogin(UpdatePwdAction) }
        binding.cancelRoot.throttleClick { withLogin(CancelAccountAction) }
    }
}
