/*
 * Robolectric tests for features reached from the main screen: homepage templates, city switching,
 * upgrades and ads. Each test starts the main screen through openMain with chosen bottom tabs and
 * sets backend replies for the endpoints involved. It then drives the UI and watches the
 * activities the app asks to start through the shadow application. MMKV stores are wiped before
 * each test and activities are closed after, so no test inherits another's tenant, template or
 * agreement state. restarted() is for the relaunches the app performs after a template or city
 * change.
 */
package com.welmenia.media.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.AppUtils
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.BottomMenuChangeActivity
import com.welmenia.media.extensions.isFile
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.main.ui.activitys.SwitchTenantActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.ui.dialog.ColumnAdPopupView
import com.welmenia.media.utils.download.getDownloadFilePath
import com.welmenia.media.video.ui.activity.VideoAdActivity
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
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
import org.robolectric.annotation.Config

/**
 * Issue "Main shell extras" (M7–M10), each reached from the main screen: homepage template,
 * tenant switch, app upgrade, in-app ads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class MainShellTest {
    /**
     * A JUnit rule, giving each test its own backend and request log.
     */
    @get:Rule
    val backend = TestBackend()

    /**
     * A getter, so each use reads the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // the stores outlive a test in this JVM: each test starts from a fresh install
        MMKVAppSettings.mmkv.clearAll()
        // The tenant store holds bottom_navigate_id, which the template test asserts.
        MMKVTenantOwner.mmkv.clearAll()
    }

    /**
     * Activities started by one test are closed so they cannot answer in the next one.
     */
    @After
    fun tearDown() = closeActivities()

    /**
     * Builds the path through HttpUrl so the tenant segment is encoded the same way the app's
     * requests are. Only the encoded path is kept. For example, name bottom_menu_2.json gives
     * /static/<encoded tenantDecode>/bottom_menu_2.json.
     */
    private fun staticPath(name: String) = HttpUrl.Builder().scheme("http").host("h")
        .addPathSegments("static/${GlobalConfig.tenantDecode}/$name").build().encodedPath

    /**
     * Waits until the currently shown dialog displays text and returns that dialog's root view; a
     * dialog without the text keeps the wait going.
     */
    private fun dialogShowing(text: String): View {
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains(text) } == true }
        return shownDialog()!!.window!!.decorView
    }

    /**
     * The visible tab labels of the main screen's bottom navigation, in order, so whole tab lists
     * can be compared.
     */
    private fun tabs(main: Activity) = visibleTexts((main as MainActivity).binding.navigation)

    /**
     * Waits because launches may happen after async work, then consumes the intent.
     */
    private fun started(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The app restarted the main screen in a new task: the old screens end, the new one starts. */
    private fun restarted(): Activity {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Old activities are closed only after the new launch is seen, so the new screen is not
        // among those closed.
        closeActivities()
        return startNextActivity()
    }

    @Test
    fun templateChosenAtFirstStartThenChangedInSettings() {
        // Two templates, so the first start must ask which one to use; id 2 is not the default.
        backend.on(TEMPLATES, """[{"id":"1","name":"默认模板","isDefault":true,"status":1},
            {"id":"2","name":"简洁模板","isDefault":false,"status":1}]""")
        // Template 2's menu is a plain page tab followed by the center tab, giving tabs 发现 and 我的.
        backend.on(staticPath("bottom_menu_2.json"), """[{"columns":[${page("发现")},$MINE]}]""")
        openMain(backend, NEWS, MINE)
        // first start with several templates: the main screen asks for one
        tapText(dialogShowing("简洁模板"), "简洁模板")
        // Choosing a template relaunches the main screen.
        var main = restarted()
        waitFor { tabs(main) == listOf("发现", "我的") }
        // The chosen template's id is kept in the tenant store.
        assertEquals("2", MMKVTenantOwner.bottom_navigate_id)

        clickText((main as MainActivity).binding.navigation, "我的")
        // The settings icon lives on the center page, so it exists only after that tab is
        // selected.
        waitFor { main.findViewById<View>(com.welmenia.media.center.R.id.iv_settings)?.isShown == true }
        main.findViewById<View>(com.welmenia.media.center.R.id.iv_settings).performClick()
        val settings = startNextActivity()
        // This settings row opens the template chooser.
        settings.findViewById<View>(com.welmenia.media.center.R.id.type_settings_root).performClick()
        val change = startNextActivity() as BottomMenuChangeActivity
        waitFor { visibleTexts(change).contains("默认模板") }
        tapText(change.window.decorView, "默认模板")
        main = restarted()
        // Going back to template 1 restores the tabs passed to openMain.
        waitFor { tabs(main) == listOf("新闻", "我的") }
        assertEquals("1", MMKVTenantOwner.bottom_navigate_id)

        // the news title bar's switch icon offers the templates again; the current one changes nothing
        waitFor { main.findViewById<View>(com.welmenia.media.style.R.id.custom_access_view)?.isShown == true }
        // The news tab has a title-bar icon that offers the templates again.
        main.findViewById<View>(com.welmenia.media.style.R.id.custom_access_view).performClick()
        tapText(dialogShowing("默认模板"), "默认模板")
        settle(1_000)
        // Picking the template already in use starts no activity within the settled time.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
    }

    @Test
    fun switchingCityChangesTenantAndRestartsIntoMain() {
        // Two cities with their codes; 绵阳 is the target.
        backend.on("/api/authority/client/area/getAllCityData", """[{"code":"510100","name":"成都"},{"code":"510700","name":"绵阳"}]""")
        // The ad list answers a failure in this test.
        backend.on(AD_LIST, "null", success = false)
        // The agreement is accepted for the starting tenant; the new tenant will ask again.
        MMKVAppSettings.isAgreement = true
        val main = openMain(backend, NEWS, MINE)
        waitFor { main.findViewById<View>(com.welmenia.media.style.R.id.position)?.isShown == true }
        settle(600) // past the app's click throttle
        // The logo area of the news title bar opens the city list.
        main.findViewById<View>(com.welmenia.media.style.R.id.logo_root).performClick()
        val cities = startNextActivity() as SwitchTenantActivity
        waitFor { visibleTexts(cities).contains("绵阳") }
        tapText(cities.window.decorView, "绵阳")
        // Picking a city asks for confirmation before anything changes.
        clickText(dialogShowing("切换到绵阳？"), "确定")

        val relaunch = restarted()
        // The switch relaunches through LauncherActivity, not straight into MainActivity.
        assertTrue(relaunch is LauncherActivity)
        // The stored tenant value is compared as it is stored, not in a readable form.
        assertEquals("NTEwNzAw", GlobalConfig.curTenant)
        // The new tenant's code appears as the path segment of its menu request.
        assertTrue(backend.requestsTo("/static/510700/bottom_menu.json").isNotEmpty())
        // the new tenant asks for its own agreement, then its main screen starts
        val privacy = dialogShowing("用户协议与隐私政策")
        // 同意 is pressed only once its button is enabled.
        waitFor { privacy.findViewById<View>(com.welmenia.media.style.R.id.tv_sure).isEnabled }
        clickText(privacy, "同意")
        val newMain = startNextActivity()
        // The new tenant's main screen shows its own five tabs.
        waitFor { tabs(newMain) == listOf("新闻", "视频", "服务", "专题", "我的") }
        // The switching flag is cleared once the new main screen is up.
        waitFor { !MMKVAppSettings.isSwitchTenant }
    }

    @Test
    fun upgradeOfferedByBackendDownloadsOnConfirm() {
        // A non-forced offer of version 2.0.0 (code 200), with the package path relative to the
        // backend.
        backend.on(UPGRADE, """{"apkUrl":"res/app/demo.apk","content":"修复已知问题","forceStatus":0,
            "isAndroidToUpdate":true,"version":"2.0.0","versionCode":200}""")
        // The download answers with a tiny body.
        backend.answer("/res/app/demo.apk") { MockResponse().setBody("apk") }
        openMain(backend, MINE)
        // The dialog title puts V before the version: 2.0.0 gives 发现新版本V2.0.0.
        val dialog = dialogShowing("发现新版本V2.0.0")
        assertTrue(visibleTexts(dialog).contains("修复已知问题"))
        // The upgrade query carries the installed version code.
        assertEquals(AppUtils.getAppVersionCode().toString(),
            backend.requestsTo(UPGRADE).last().requestUrl!!.queryParameter("versionCodeOfAndroid"))
        clickText(dialog, "立即更新")
        // When the download ends, the same dialog offers 安装.
        waitFor { visibleTexts(dialog).contains("安装") }
        // The file is fetched exactly once.
        assertEquals(1, backend.requestsTo("/res/app/demo.apk").size)
        val install = started()
        assertEquals("application/vnd.android.package-archive", install.type)
        // The saved file name ends with the version, dots turned into underscores: 2.0.0 gives
        // _2_0_0.apk.
        assertTrue(install.data.toString().endsWith("_2_0_0.apk"))
    }

    @Test
    fun columnPopupAndFeedVideoAdOpenTheirTargets() {
        // The popup ad for a column, opening res/h5/popup.html.
        backend.on(POPUP, """{"id":"p1","imgUrl":"res/images/ad_splash.png","jumpType":"4","jumpContentType":"1",
            "jumpId":"p1","jumpUrl":"res/h5/popup.html","name":"栏目广告","source":1,"platform":0,"openType":2}""")
        // Node 101's list holds one item, a video ad pointing at res/video/ad.mp4 and
        // res/h5/ad.html.
        backend.on(staticPath("list/101.json"), """[{"componentCode":"component_infinity_content","nodeComponentId":"l101",
            "nodeId":"101","propValue":{"styleType":"1","totalPage":"1","dataList":[{"id":"v1","title":"视频广告：新品上市",
            "styleType":"1","isAdvertisement":true,"form":2,"mediaUrl":"res/video/ad.mp4","advertisementSource":2,
            "advertisementPlatform":1,"postionId":"7","channelId":"8","jumpType":"4","jumpContentType":"1",
            "jumpId":"v1","jumpUrl":"res/h5/ad.html"}]}}]""")
        val main = openMain(backend, NEWS)
        waitFor { popup(main.window.decorView) != null }
        // The popup is requested exactly once, for node 101, the node whose list holds the video
        // ad.
        assertEquals("101", backend.requestsTo(POPUP).single().requestUrl!!.queryParameter("nodeId"))
        // Tapping the popup image opens the ad's target page.
        popup(main.window.decorView)!!.findViewById<View>(com.welmenia.media.style.R.id.iv_ad).performClick()
        assertTrue(started().getStringExtra("jumpUrl")!!.endsWith("res/h5/popup.html"))

        waitFor { visibleTexts(main).contains("视频广告：新品上市") }
        tapText(main.window.decorView, "视频广告：新品上市")
        val ad = startNextActivity() as VideoAdActivity
        // The activity keeps the media URL exactly as the item gave it.
        assertEquals("res/video/ad.mp4", ad.mVideoUrl)
        ad.findViewById<View>(com.welmenia.media.video.R.id.tv_detail).performClick()
        // The detail button opens the ad's own target page.
        assertTrue(started().getStringExtra("jumpUrl")!!.endsWith("res/h5/ad.html"))
        // Opening the ad is followed by a report request.
        waitFor { backend.requestsTo(REPORT).isNotEmpty() }
    }

    @Test
    fun mainPreDownloadsSplashAdImageOnce() {
        openMain(backend, MINE)
        // The splash image is downloaded while the main screen runs.
        waitFor { "res/images/ad_splash.png".getDownloadFilePath().isFile() }
        com.welmenia.media.provider.main.startMain { }
        startNextActivity()
        // A second main start asks for the ad list again, two requests in all.
        waitFor { backend.requestsTo(AD_LIST).size == 2 }
        settle(1_000)
        // The image already exists on disk, so it is not fetched again.
        assertEquals(1, backend.requestsTo("/res/images/ad_splash.png").size)
    }

    /**
     * Depth-first search of the view tree that returns the first ColumnAdPopupView, or null when
     * none is attached.
     */
    private fun popup(root: View): ColumnAdPopupView? = when (root) {
        is ColumnAdPopupView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { popup(root.getChildAt(it)) }
        else -> null
    }

    private companion object {
        const val TEMPLATES = "/api/layout/client/nodeClient/getBottomNavigateNodeList"
        const val AD_LIST = "/api/layout/client/configureClient/queryAdvertisementList"
        const val UPGRADE = "/api/layout/client/appUpgradeClient/getAppUpgradeInfo"
        const val POPUP = "/api/content/client/advertisement/getPopupByNodeId"
        const val REPORT = "/api/layout/client/configureClient/reportAdvertisement"
        /**
         * A news tab with search and a custom title style; its title bar carries the template icon
         * and the city logo used above.
         */
        const val NEWS = """{"title":"新闻","jumpType":"1","jumpContentType":"1","jumpId":"100","subType":"6","status":1,
            "isStartUp":true,"isTopSearch":true,"topStyle":1,"customStyle":6}"""
        /**
         * The personal-center tab.
         */
        const val MINE = """{"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"500","status":1}"""
        /**
         * A plain tab with only a title; used in template 2's menu.
         */
        fun page(title: String) = """{"title":"$title","jumpType":"1","jumpContentType":"99","jumpId":"900","status":1}"""
    }
}
