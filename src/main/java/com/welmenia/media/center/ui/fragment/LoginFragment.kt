/*
 * Runs the login screen: a phone tab and an account tab in a ViewPager2, plus third-party login
 * buttons. The tabs report link clicks, the typed phone and the privacy checkbox back through
 * lambdas, and this page keeps the phone and checkbox values and pushes them into whichever tab
 * becomes visible, so both tabs show the same values. Third-party login is refused until privacy
 * is accepted; otherwise the identity from the platform is sent to the view model. On success the
 * activity finishes with RESULT_OK, and on any other answer the app navigates to the phone check
 * screen, carrying that identity.
 */
package com.welmenia.media.center.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginFragmentLoginBinding
import com.welmenia.media.center.extensions.buildTab
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.adapter.LoginStateAdapter
import com.welmenia.media.center.viewmodels.LoginViewModel
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.share.mapToServiceType
import com.welmenia.media.style.share.thirdLogin
import com.welmenia.media.style.share.thirdLoginCallback
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 登录界面
 */
class LoginFragment : BaseFragment(R.layout.center_login_fragment_login) {

    private val binding by viewBinding<CenterLoginFragmentLoginBinding>()
    internal val viewModel: LoginViewModel by viewModels()

    private lateinit var vpAdapter: LoginStateAdapter

    /**
     * Last phone text reported by either tab; it starts empty and is replayed into a tab when that
     * tab is selected.
     */
    private var phone: String = ""

    private var privacyChecked = false

    /**
     * Stays null until the first onPageSelected, and while null, notifyPrivacy does nothing.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Built once per LoginFragment; the same two instances go to the adapter and to the fragment
     * factory, so the callbacks always point at this page.
     */
    private val fragments: List<BaseFragment> = listOf(
        PhoneLoginFragment.create({ clickAction(it) }, { phone = it }, { privacyChecked = it }),
        AccountLoginFragment.create({ clickAction(it) }, { phone = it }, { privacyChecked = it })
    )

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Pushes the shared phone and checkbox state into the newly shown tab, so switching
            // tabs keeps what the user already entered.
            currentFragment = fragments[position]
            when (val fragment = fragments[position]) {
                is PhoneLoginFragment -> fragment.notifyUiChange(
                    phone,
                    privacyChecked
                )
                is AccountLoginFragment -> fragment.notifyUiChange(
                    phone,
                    privacyChecked
                )
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs take their callbacks in the constructor, so when the system rebuilds this screen
        // the saved tabs are rebuilt as the instances in fragments, which report to this page.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Matches on the exact class name; any other class falls back to the default creation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                fragments.firstOrNull { it.javaClass.name == className } ?: super.instantiate(classLoader, className)
        }
        // The factory is set before super.onCreate because that call restores the saved child
        // fragments and must already use it.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        vpAdapter = LoginStateAdapter(this, fragments)

        // 加载登录页 logo
        SkinTheme.loadLoginLogo(binding.appIconView)

        binding.vp.apply {
            adapter = vpAdapter
            // Swiping is off, so pages change only through the tab layout.
            isUserInputEnabled = false
            registerOnPageChangeCallback(callback)
        }

        binding.tabLayout.buildTab()
            .setupWithViewPager(binding.vp)

        // 第三方登陆
        binding.includeThird.thirdLogin.thirdLogin { platform ->
                if(!privacyChecked) {
                    // Asks the visible tab to prompt for the privacy checkbox, then stops before
                    // any platform login starts.
                    notifyPrivacy()
                    return@thirdLogin
                }
                platform.type.thirdLoginCallback { userId, userName, userIcon, unionId ->

                    val openTypeStr = platform.mapToServiceType()

                    // The request waits until the fragment is resumed, since the platform callback
                    // can arrive while another screen is in front.
                    lifecycleScope.launchWhenResumed {
                        viewModel.thirdPartyLogin(
                            userId,
                            openTypeStr,
                            userName,
                            userIcon,
                            unionId
                        )
                            .catch { toast(it.message) }
                            .onStart { context?.let { context -> DialogManager.wait(context) } }
                            .onCompletion { DialogManager.waitDismiss() }
                            .collect { model ->
                                if (model.isSuccess() && model.data != null) {
                                    // 登陆成功
                                    LoginHelper.onSuccess(model.data) {
                                        // Reports success to the calling activity, then closes the
                                        // whole login activity rather than just this page.
                                        requireActivity().setResult(Activity.RESULT_OK)
                                        requireActivity().finish()
                                    }
                                } else {
                                    // 需要重新绑定已有账号
                                    requireActivity().navigate(
                                        R.id.login_check_phone_login,
                                        Bundle().apply {
                                            // The platform user id travels under the key openId,
                                            // and it goes with the other identity fields to the
                                            // phone check screen.
                                            putString("openId", userId)
                                            putString("openType", openTypeStr)
                                            putString("unionId", unionId)
                                            putString("userName", userName)
                                            putString("userIcon", userIcon)
                                        }
                                    )
                                }
                            }
                    }
                }
            }
    }

    private fun notifyPrivacy() {
        // A null current tab falls to else, so no notice is shown.
        when(currentFragment) {
            is PhoneLoginFragment -> (currentFragment as PhoneLoginFragment).notifyPrivacy()
            is AccountLoginFragment -> (currentFragment as AccountLoginFragment).notifyPrivacy()
            else -> {}
        }
    }

    override fun init() {
        // The view model's loading flag drives a shared wait dialog; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                DialogManager.wait(requireContext())
            } else {
                DialogManager.waitDismiss()
            }
        }
    }

    private fun clickAction(type: LoginClickType) {
        when (type) {
            LoginClickType.USER_AGREEMENT -> {
                lifecycleScope.launch {
                    // The two protocol branches differ only in the number passed to getProtocol;
                    // each result's data, possibly null, goes to toActivity.
                    viewModel.getProtocol(1)
                        .collect { toActivity(it.data) }
                }
            }
            LoginClickType.PRIVACY -> {
                lifecycleScope.launch {
                    viewModel.getProtocol(3)
                        .collect { toActivity(it.data) }
                }
            }
            LoginClickType.NEW_USER -> {
                // The three navigation branches open screens on the host activity, not inside this
                // fragment.
                requireActivity().navigate(R.id.login_register_fragment)
            }
            LoginClickType.FORGET_PASSWORD -> {
                requireActivity().navigate(R.id.login_forget_password)
            }
            LoginClickType.UNABLE_GET_CODE -> {
                requireActivity().navigate(R.id.login_unablegetcodefragment)
            }
            else -> {}
        }
    }

    private fun toActivity(protocolModel: ProtocolModel?) {
        // A null model passes null for both the url and the name.
        startWebPrivacy(protocolModel?.url, protocolModel?.name)
    }
}
