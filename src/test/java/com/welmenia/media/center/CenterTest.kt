/*
 * Covers the personal-center tab, settings, account and security, profile editing, the about and
 * debug screens, and the switch and message settings, under Robolectric against TestBackend.
 * Screens are reached through the app's start helpers or by touching rows. Each launch is checked
 * through the next started intent with opens() or taken with startNextActivity(). tearDown closes
 * activities after every test so the next one starts without leftovers. Form tests type into
 * fields and submit, then check the toast and the JSON body the backend received, including cases
 * where invalid input must send nothing.
 */
package com.welmenia.media.center

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.AboutActivity
import com.welmenia.media.center.ui.activity.AccountActivity
import com.welmenia.media.center.ui.activity.ChangePhoneActivity
import com.welmenia.media.center.ui.activity.ChangePhoneSetNewActivity
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.activity.DebugActivity
import com.welmenia.media.center.ui.activity.FontActivity
import com.welmenia.media.center.ui.activity.HelpCenterActivity
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.center.ui.activity.MessageCenterActivity
import com.welmenia.media.center.ui.activity.MessageSettingActivity
import com.welmenia.media.center.ui.activity.ModifyUserInfoActivity
import com.welmenia.media.center.ui.activity.MyFocusActivity
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.center.ui.activity.SwitchActivity
import com.welmenia.media.center.ui.activity.UpdatePwdActivity
import com.welmenia.media.center.ui.activity.UpdatePwdSetNewActivity
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.center.startMessageSetting
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.SwitchButton
import com.welmenia.media.widget.toolbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 个人中心标签、设置、账号与安全、个人资料、关于与调试、开关与消息设置 */
@RunWith(RobolectricTestRunner::class)
class CenterTest {
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = createManifestProviders()

    @After
    fun tearDown() = closeActivities()

    /**
     * Compares the next started intent's component class name with page. When a title is given, it
     * also compares the jumpTitle extra.
     */
    private fun opens(page: Class<*>, title: String? = null) = started().let {
        assertEquals(page.name, it.component!!.className)
        if (title != null) assertEquals(title, it.getStringExtra("jumpTitle"))
    }

    private fun settings(): SettingsActivity {
        startSetting()
        // Lets the settings screen settle for 300 ms before callers touch its rows.
        return (startNextActivity() as SettingsActivity).also { settle(300) }
    }

    /** 账号与安全（本地功能页 5/5）中的一行 */
    private fun accountRow(id: Int): android.app.Activity {
        // Opens the account screen, touches the row with the given id and returns whichever screen
        // that row starts, so callers cast it.
        startDetails(app, "5", "5")
        val account = startNextActivity() as AccountActivity
        touch(account.findViewById(id))
        return startNextActivity()
    }

    @Test
    fun centerTabShowsTheBackendEntriesAndOpensThemOnceLoggedIn() {
        backend.on("/api/oauth/client/user/getUserDetail", """{"id":"1","userId":"u1","nickName":"小明同学","mobile":"13800000000","attribution":"四川"}""")
        val main = openCenterTab(backend)
        val root = main.window.decorView
        // Only the user detail is stubbed here, so the entries and the phone number come from the
        // example content.
        waitFor { visibleTexts(main).containsAll(listOf("我的预约", "我的收藏", "浏览历史", "我的关注", "常见问题", "028-12345678")) }
        assertTrue(visibleTexts(main).contains("登录/注册"))
        // 未登录时入口先去登录（先过点击防抖）
        settle(600)
        tapText(root, "我的收藏")
        opens(LoginActivity::class.java)

        // Logs in directly through LoginHelper.onSuccess, so the tab that is already open must
        // refresh itself to show the user.
        LoginHelper.onSuccess(GsonUtils.fromJson(USER, UserInfo::class.java))
        waitFor { visibleTexts(main).containsAll(listOf("小明同学", "IP四川")) }
        for ((entry, page) in listOf("我的收藏" to CollectActivity::class.java, "我的关注" to MyFocusActivity::class.java)) {
            // Keeps 600 ms between taps so each tap falls outside the click debounce; otherwise a
            // later tap would be dropped.
            settle(600)
            tapText(root, entry)
            opens(page, entry)
        }
        // 页面标题取后台配置的名称
        settle(600)
        tapText(root, "常见问题")
        val help = startNextActivity() as HelpCenterActivity
        assertEquals("常见问题", help.findViewById<TitleBar>(R.id.title_bar).titleView.text.toString())
        touch(main.findViewById(R.id.iv_inform))
        opens(MessageCenterActivity::class.java, "消息通知")
    }

