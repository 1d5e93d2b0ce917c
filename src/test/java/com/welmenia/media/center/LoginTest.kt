/*
 * Walks through the login screens under Robolectric against the local test backend. It covers
 * password login that persists across a store restart until logout from settings, a rejected
 * password, SMS code login, registration through the password and profile pages, input checks that
 * stop requests, and an unavailable third-party login. Every test enters through openLogin, which
 * triggers a login-guarded action while logged out and takes the LoginActivity it starts, opening
 * on the phone tab. Request bodies are checked by substring for each expected JSON field, so field
 * order does not matter.
 */
package com.welmenia.media.center

import android.view.View
import android.widget.CheckBox
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.controllerOf
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.center.ui.activity.UserTagActivity
import com.welmenia.media.center.ui.fragment.AccountLoginFragment
import com.welmenia.media.center.ui.fragment.EditUserInfoFragment
import com.welmenia.media.center.ui.fragment.PhoneLoginFragment
import com.welmenia.media.center.ui.fragment.RegisterFragment
import com.welmenia.media.center.ui.fragment.SetPasswordFragment
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 登录页：账号密码、验证码登录，注册，输入校验与第三方登录不可用时的提示 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = createManifestProviders()

    /** 需要登录的操作在未登录时不执行，而是打开登录页 */
    private fun openLogin(): LoginActivity {
        var ran = false
        withLogin(null) { ran = true }
        val login = startNextActivity() as LoginActivity
        assertFalse(ran)
        waitFor { login.fragment<PhoneLoginFragment>() != null }
        settle(300)
        return login
    }

    private fun accountTab(login: LoginActivity): AccountLoginFragment {
        // The account tab is reached by tapping its label, and its fragment is then awaited.
        tapText(login.window.decorView, "密码登录")
        waitFor { login.fragment<AccountLoginFragment>() != null }
        settle(300)
        return login.fragment<AccountLoginFragment>()!!
    }

    /**
     * Ticks the agreement box directly. Both the login and register actions check it before
     * sending.
     */
    private fun View.agree() {
        findViewById<CheckBox>(R.id.agree_check).isChecked = true
    }

    @Test
    fun accountLoginKeepsTheUserAcrossARestartUntilLogout() {
        backend.on(ACCOUNT_LOGIN, USER)
        val login = openLogin()
        val page = accountTab(login).requireView()
        page.type(R.id.login_et_phone, "13800000000")
        page.type(R.id.login_et_password, "abc12345")
        page.agree()
        touch(page.findViewById(R.id.btn_login))
        // The login activity finishing marks a successful login.
        waitFor { login.isFinishing }
        assertTrue(backend.body(ACCOUNT_LOGIN).let { "\"account\":\"13800000000\"" in it && "\"password\":\"abc12345\"" in it })

        // 重启后仍是登录状态
        restartStores()
        // The saved token and nickname come from the USER reply and are read back after the
        // restart.
        assertTrue(UserSaved.isLogin())
        assertEquals("t1", UserSaved.getBaseToken())
        assertEquals("小明", UserSaved.getNickName())

        // 设置里退出登录
        startSetting()
        val settings = startNextActivity() as SettingsActivity
        settle(300)
        // Logout asks for confirmation; 确定 confirms it, and settings then closes.
        touch(settings.findViewById(R.id.logout))
        waitFor { shownDialog() != null }
        clickText(shownDialog()!!.window!!.decorView, "确定")
        waitFor { settings.isFinishing }
        // After this restart the logout holds in storage too, not only in memory.
        restartStores()
        assertFalse(UserSaved.isLogin())
    }

    @Test
    fun wrongPasswordShowsTheBackendMessage() {
        // The backend's msg reaches the user as a toast, and the page stays open with nobody
        // logged in.
        backend.on(ACCOUNT_LOGIN, "null", success = false, msg = "账号或密码错误")
        val login = openLogin()
        val page = accountTab(login).requireView()
        page.type(R.id.login_et_phone, "13800000000")
        page.type(R.id.login_et_password, "wrong123")
        page.agree()
        touch(page.findViewById(R.id.btn_login))
        waitFor { lastToast() == "账号或密码错误" }
        assertFalse(UserSaved.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun phoneCodeLogin() {
        // The anti-brush code request is answered too, so that step of the code flow succeeds.
        backend.on("/api/oauth/client/anno/getAntiBrushCode", "\"ab12\"")
        backend.on(ENCRYPT_CODE, """{"authCode":"123456"}""")
        backend.on(PHONE_LOGIN, USER)
        val login = openLogin()
        val page = login.fragment<PhoneLoginFragment>()!!.requireView()
        page.type(R.id.login_et_phone, "13800000000")
        page.agree()
        touch(page.findViewById(R.id.login_btn_code))
        waitFor { backend.requestsTo(ENCRYPT_CODE).isNotEmpty() }
        // The code request carries the phone and authCodeType login.
        assertTrue(backend.body(ENCRYPT_CODE).let { "\"phone\":\"13800000000\"" in it && "\"authCodeType\":\"login\"" in it })
        page.type(R.id.login_et_code, "123456")
        settle(300)
        touch(page.findViewById(R.id.btn_login))
        waitFor { login.isFinishing }
        assertTrue(backend.body(PHONE_LOGIN).let { "\"phone\":\"13800000000\"" in it && "\"authCode\":\"123456\"" in it })
        assertEquals("u1", UserSaved.getUserId())
    }

    @Test
    fun registerSetsAPasswordAndProfileThenLogsIn() {
        backend.on("/api/oauth/client/anno/checkAccount", "\"ok\"")
        backend.on(CHECK_PASSWORD, "\"ok\"")
        backend.on(DEAL_ACCOUNT, USER)
        // rebuilt by the system (after a rotation), the login page's tabs still report their taps
        val login = controllerOf(openLogin()).recreate().get() as LoginActivity
        waitFor { login.fragment<PhoneLoginFragment>()?.view != null }
        tapText(login.fragment<PhoneLoginFragment>()!!.requireView(), "新用户注册")
        waitFor { login.fragment<RegisterFragment>() != null }
        val register = login.fragment<RegisterFragment>()!!.requireView()
        register.type(R.id.login_et_phone, "13900000000")
        register.type(R.id.login_et_code, "654321")
        register.agree()
        settle(300)
        // The phone and code typed here show up later, in the single dealAccount body.
        touch(register.findViewById(R.id.bt_next))

        waitFor { login.fragment<SetPasswordFragment>() != null }
        val password = login.fragment<SetPasswordFragment>()!!.requireView()
        // 两次密码不一致时不提交
        password.type(R.id.tv_first_pw, "abc12345")
        password.type(R.id.tv_second_pw, "abc12346")
        settle(300)
        touch(password.findViewById(R.id.bt_next))
        assertEquals("两次输入的密码不一致", lastToast())
        // The mismatch is caught before checkPassword is called.
        assertTrue(backend.requestsTo(CHECK_PASSWORD).isEmpty())
        // Once the second entry matches, the same button goes on.
        password.type(R.id.tv_second_pw, "abc12345")
        touch(password.findViewById(R.id.bt_next))

        waitFor { login.fragment<EditUserInfoFragment>() != null }
        val profile = login.fragment<EditUserInfoFragment>()!!.requireView()
        profile.type(R.id.et_nick_name, "小红")
        settle(300)
        touch(profile.findViewById(R.id.bt_next))
        waitFor { login.isFinishing }
        // One request carries the input from all three pages, plus sex M, which is sent without
        // the test choosing it.
        assertTrue(backend.body(DEAL_ACCOUNT).let {
            "\"phone\":\"13900000000\"" in it && "\"authCode\":\"654321\"" in it && "\"password\":\"abc12345\"" in it && "\"nickName\":\"小红\"" in it && "\"sex\":\"M\"" in it
        })
        assertTrue(UserSaved.isLogin())
        // 注册后进入兴趣标签选择
        assertEquals(UserTagActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun emptyOrUnagreedInputIsCaughtBeforeAnyRequest() {
        val login = openLogin()
        val phone = login.fragment<PhoneLoginFragment>()!!.requireView()
        val button = phone.findViewById<View>(R.id.btn_login)
        // 手机号、验证码为空时登录按钮不可用
        touch(button)
        // Touching the disabled button does nothing, and it stays disabled while either field is
        // empty.
        assertFalse(button.isEnabled)
        // 23800000000 has 11 digits but starts with 2, so once both fields are filled only the
        // format check can reject it.
        phone.type(R.id.login_et_phone, "23800000000")
        phone.type(R.id.login_et_code, "123456")
        waitFor { button.isEnabled }
        // 未同意协议、手机号不对都在请求前拦下
        touch(button)
        // The agreement check comes before the phone format check, so with the box unticked the
        // agreement toast shows first.
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast())
        phone.agree()
        touch(button)
        assertEquals("请输入正确的手机号", lastToast())

        val account = accountTab(login).requireView()
        account.type(R.id.login_et_phone, "13800000000")
        // On the account tab a phone alone, without a password, keeps login disabled.
        assertFalse(account.findViewById<View>(R.id.btn_login).isEnabled)
        settle(300)
        // No request path contains Login, so none of the checks above reached the backend.
        assertTrue(backend.requests.none { "Login" in it.path!! })
    }

    @Test
    fun unavailableThirdPartyLoginOnlyTellsTheUser() {
        val login = openLogin()
        login.fragment<PhoneLoginFragment>()!!.requireView().agree()
        // Tapping 微信 with the agreement given ends in the 授权错误 toast, with no call to
        // thirdPartyLogin and the page left open.
        tapText(login.window.decorView, "微信")
        waitFor { lastToast() == "授权错误" }
        assertTrue(backend.requestsTo("/api/oauth/client/anno/thirdPartyLogin").isEmpty())
        assertFalse(login.isFinishing)
    }

    private companion object {
        const val ACCOUNT_LOGIN = "/api/oauth/client/anno/accountLogin"
        const val PHONE_LOGIN = "/api/oauth/client/anno/phoneLogin"
        const val ENCRYPT_CODE = "/api/oauth/client/anno/encryptAuthcode"
        const val CHECK_PASSWORD = "/api/oauth/client/anno/checkPassword"
        const val DEAL_ACCOUNT = "/api/oauth/client/anno/dealAccount"
    }
}
