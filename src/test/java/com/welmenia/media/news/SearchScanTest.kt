/*
 * Covers search and QR scanning as reached from the main screen's title bar, with the backend
 * serving the bottom menu and the search and whitelist APIs. openSearch starts the main screen,
 * waits until the hot words were fetched and the search box shows, then taps it to open
 * SearchActivity. scan plays the camera step by hand. It takes the ScanActivity start request from
 * the main screen, launches that screen itself and feeds it a decoded QR result. It then delivers
 * the screen's result back to the main screen, which checks the text against the domain whitelist.
 * The main screen then opens ScanResultActivity with the page or its illegal-link view, or shows a
 * toast.
 */
package com.welmenia.media.news

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import androidx.camera.core.CameraXConfig
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.launch
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.startMainScreen
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.SearchActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.ui.activity.ScanResultActivity
import com.welmenia.media.webview.ui.fragment.ContainerFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue "Search and QR scan" (N17, N18), both reached from the news tab's title bar (search box,
 * scan button of custom style 4).
 */
@RunWith(RobolectricTestRunner::class)
class SearchScanTest {
    /**
     * A JUnit rule, so responses and recorded requests are fresh for each test.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // The 新闻 tab has top search on and customStyle 4, which gives its title bar the search box
        // and the scan button used below.
        backend.on(static("bottom_menu.json"), """[{"columns":[
            {"title":"新闻","jumpType":"1","jumpContentType":"1","jumpId":"100","subType":"6","status":1,"isStartUp":true,"isTopSearch":true,"topStyle":1,"customStyle":4},
            {"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"500","status":1,"topStyle":1}]}]""")
    }

    /**
     * Closes every activity a test started, including the scanner it launched itself.
     */
    @After
    fun tearDown() = closeActivities()

    /**
     * Builds /static/<GlobalConfig.tenantDecode>/<rest> as an encoded path, splitting rest at each
     * slash.
     */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * One search result of the given type whose jumpId is its id; jc sets jumpContentType and
     * defaults to "1".
     */
    private fun result(type: Int, id: String, title: String, jc: String = "1") =
        """{"type":$type,"id":"$id","title":"$title","jumpType":"2","jumpContentType":"$jc","jumpId":"$id","publishTime":"2024-05-01 10:00:00"}"""

    /** Opens search from the title bar's search box, which carries the hot word it shows. */
    private fun openSearch(hotWords: String): SearchActivity {
        // Registered before the main screen starts, since the title bar asks for hot words when it
        // shows.
        backend.on("/api/content/client/search/hotWordAndHistory/query", hotWords)
        val main = startMainScreen()
        val searchBar = main.findViewById<View>(R.id.search_bar)
        waitFor { searchBar.isShown && backend.requestsTo("/api/content/client/search/hotWordAndHistory/query").isNotEmpty() }
        // A short settle after the request lets the box apply the answer before it is tapped.
        settle(500)
        searchBar.performClick()
        return startNextActivity() as SearchActivity
    }

    @Test
    fun searchWithResults() {
        backend.on("/api/content/client/search/history/query", """["地铁","公园"]""")
        backend.on("/api/content/client/search/hotWord/query", """["图书馆"]""")
        backend.on("/api/content/client/search/all/query", """{"current":0,"pages":1,"list":[${result(1, "s1", "花展开幕")},
            ${result(2, "s2", "花展视频", jc = "2")},${result(3, "s3", "花展直播", jc = "3")}]}""")
        // all/query answers the all-categories tab, page answers a single category.
        backend.on("/api/content/client/search/page", """{"current":0,"pages":1,"newsList":[${result(1, "s4", "花展新闻")}]}""")
        val search = openSearch("""["花展"]""")
        val input = search.findViewById<EditText>(R.id.input)
        waitFor { visibleTexts(search).containsAll(listOf("地铁", "公园", "图书馆")) }
        // The carried hot word becomes the input's hint.
        assertEquals("花展", input.hint)

        // searching with an empty box searches the carried hot word, all categories first
        search.findViewById<View>(R.id.search).performClick()
        waitFor { visibleTexts(search).containsAll(listOf("花展开幕", "花展视频", "花展直播")) }
        // Searching from an empty box writes the hot word into it.
        assertEquals("花展", input.text.toString())
        val all = backend.requestsTo("/api/content/client/search/all/query").single().body.readUtf8()
        assertTrue(all, all.contains("花展"))

        // a category tab searches that category
        tapText(search.window.decorView, "新闻")
        waitFor { visibleTexts(search).contains("花展新闻") }
        val news = backend.requestsTo("/api/content/client/search/page").single().body.readUtf8()
        // The 新闻 tab searches with type 1 and the same keyword.
        assertTrue(news, news.contains("\"type\":1") && news.contains("花展"))

        // a result opens through startDetails
        shadowOf(app).clearNextStartedActivities()
        tapText(search.window.decorView, "花展新闻")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("s4", detail.getStringExtra("jumpId"))

        // clearing the box goes back to the history, which now holds the keyword
        input.setText("")
        // Emptying the box brings the history section back.
        waitFor { search.findViewById<View>(R.id.last_search_root).isShown }
        // The keyword searched above is now in the history list.
        waitFor { visibleTexts(search.findViewById(R.id.record_recyclerView)).contains("花展") }
    }