    @Test
    fun settingsShowsBindingsAndOpensItsScreens() {
        loginAs()
        backend.on("/api/authority/client/user/getThirdParty", """[{"openType":"weixin","isBind":1,"openId":"o1","openUserNickName":"微信用户"}]""")
        val main = openCenterTab(backend)
        waitFor { main.findViewById<View>(R.id.iv_settings)?.isShown == true }
        touch(main.findViewById(R.id.iv_settings))
        val settings = startNextActivity() as SettingsActivity
        // bindWX reads as bound because the stubbed third-party list has weixin with isBind 1.
        waitFor { settings.findViewById<TextView>(R.id.bindWX).text == "已绑定" }
        assertTrue(visibleTexts(settings).containsAll(listOf("退出登录", "注销账号")))
        for ((row, page) in listOf(R.id.font_settings_root to FontActivity::class.java,
            R.id.promote_settings_root to SwitchActivity::class.java, R.id.about_settings_root to AboutActivity::class.java)) {
            touch(settings.findViewById(row))
            // A row may start its page after posted work, so the test waits for a started intent
            // before checking it.
            waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
            opens(page)
        }
    }

    @Test
    fun changePhoneChecksTheOldNumberThenTheNewOne() {
        loginAs()
        // Answers that are strings must be quoted JSON, as "\"ab12\"", because data goes into the
        // envelope unescaped.
        backend.on("/api/oauth/client/anno/getAntiBrushCode", "\"ab12\"")
        backend.on(ENCRYPT_CODE, """{"authCode":"111111"}""")
        backend.on(CHECK_PHONE, "\"ok\"")
        val old = accountRow(R.id.change_phone_root) as ChangePhoneActivity
        // The stored 11-digit phone keeps its first three and last four digits: 13800000000 shows
        // as 138****0000.
        assertEquals("138****0000", old.findViewById<TextView>(R.id.login_et_phone).text.toString())
        touch(old.findViewById(R.id.login_btn_code))
        waitFor { backend.requestsTo(ENCRYPT_CODE).isNotEmpty() }
        // The old-number step sends checkOldPhone twice: as authCodeType when asking for a code
        // and as grantType when checking it.
        assertTrue("\"authCodeType\":\"checkOldPhone\"" in backend.body(ENCRYPT_CODE))
        old.type(R.id.login_et_code, "111111")
        touch(old.findViewById(R.id.bt_next))
        waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(backend.body(CHECK_PHONE).let { "\"grantType\":\"checkOldPhone\"" in it && "\"phone\":\"13800000000\"" in it })

        val new = startNextActivity() as ChangePhoneSetNewActivity
        // A 10-digit number is refused before any request, so the checkPhone count stays at 1, the
        // old-number check.
        new.type(R.id.login_et_phone, "1390000000")
        new.type(R.id.login_et_code, "222222")
        touch(new.findViewById(R.id.bt_next))
        assertEquals(1, backend.requestsTo(CHECK_PHONE).size)
        new.type(R.id.login_et_phone, "13900000000")
        touch(new.findViewById(R.id.bt_next))
        waitFor { new.isFinishing }
        // The second check carries checkNewPhone with the new 11-digit number and the code typed
        // on this screen.
        assertTrue(backend.body(CHECK_PHONE).let { "\"grantType\":\"checkNewPhone\"" in it && "\"phone\":\"13900000000\"" in it && "\"authCode\":\"222222\"" in it })
        assertEquals("手机号更换成功", lastToast())
    }

    @Test
    fun changePasswordChecksTheCodeThenSetsAValidPassword() {
        loginAs()
        backend.on(CHECK_PHONE, "\"ok\"")
        backend.on(UPDATE_PWD, "null")
        val verify = accountRow(R.id.password_root) as UpdatePwdActivity
        verify.type(R.id.login_et_code, "333333")
        touch(verify.findViewById(R.id.bt_next))
        waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        assertTrue("\"grantType\":\"updatePwd\"" in backend.body(CHECK_PHONE))

        val set = startNextActivity() as UpdatePwdSetNewActivity
        // 只有字母的密码不合规则，不提交
        set.type(R.id.tv_first_pw, "abcdefgh")
        set.type(R.id.tv_second_pw, "abcdefgh")
        touch(set.findViewById(R.id.bt_next))
        // Traced: abcdefgh is 8 letters, only one kind, so it is refused; abc12345 mixes letters
        // and digits within 8-16, so it is accepted.
        assertEquals("密码须为8-16位，包含数字、字母、符号中的至少两种", lastToast())
        set.type(R.id.tv_first_pw, "abc12345")
        set.type(R.id.tv_second_pw, "abc12345")
        touch(set.findViewById(R.id.bt_next))
        waitFor { set.isFinishing }
        assertEquals(1, backend.requestsTo(UPDATE_PWD).size)
        // The update carries the code typed on the first screen, so that value passes from the
        // verify step to this one.
        assertTrue(backend.body(UPDATE_PWD).let { "\"password\":\"abc12345\"" in it && "\"authCode\":\"333333\"" in it })
        assertEquals("密码修改成功", lastToast())
    }

