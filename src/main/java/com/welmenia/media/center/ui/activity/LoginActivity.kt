/*
 * Hosts the login flow in one container. LoginFragment is added on first creation, and fragments
 * reach the other steps through withNav. Its LoginNavigator maps a destination id to a new
 * fragment, replaces the container and pushes each step onto the back stack. A login-success event
 * from any step sets RESULT_OK and finishes the activity. If the activity is finishing and the
 * user is still logged out when it is destroyed, LoginHelper.onCancel is called.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityLoginBinding
import com.welmenia.media.center.ui.fragment.CheckPhoneAndLoginFragment
import com.welmenia.media.center.ui.fragment.EditUserInfoFragment
import com.welmenia.media.center.ui.fragment.ForgetPasswordFragment
import com.welmenia.media.center.ui.fragment.LoginFragment
import com.welmenia.media.center.ui.fragment.RegisterFragment
import com.welmenia.media.center.ui.fragment.SetPasswordFragment
import com.welmenia.media.center.ui.fragment.UnableGetCodeFragment
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.UserSaved

/**
 * 登录界面：承载登录、注册、找回密码等页面，页面间按目的地 id 切换
 */
class LoginActivity : BaseActivity(R.layout.center_activity_login) {

    private val binding: CenterActivityLoginBinding by viewBinding()

    private val loginSucEventBus by loginSucEventBus()

    private val navigator = LoginNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // On recreation the fragment manager restores the current step and the back stack, so the
        // first page is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login_container, LoginFragment())
                .commit()
        }
        // 任一方式登录成功都关闭登录页
        loginSucEventBus.observe(this) {
            // The result tells whoever started this screen for a result that login succeeded.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun withNav(): LoginNavigator = navigator

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false during a configuration change, so rotation is not treated as a
        // cancel. A finish after a successful login skips onCancel because isLogin is then true.
        if (isFinishing && !UserSaved.isLogin()) LoginHelper.onCancel()
    }

    /**
     * 登录流程内的页面跳转，返回键按回退栈逐页返回
     */
    inner class LoginNavigator {

        /**
         * Destination ids not listed below are ignored, and nothing is navigated.
         */
        fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
            val fragment = when (resId) {
                R.id.login_register_fragment -> RegisterFragment()
                R.id.login_forget_password -> ForgetPasswordFragment()
                R.id.login_unablegetcodefragment -> UnableGetCodeFragment()
                R.id.login_check_phone_login -> CheckPhoneAndLoginFragment()
                R.id.login_set_password -> SetPasswordFragment()
                // Reuses SetPasswordFragment and marks the flow with grantType forgetPwd in the
                // given args; when args is null, nothing is added.
                R.id.login_reset_password_fragment -> SetPasswordFragment().also {
                    args?.putString("grantType", "forgetPwd")
                }
                R.id.login_edit_user_info -> EditUserInfoFragment()
                // The interest step is a separate activity, so nothing is pushed onto this
                // container's back stack.
                R.id.login_interest -> {
                    startActivity(Intent(this@LoginActivity, UserTagActivity::class.java))
                    return
                }
                else -> return
            }
            // With single top set, navigating to the class already in the container is skipped;
            // for example, RegisterFragment is not stacked on RegisterFragment.
            if (navOptions?.shouldLaunchSingleTop() == true && currentClass() == fragment.javaClass) return
            fragment.arguments = args
            supportFragmentManager.beginTransaction().apply {
                // Animations are set only when navOptions are given.
                navOptions?.let {
                    setCustomAnimations(anim(it.enterAnim), anim(it.exitAnim), anim(it.popEnterAnim), anim(it.popExitAnim))
                }
            }
                .replace(R.id.login_container, fragment)
                .addToBackStack(null)
                .commit()
        }

        /**
         * Pops one step; with an empty back stack nothing changes.
         */
        fun popBackStack() {
            supportFragmentManager.popBackStack()
        }

        private fun currentClass(): Class<out Fragment>? =
            supportFragmentManager.findFragmentById(R.id.login_container)?.javaClass

        /**
         * NavOptions reports an unset animation as -1, while the transaction takes 0 for no
         * animation.
         */
        private fun anim(res: Int) = if (res == -1) 0 else res
    }
}
