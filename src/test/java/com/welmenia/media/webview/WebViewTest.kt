/*
 * Drives the app's web containers under Robolectric against a TestBackend that serves two small
 * HTML pages. No browser engine runs, so the helpers act in its place. loadPage fetches the
 * requested page over OkHttp and fires the client callbacks a WebView would. jsCall feeds a JSON
 * message straight into the native bridge object. answer reads the reply from the last script the
 * app evaluated. Each test opens a container, waits until its WebView has been asked for the
 * expected URL, and then checks what the app did: titles shown, activities started, dialogs,
 * finishing, or a downloaded file.
 */
package com.welmenia.media.webview

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.findView
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsBridgeConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.style.startScanResult
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.ui.activity.ScanResultActivity
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.ui.activity.BrowserActivity
import com.welmenia.media.webview.ui.activity.ContainerActivity
import com.welmenia.media.webview.ui.activity.DocPreviewActivity
import com.welmenia.media.webview.ui.activity.PrivacyActivity
import com.welmenia.media.webview.ui.fragment.ContainerFragment
import com.welmenia.media.webview.ui.fragment.H5ColumnFragment
import com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The web containers loading the backend's pages, the page's calls into both JS bridges, and the PDF preview. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * A JUnit rule, so it wraps every test; setUp and the tests register responses on it by
     * request path.
     */
    @get:Rule
    val backend = TestBackend()

    /**
     * A getter rather than a stored value, so it always returns the application context
     * Robolectric built for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // Both pages carry a title, which loadPage extracts, and a link to /res/doc/guide.pdf.
        // Only pdfLinkIsDownloadedAndOpened registers a response for that link.
        for (name in listOf("a", "b")) backend.answer("/res/h5/$name.html") {
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>页面$name</title></head><body><a href=\"/res/doc/guide.pdf\">指南</a></body></html>")
        }
    }

    @After
    fun tearDown() = closeActivities()

    private fun url(path: String) = "http://127.0.0.1:8686/$path"

    /**
     * Searches this view's subtree with findView for a view of type T, giving null when there is
     * none.
     */
    private inline fun <reified T : View> View.find(): T? = findView(this, T::class.java)

    /** Loads the page [web] was asked for, as the WebView would: fetched from the backend, the clients told (no JavaScript runs). */
    private fun loadPage(web: WebView): String {
        val page = shadowOf(web)
        val url = page.lastLoadedUrl
        // Fetches the page through the backend; a connection failure throws out of the test, and
        // body!! assumes the response has a body.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // Recorded in the shadow's history so that a later back navigation has an earlier entry to
        // return to.
        page.pushEntryToHistory(url)
        // The callbacks follow a real load's order: started, progress 100, title, finished. The
        // chrome client may be unset, hence the safe calls; the view client is assumed set.
        page.webViewClient.onPageStarted(web, url, null)
        page.webChromeClient?.onProgressChanged(web, 100)
        // Takes the text of the first <title> element, for example 页面a for a.html; !! fails the
        // test if the page has no title.
        page.webChromeClient?.onReceivedTitle(web, Regex("<title>(.*)</title>").find(html)!!.groupValues[1])
        page.webViewClient.onPageFinished(web, url)
        // Runs whatever the callbacks posted to the main looper, so their effects are visible once
        // this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return html
    }

    /** A tap on the page's link to [target]: the WebView asks its client whether the app takes the navigation. */
    private fun followLink(web: WebView, target: String): Boolean {
        // A main-frame GET that is not a redirect and has a user gesture, matching what a tap on a
        // link produces.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(target)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the app handled the URL itself instead of letting the WebView navigate.
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
    }

    /** What the page's window.TMFJSBridge.invoke(func, param, callback) hands to the app; the answer sent back to the page, if any. */
    private fun jsCall(web: DWebView, func: String, param: String = "{}"): JsonObject? {
        // Kept so that a reply can be told apart from a script evaluated earlier; the check below
        // compares by identity.
        val before = shadowOf(web).lastEvaluatedJavascript
        val native = shadowOf(web).getJavascriptInterface(JsBridgeConfig.NATIVE_INTERFACE)
        // The bridge object's class is unknown here, so its invoke(String) is reached by
        // reflection. The JSON matches what the page script sends, with callbackId cb_<func>, for
        // example cb_alert.
        native.javaClass.getMethod("invoke", String::class.java).apply { isAccessible = true }
            .invoke(native, """{"func":"$func","param":$param,"callbackId":"cb_$func"}""")
        // Handlers may answer through the main looper, so it is drained before looking for a
        // reply.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no new script was evaluated, meaning the handler is still waiting (for a
        // dialog tap or a login) or sent nothing back.
        return answer(web).takeIf { shadowOf(web).lastEvaluatedJavascript !== before }
    }

    /**
     * Parses the argument of the last _handleMessageFromNative(...) script, such as the
     * callbackId/ret/data object. It gives null when the last script was anything else, and it
     * expects the JSON to run up to the final closing parenthesis.
     */
    private fun answer(web: DWebView): JsonObject? = shadowOf(web).lastEvaluatedJavascript
        ?.takeIf { it.contains("_handleMessageFromNative(") }
        ?.let { JsonParser.parseString(it.substringAfter("_handleMessageFromNative(").removeSuffix(")")).asJsonObject }

    /**
     * Depth-first, each fragment listed before the fragments in its child manager, so web
     * fragments nested inside other fragments are found too.
     */
    private fun fragmentsOf(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragmentsOf(it.childFragmentManager) }

    /**
     * The first fragment of type F anywhere in the activity; the cast assumes a FragmentActivity.
     */
    private inline fun <reified F> fragmentIn(activity: Activity): F? =
        fragmentsOf((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<F>().firstOrNull()

    /** The web view of [activity] once it has been asked to load [page]. */
    private inline fun <reified W : WebView> loading(activity: Activity, page: String): W {
        // Polls until a W exists in the window and its last requested URL equals page exactly,
        // then looks the view up again to return it.
        waitFor { activity.window.decorView.find<W>()?.let { shadowOf(it).lastLoadedUrl } == page }
        return activity.window.decorView.find<W>()!!
    }

    @Test
    fun containerActivitiesLoadTheBackendsPage() {
        startCommonWebActivity("res/h5/a.html")
        val container = startNextActivity() as ContainerActivity
        val web = container.window.decorView.find<DWebView>()!!
        // The relative path passed in arrives as the full backend URL, so the container prefixes
        // it with the base address.
        assertEquals(url("res/h5/a.html"), shadowOf(web).lastLoadedUrl)
        assertTrue(loadPage(web).contains("指南"))
        // 标题栏显示页面标题，页面拿到 JsBridge
        waitFor { visibleTexts(container).contains("页面a") }
        // The trailing comma keeps a containerId of 1 from also matching 12.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("containerId:${web.containerId},"))

        // 外部浏览器容器（jumpContentType 11）
        startDetails(app, "4", "11", jumpUrl = url("res/h5/b.html"))
        val browser = startNextActivity() as BrowserActivity
        val browserWeb = browser.window.decorView.find<DWebView>()!!
        assertEquals(url("res/h5/b.html"), shadowOf(browserWeb).lastLoadedUrl)
        loadPage(browserWeb)
        assertTrue(shadowOf(browserWeb).lastEvaluatedJavascript.contains("window.TMFJSBridge"))

        // 隐私协议页
        startWebPrivacy("res/h5/b.html", "隐私政策")
        val privacy = startNextActivity() as PrivacyActivity
        val privacyWeb = privacy.window.decorView.find<WebView>()!!
        assertEquals(url("res/h5/b.html"), shadowOf(privacyWeb).lastLoadedUrl)
        assertTrue(visibleTexts(privacy).contains("隐私政策"))
        tapText(privacy.window.decorView, "关闭")
        // Checked with no looper drain, so the tap on 关闭 calls finish synchronously.
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun webFragmentsLoadTheBackendsPage() {
        // 底部导航的 H5 栏目
        val main = openMain(backend, """{"title":"专题","jumpType":"1","jumpContentType":"6","jumpId":"400","jumpUrl":"res/h5/a.html","status":1}""")
        // The single menu entry, with jumpContentType 6 and a relative jumpUrl, becomes an H5
        // column loading the full backend URL.
        loading<DWebView>(main, url("res/h5/a.html"))
        assertTrue(fragmentIn<H5ColumnFragment>(main) != null)

        // 扫码结果：白名单为空时用原生容器，链接在白名单内时用 JsBridge 容器；页面标题进标题栏
        backend.on("/api/authority/client/thirdManage/getWhiteDomainList", "[]")
        startScanResult { withString("jumpUrl", url("res/h5/a.html")) }
        val primitive = startNextActivity() as ScanResultActivity
        loadPage(loading<WebView>(primitive, url("res/h5/a.html")))
        assertTrue(fragmentIn<PrimitiveWebFragment>(primitive) != null)
        waitFor { visibleTexts(primitive).contains("页面a") }

        backend.on("/api/authority/client/thirdManage/getWhiteDomainList", """["127.0.0.1"]""")
        startScanResult { withString("jumpUrl", url("res/h5/b.html")) }
        val scan = startNextActivity() as ScanResultActivity
        loadPage(loading<DWebView>(scan, url("res/h5/b.html")))
        assertTrue(fragmentIn<ContainerFragment>(scan) != null)
        waitFor { visibleTexts(scan).contains("页面b") }
    }

    @Test
    fun pageCallsTheAppsJsApis() {
        startCommonWebActivity("res/h5/a.html")
        val container = startNextActivity() as ContainerActivity
        val web = container.window.decorView.find<DWebView>()!!
        loadPage(web)
        // 未登录时页面要求登录：打开登录页，登录成功后把 token 回给页面
        assertNull(jsCall(web, "onLogin"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val user = UserInfo(userId = "u1", token = "tok1", nickName = "读者")
        UserSaved.saveUserInfo(user)
        // The user saved above and posted on event_key_login_all is what the waiting onLogin
        // handler answers with, under callbackId cb_onLogin.
        LiveEventBus.get("event_key_login_all", UserInfo::class.java).post(user)
        shadowOf(Looper.getMainLooper()).idle()
        answer(web)!!.let {
            assertEquals("cb_onLogin", it["callbackId"].asString)
            assertEquals(0, it["ret"].asInt)
            assertEquals("tok1", it["data"].asJsonObject["scToken"].asString)
            assertEquals(GlobalConfig.curTenant, it["data"].asJsonObject["scTenant"].asString)
        }
        // With the user already saved, getUserToken answers at once with the same token.
        assertEquals("tok1", jsCall(web, "getUserToken")!!["data"].asJsonObject["scToken"].asString)

        // 页面要求跳转到 App 的页面
        jsCall(web, "onAppRoute", """{"jumpType":"2","jumpContentType":"28"}""")
        // jumpType 2 with jumpContentType 28 leads to the service contacts screen; only the class
        // name of the next started intent is checked.
        assertEquals("com.welmenia.media.service.ui.activity.ServiceContactsActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageCallsTheContainersJsApis() {
        startDetails(app, "4", "11", jumpUrl = url("res/h5/a.html"))
        val browser = startNextActivity() as BrowserActivity
        val web = browser.window.decorView.find<DWebView>()!!
        loadPage(web)
        // loadUrl only records the URL, so loadPage is needed to push b.html into the history
        // behind a.html.
        web.loadUrl(url("res/h5/b.html"))
        loadPage(web)
        // 页面内后退：回到上一页并应答
        assertEquals(0, jsCall(web, "onPageBack")!!["ret"].asInt)
        // Exactly one back step was taken instead of the container finishing.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(browser.isFinishing)

        // alert 弹框，用户点确定后应答；缺少按钮文字时直接应答失败
        assertNull(jsCall(web, "alert", """{"title":"提示","message":"确定提交吗","okButton":"好的"}"""))
        tapText(shownDialog()!!.window!!.decorView, "好的")
        shadowOf(Looper.getMainLooper()).idle()
        answer(web)!!.let {
            assertEquals("cb_alert", it["callbackId"].asString)
            // The single 好的 button comes back as index 1.
            assertEquals(1, it["data"].asJsonObject["clickedButtonIndex"].asInt)
        }
        // With okButton missing, the answer comes synchronously, so jsCall returns it directly.
        assertEquals(2, jsCall(web, "alert", """{"message":"缺按钮"}""")!!["ret"].asInt)
        // 带标题的 actionSheet：点选第二项后应答序号 2（取消为 0）
        assertNull(jsCall(web, "actionSheet", """{"title":"分享到","buttons":["微信","微博"],"cancelButton":"取消"}"""))
        (shownDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        // List position 1 is 微博; the answer numbers the buttons from 1, so it reports 2.
        answer(web)!!.let {
            assertEquals("cb_actionSheet", it["callbackId"].asString)
            assertEquals(2, it["data"].asJsonObject["clickedButtonIndex"].asInt)
        }

        // 关闭容器
        assertEquals(0, jsCall(web, "closeContainer")!!["ret"].asInt)
        // True straight after the call, so closeContainer finishes the activity synchronously.
        assertTrue(browser.isFinishing)
    }

    @Test
    fun pdfLinkIsDownloadedAndOpened() {
        val pdf = minimalPdf()
        // Registered only in this test, so the link in the pages resolves to a file only here.
        backend.answer("/res/doc/guide.pdf") { MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf)) }
        startCommonWebActivity("res/h5/a.html")
        val container = startNextActivity() as ContainerActivity
        val web = container.window.decorView.find<DWebView>()!!
        loadPage(web)
        // 页面里的 PDF 链接交给文档预览
        assertTrue(followLink(web, url("res/doc/guide.pdf")))
        shadowOf(Looper.getMainLooper()).idle()
        val preview = startNextActivity() as DocPreviewActivity
        val saved = url("res/doc/guide.pdf")
        // Polls until MMKVTenantOwner holds a path under the full link URL, which happens once the
        // download has been saved.
        waitFor { MMKVTenantOwner.getDocFilePath(saved) != null }
        val file = File(MMKVTenantOwner.getDocFilePath(saved)!!)
        // Canonical paths keep symlinks or relative parts from making equal directories look
        // different.
        assertEquals(File(PrivateDocumentsFileDir.dir).canonicalPath, file.parentFile!!.canonicalPath)
        // Byte-for-byte the same content the backend served.
        assertArrayEquals(pdf, file.readBytes())
        // the file goes to the PDF view (whose pdfium drawing does not run on the JVM) and the loading sign goes away
        waitFor { preview.findViewById<View>(R.id.progress).visibility == View.GONE }
    }

    /** A one-page PDF. */
    private fun minimalPdf(): ByteArray {
        // Catalog object 1 points to page tree 2, whose only kid is page 3 with a 200-by-200 media
        // box.
        val objects = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>")
        val text = StringBuilder("%PDF-1.4\n")
        // Each offset is read before its object is appended, so it is where that object starts;
        // the catalog starts at 9, right after the 9-character header. All text is ASCII, so
        // character counts equal byte counts.
        val offsets = objects.mapIndexed { i, o -> text.length.also { text.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = text.length
        // The table covers objects 0 to 3; entry 0 is the free-list head with generation 65535.
        text.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is exactly 20 bytes: a 10-digit zero-padded offset, a space, generation
        // 00000, a space, n, a space and a newline.
        offsets.forEach { text.append(String.format("%010d 00000 n \n", it)) }
        // startxref holds the offset where the xref table begins, and Size is 4 because object 0
        // is counted too.
        text.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        return text.toString().toByteArray()
    }
}
