/*
 * Drives the app's start from LauncherActivity under Robolectric against a local test backend. It
 * covers first-start consent and guide, refusing consent, a later start with a newer agreement
 * version and a splash ad, the launch sound, and a failed config load. Each test clears both MMKV
 * stores first, and uses laterStart when it needs to turn that fresh install into a returning one.
 * Helpers wait for a dialog with a given text, read MainActivity's bottom tab labels, and catch
 * System.exit so the exit status can be asserted.
 */
package com.tornerex.zhaojue

import android.app.Application
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickBannerPage
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.launch
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.R
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.UserSaved
import okhttp3.HttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.security.Permission
import java.util.Base64

/** Issue "Start the app" (M1–M6): App, LauncherActivity, consent, guide, splash ad, config preload, MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Local backend rule. Tests override single paths with on, restore them with forget, and
     * inspect what was sent with requestsTo.
     */
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // the stores outlive a test in this JVM: each test starts from a fresh install
        MMKVAppSettings.mmkv.clearAll()
        MMKVTenantOwner.mmkv.clearAll()
    }

    @After
    fun tearDown() = closeActivities()

    private fun dialogShowing(text: String): View {
        // Polls until a shown dialog's visible texts include text, then returns that dialog's
        // decor view for lookups.
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains(text) } == true }
        return shownDialog()!!.window!!.decorView
    }

    /**
     * Visible texts of the bottom navigation. The tests expect either the five configured labels
     * or an empty list before config loads.
     */
    private fun tabs(main: MainActivity) = visibleTexts(main.binding.navigation)

    private fun reachMain(): MainActivity {
        // The cast throws ClassCastException if the launcher started anything other than
        // MainActivity.
        return startNextActivity() as MainActivity
    }

    /** A later start: consent given before, not the first launch. */
    private fun laterStart(agreedVersion: String) {
        // With consent given and not the first install, the launcher goes without the guide.
        // agreementVersion then decides whether consent is asked again, as 0.9.0 against the
        // current 1.0.0 does in the splash-ad test.
        MMKVAppSettings.isAgreement = true
        MMKVAppSettings.isInitialInstall = false
        MMKVTenantOwner.agreementVersion = agreedVersion
    }

    /**
     * HttpUrl percent-encodes the tenant segment, so the result matches the encoded path the app
     * requests. Only encodedPath is kept, so the scheme and host do not matter.
     */
    private fun staticPath(name: String) = HttpUrl.Builder().scheme("http").host("h")
        .addPathSegments("static/${GlobalConfig.tenantDecode}/$name").build().encodedPath

    @Test
    fun firstStartAsksConsentShowsGuideThenMainWithConfiguredTabs() {
        val launcher = launch(LauncherActivity::class.java)
        val privacy = dialogShowing("欢迎使用样例传媒")
        val agree = privacy.findViewById<TextView>(com.welmenia.media.style.R.id.tv_sure)
        touch(agree)
        // The first touch lands before the countdown ends, so consent is not saved yet.
        assertFalse("agreeing waits for the countdown", MMKVAppSettings.isAgreement)
        waitFor { agree.isEnabled }
        assertEquals("同意", agree.text.toString())
        touch(agree)
        assertTrue(MMKVAppSettings.isAgreement)

        // The guide banner appears only after consent, and its three pages are clicked in turn.
        waitFor { launcher.binding.banner.visibility == View.VISIBLE }
        // each guide page leads to the next, the last one on to main
        for (page in 0..2) {
            assertEquals(page, launcher.binding.banner.viewPager2.currentItem)
            clickBannerPage(launcher.binding.banner)
        }
        val main = reachMain()
        assertTrue(launcher.isFinishing)
        assertFalse("no splash ad on the first start", launcher.binding.skipView.isShown)
        waitFor { tabs(main).isNotEmpty() }
        assertEquals(listOf("新闻", "视频", "服务", "专题", "我的"), tabs(main))
        assertFalse(MMKVAppSettings.isInitialInstall)
        // Agreeing records the current agreement version, 1.0.0.
        assertEquals("1.0.0", MMKVTenantOwner.agreementVersion)
    }

    @Test
    fun refusingConsentAsksAgainThenExits() {
        launch(LauncherActivity::class.java)
        // Refusal runs through two dialogs: the first offers to view the agreement again, and the
        // second only offers to refuse and exit.
        clickText(dialogShowing("不同意"), "不同意")
        // "查看协议" brings the consent back
        clickText(dialogShowing("查看协议"), "查看协议")
        clickText(dialogShowing("不同意"), "不同意")
        clickText(dialogShowing("不同意并退出"), "不同意并退出")
        // settle gives the exit time to run. The status must be 0, and consent must stay unsaved.
        assertEquals(0, exitStatus { settle(2_000) })
        assertFalse(MMKVAppSettings.isAgreement)
    }

    /** A JWT whose payload expires at [exp] (epoch seconds), as the launcher reads it. */
    private fun jwt(exp: Long) = "h." + Base64.getUrlEncoder().encodeToString("""{"exp":$exp}""".toByteArray()) + ".s"

    @Test
    fun laterStartAsksForNewAgreementVersionThenShowsSplashAd() {
        // Consent from 0.9.0 is older than the current 1.0.0, so consent is asked again before the
        // ad. jwt(1) expired one second into the epoch; the refresh token is still valid, so a
        // single refresh is expected.
        laterStart(agreedVersion = "0.9.0")
        // the saved user's access token has expired, its refresh token has not
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = jwt(1), refreshToken = jwt(4_102_444_800)))
        // a splash ad of two images, 6 seconds each; only the first leads somewhere
        val image = """"imageUrl":"res/images/ad_splash.png","type":1"""
        // Both entries share the same image fields. Only ad1 has jump fields, which is why
        // jumpAdInfo shows for it alone.
        backend.on("/api/layout/client/configureClient/queryAdvertisementList",
            """{"countDown":6,"isSkipAdvert":1,"voList":[{"id":"ad1",$image,"jumpType":"4","jumpUrl":"res/h5/index.html"},{"id":"ad2",$image}]}""")
        val launcher = launch(LauncherActivity::class.java)
        val privacy = dialogShowing("用户协议与隐私政策")
        // Agree is clicked only once it is enabled, so the countdown is waited out here instead of
        // being touched early.
        waitFor { privacy.findViewById<View>(com.welmenia.media.style.R.id.tv_sure).isEnabled }
        clickText(privacy, "同意")
        assertEquals("1.0.0", MMKVTenantOwner.agreementVersion)

        waitFor { launcher.binding.skipView.isShown }
        val banner = launcher.binding.banner
        val ads = banner.adapter as AdvertisementAdapter
        fun shownAd() = ads.getRealData(banner.currentItem).id
        assertEquals(listOf("ad1", "ad2"), ads.list.map { it.id })
        // each image stays its countDown (12 s in all): the first until 6 s have passed, then the second
        waitFor { launcher.binding.skipView.text.toString() == "跳过 7" }
        assertEquals("ad1", shownAd())
        assertTrue(launcher.binding.jumpAdInfo.isShown)
        waitFor { launcher.binding.skipView.text.toString() == "跳过 5" }
        assertEquals("ad2", shownAd())
        assertFalse(launcher.binding.jumpAdInfo.isShown)
        // Skipping ends the ad early and hands over to MainActivity.
        launcher.binding.skipView.performClick()
        val main = reachMain()
        // mIsNetError stays false because every config call gets the backend's normal answer.
        assertFalse(main.mIsNetError)
        waitFor { tabs(main).contains("我的") }
        // main starts with the refreshed token, which the later requests carry
        assertEquals(1, backend.requestsTo("/api/oauth/client/anno/refreshToken").size)
        assertEquals("demo.token.value" to "demo.refresh.token", UserSaved.getBaseToken() to UserSaved.getRefreshToken())
        waitFor { backend.requestsTo("/api/oauth/client/user/getUserDetail").isNotEmpty() }
        // The token header is "Bearer " followed by the base token.
        assertEquals("Bearer demo.token.value", backend.requestsTo("/api/oauth/client/user/getUserDetail").last().getHeader("token"))
    }

    @Test
    fun launchSoundPlaysWithTheLaunchAnimation() {
        // Consent is at the current version, so no dialog holds up the launch and its sound.
        laterStart(agreedVersion = "1.0.0")
        MMKVAppSettings.launchSoundStatus = true
        // Without a MediaInfo for its data source, the shadow player cannot take that source. This
        // provider gives every source an empty one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        var sound: MediaPlayer? = null
        // The create listener keeps the player the app makes, which is checked right after launch
        // returns.
        ShadowMediaPlayer.setCreateListener { player, _ -> sound = player }
        launch(LauncherActivity::class.java)
        assertTrue(sound!!.isPlaying)
    }

    @Test
    fun failedConfigLoadStillReachesMainWhoseRetryLoadsTheTabs() {
        laterStart(agreedVersion = "1.0.0")
        val config = listOf(
            "/api/tenant/client/getByCode",
            "/api/content/client/unifiedConfiguration/getUnifiedConfiguration",
            "/api/layout/client/nodeClient/getBottomNavigateNodeList",
            staticPath("bottom_menu.json"),
        )
        // All four config sources fail with a business error, and the ad list fails as well.
        config.forEach { backend.on(it, "null", success = false, msg = "服务异常") }
        backend.on("/api/layout/client/configureClient/queryAdvertisementList", "null", success = false)
        launch(LauncherActivity::class.java)
        val main = reachMain()
        assertTrue(main.mIsNetError)
        // The retry view shows 重新加载 while the navigation stays empty.
        waitFor { visibleTexts(main).contains("重新加载") }
        assertTrue(tabs(main).isEmpty())

        // Dropping the overrides lets the retry get the backend's normal answers.
        config.forEach { backend.forget(it) }
        touch(main.findViewById(R.id.custom_retry_view))
        waitFor { tabs(main).isNotEmpty() }
        assertEquals(listOf("新闻", "视频", "服务", "专题", "我的"), tabs(main))
    }

    /**
     * A SecurityException subtype, the kind checkExit may throw. Runtime.exit therefore stops
     * before ending the JVM, and the status travels inside the exception.
     */
    private class ExitRequested(val status: Int) : SecurityException()

    /** Runs [block] with System.exit caught; the status the app asked to exit with, or null. */
    private fun exitStatus(block: () -> Unit): Int? {
        /**
         * Both checkPermission overrides are empty so that every other check passes, including the
         * setSecurityManager(null) in finally. Only exit is refused.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                throw ExitRequested(status)
            }
        })
        try {
            block()
        } catch (e: Throwable) {
            // The exit may come from code run inside block and arrive wrapped, so the whole cause
            // chain is searched. Any throwable without an ExitRequested in it is rethrown.
            return generateSequence(e) { it.cause }.filterIsInstance<ExitRequested>().firstOrNull()?.status ?: throw e
        } finally {
            System.setSecurityManager(null)
        }
        /**
         * Reached only when block finished without asking to exit.
         */
        return null
    }
}