    @Test
    fun accountScreensShowAShortStoredPhoneAsItIs() {
        // A 4-digit saved phone is shown as is on both account screens rather than masked.
        UserSaved.saveUserInfo(GsonUtils.fromJson(USER.replace("\"phone\":\"13800000000\"", "\"phone\":\"1380\""), UserInfo::class.java))
        for (row in listOf(R.id.change_phone_root, R.id.password_root)) {
            assertEquals("1380", accountRow(row).findViewById<TextView>(R.id.login_et_phone).text.toString())
        }
    }

    @Test
    fun profileRejectsABadNicknameAndSavesAGoodOne() {
        loginAs()
        backend.on(UPDATE_USER, """{"userId":"u1"}""")
        val profile = accountRow(R.id.user_info_root) as ModifyUserInfoActivity
        assertEquals("小明", profile.findViewById<TextView>(R.id.et_nike_name).text.toString())
        // The digit makes the nickname invalid, so it is refused locally and no update request is
        // sent.
        profile.type(R.id.et_nike_name, "小明2")
        settle(300)
        touch(profile.findViewById(R.id.bt_next))
        assertEquals("昵称为2-10位中文或字母", lastToast())
        assertTrue(backend.requestsTo(UPDATE_USER).isEmpty())

        profile.type(R.id.et_nike_name, "小红")
        // btn_1 selects the option sent as sex W and stored through UserSaved as its display text.
        profile.findViewById<View>(R.id.btn_1).performClick()
        settle(300)
        touch(profile.findViewById(R.id.bt_next))
        waitFor { profile.isFinishing }
        assertTrue(backend.body(UPDATE_USER).let { "\"nickName\":\"小红\"" in it && "\"sex\":\"W\"" in it })
        assertEquals("小红", UserSaved.getNickName())
        assertEquals("女", UserSaved.getGender())
    }

    @Test
    fun aboutOpensTheAgreementAndThreeTapsOnTheIconOpenDebug() {
        // The agreement's url is passed on unchanged as the jumpUrl extra.
        backend.on("/api/interact/client/protocol/getByType", """{"name":"用户协议","url":"http://127.0.0.1:8686/file/_/1.html","version":"1"}""")
        touch(settings().findViewById(R.id.about_settings_root))
        waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val about = startNextActivity() as AboutActivity
        // The expected name and version come from AppUtils, so they follow whatever the test build
        // reports; the version line reads name(code).
        assertTrue(visibleTexts(about).containsAll(listOf(AppUtils.getAppName(), "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})")))
        touch(about.findViewById(R.id.agreement_root))
        waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1:8686/file/_/1.html", started().getStringExtra("jumpUrl"))

        // Three clicks on the icon area start the debug screen, which shows
        // GlobalConfig.tenantDecode.
        repeat(3) { about.findViewById<View>(R.id.icon_root).performClick() }
        val debug = startNextActivity() as DebugActivity
        assertTrue(visibleTexts(debug).containsAll(listOf("调试", GlobalConfig.tenantDecode)))
    }

    @Test
    fun switchesAreKeptAndMessageSettingsMarkAllRead() {
        loginAs()
        backend.on(MARK_READ, "null")
        // Read first so the check holds whichever way the switch starts.
        val before = MMKVAppSettings.isAutoBackgroundPlay
        touch(settings().findViewById(R.id.promote_settings_root))
        val switches = startNextActivity() as SwitchActivity
        switches.findViewById<SwitchButton>(R.id.switch_play).performClick()
        assertEquals(!before, MMKVAppSettings.isAutoBackgroundPlay)
        // 通知开关先提示去系统设置
        switches.findViewById<SwitchButton>(R.id.switch_notification).performClick()
        waitFor { shownDialog() != null }

        startMessageSetting()
        val messages = startNextActivity() as MessageSettingActivity
        settle(300)
        touch(messages.findViewById(R.id.tv_read_all))
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("确定") } == true }
        clickText(shownDialog()!!.window!!.decorView, "确定")
        waitFor { messages.isFinishing }
        // Mark-all-read sends the user id and the screen finishes once confirmed.
        assertTrue("\"userId\":\"u1\"" in backend.body(MARK_READ))
    }

    private companion object {
        /**
         * Paths used by more than one step or checked in request bodies; the other paths are
         * written inline.
         */
        const val ENCRYPT_CODE = "/api/oauth/client/anno/encryptAuthcode"
        const val CHECK_PHONE = "/api/oauth/client/user/checkPhone"
        const val UPDATE_PWD = "/api/oauth/client/user/updateUserPwd"
        const val UPDATE_USER = "/api/oauth/client/user/updateUserDetail"
        const val MARK_READ = "/api/interact/client/messageClient/markRead"
    }
}