    @Test
    fun searchWithEmptyKeyword() {
        // No hot words, so the box carries no keyword at all.
        val search = openSearch("[]")
        // settle instead of waitFor, since the test checks that nothing happens.
        settle(1_000)
        search.findViewById<View>(R.id.search).performClick()
        settle(1_000)
        assertTrue(backend.requestsTo("/api/content/client/search/all/query").isEmpty())
        assertTrue(search.findViewById<View>(R.id.last_search_root).isShown)
        assertFalse(search.findViewById<View>(R.id.search_list_root).isShown)
        // An empty search sends no request, keeps the history shown, shows no result list and
        // stores no record.
        assertTrue(MMKVTenantOwner.getSearchRecords().isEmpty())
    }

    /** Taps the title bar's scan button; the scan screen opens and hands back what it decoded. */
    private fun scan(main: Activity, text: String) {
        touch(main.findViewById(R.id.custom_access_view))
        // The scan screen is started for a result, so its request is read from the main screen's
        // shadow.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(app).clearNextStartedActivities() // started here, as the system would
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        // this machine has no camera: CameraX starts without one and fails, as on a device without a camera
        runCatching { ProcessCameraProvider.configureInstance(CameraXConfig.Builder().setCameraProviderInitRetryPolicy(RetryPolicy.NEVER).build()) }
        // Launches the scanner with the very intent the main screen asked to start.
        val scanner = launch(ScanActivity::class.java, request.intent)
        // Hands the scanner a decoded QR result directly, in place of a camera decode.
        scanner.onScanResultCallback(Result(text, null, null, BarcodeFormat.QR_CODE))
        // Handling one result finishes the scanner.
        assertTrue(scanner.isFinishing)
        // Delivers the scanner's result code and data to the main screen, as the system does when
        // a screen started for a result finishes.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    private fun openMainForScan(whitelist: String): Activity {
        // The domain whitelist that scanned links are checked against.
        backend.on("/api/authority/client/thirdManage/getWhiteDomainList", whitelist)
        // Camera permission is granted up front so the scan button goes straight to the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = startMainScreen()
        // The scan button exists only once the title bar is built, so the wait checks for null
        // too.
        waitFor { main.findViewById<View>(R.id.custom_access_view)?.isShown == true }
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    @Test
    fun scanWhitelistedLink() {
        // The test host is on the whitelist, so its link opens in the result page.
        val main = openMainForScan("""["127.0.0.1"]""")
        scan(main, "http://127.0.0.1:8686/res/h5/index.html")
        val page = startNextActivity() as ScanResultActivity
        waitFor { page.supportFragmentManager.findFragmentById(R.id.container) != null }
        val web = page.supportFragmentManager.findFragmentById(R.id.container)!!
        assertTrue(web.javaClass.name, web is ContainerFragment)
        // The web fragment gets the scanned link as its jumpUrl argument.
        assertEquals("http://127.0.0.1:8686/res/h5/index.html", web.arguments?.getString("jumpUrl"))
        // A whitelisted link does not show the illegal-link view.
        assertFalse(page.findViewById<View>(R.id.ll_illegal).isShown)
        // Back from the web page finishes the result screen.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun scanLinkOffWhitelistAndPlainText() {
        // Only another domain is whitelisted, so the test host's link is off the list.
        val main = openMainForScan("""["news.example.org"]""")
        scan(main, "just some words")
        assertEquals("无法识别该二维码", lastToast())
        // Plain text is not a link: it ends in the toast, and no screen is started.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        scan(main, "http://127.0.0.1:8686/res/h5/index.html")
        val page = startNextActivity() as ScanResultActivity
        // An off-list link still opens the result page, but with the illegal-link view instead of
        // a web fragment.
        waitFor { page.findViewById<View>(R.id.ll_illegal).isShown }
        // The rejected link itself is shown on the page.
        assertTrue(visibleTexts(page).contains("http://127.0.0.1:8686/res/h5/index.html"))
        assertEquals(null, page.supportFragmentManager.findFragmentById(R.id.container))
    }
}
