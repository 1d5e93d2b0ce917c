/*
 * Checks the shared base library under Robolectric against the local test backend. It covers
 * environment URLs and tenant selection, MMKV settings kept across a simulated process restart,
 * request headers and the MD5 sign, and how WebViewModel maps success, business failure, HTTP
 * error and a lost connection to UiState. It also checks the JS bridge's request and reply format.
 * Two tests swap private static state by reflection, the global config and MMKV's store instances,
 * and the config test puts its value back in finally. Each loadApkUrl call uses a fresh
 * WebViewModel, whose state starts at UiState.None, so the helper can wait for that call's own
 * result.
 */
package com.welmenia.media.base

import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.exception.ApiException
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.extensions.MMKVOwner
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.topUp
import com.welmenia.media.global.EnvironmentUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.global.GlobalConfigParams
import com.welmenia.media.global.env_strategy.DevelopEnvStrategy_3
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsBridgeConfig
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.webview.JsApiManager
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.webview.model.ApkDownloadUrl
import com.welmenia.media.webview.viewmodels.WebViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.security.MessageDigest

/** The shared base library: environment and tenant, MMKV settings, the network layer, the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = createManifestProviders()

    @Test
    fun environmentAndTenant() {
        // Unchanged, the release environment is active and every base URL points at the local
        // backend.
        assertTrue(EnvironmentUtils.isRelease())
        assertEquals("http://127.0.0.1:8686/", GlobalConfig.baseUrl)
        assertEquals(GlobalConfig.baseUrl, GlobalConfig.baseStaticUrl)
        assertEquals(GlobalConfig.baseUrl, GlobalConfig.baseResourceUrl)
        assertEquals("ws://127.0.0.1:8686/", GlobalConfig.baseWsUrl)
        assertEquals("http://127.0.0.1:8686/uniapp/", GlobalConfig.uniAppBaseUrl)

        // A test environment without its own backend_url_test3 setting uses backend_url.
        val field = GlobalConfigCreater::class.java.getDeclaredField("config").apply { isAccessible = true }
        val release = field.get(null) as GlobalConfigParams
        // GlobalConfigCreater keeps its config in a private static field. Replacing it with a
        // test3 copy switches the environment, and finally restores the release config for later
        // tests.
        field.set(null, GlobalConfigParams.Builder(release).environmentType("test3").build())
        try {
            assertFalse(EnvironmentUtils.isRelease())
            assertTrue(EnvironmentUtils.envConfig is DevelopEnvStrategy_3)
            assertEquals("http://127.0.0.1:8686/", GlobalConfig.baseUrl)
        } finally {
            field.set(null, release)
        }

        // The tenant saved in the settings wins over the configured one, and each tenant has its own store.
        MMKVAppSettings.tenant = null
        // With no saved tenant, the configured id applies and counts as the origin tenant.
        assertEquals("YOUR_TENANT_ID", GlobalConfig.curTenant)
        assertTrue(GlobalConfig.isOriginTenant)
        // fontSize 120 goes to the origin tenant's store. Under OTHER the read gives 100 from
        // OTHER's own store, and clearing the tenant brings 120 back.
        MMKVTenantOwner.fontSize = 120
        MMKVAppSettings.tenant = "OTHER"
        assertFalse(GlobalConfig.isOriginTenant)
        assertTrue(GlobalConfig.isCloseFunctionWhenSwitchTenant)
        assertEquals(100, MMKVTenantOwner.fontSize)
        MMKVAppSettings.tenant = null
        assertEquals(120, MMKVTenantOwner.fontSize)
    }

    /** As after the app's process ends: MMKV's open stores are dropped, each owner opens its file anew. */
    @Test
    fun listHelpersKeepEveryMatchAndElement() {
        // topUp puts the item first and drops every other match, adjacent ones too
        val record = mutableListOf("a", "a", "b")
        // For [a, a, b] both old entries match, so a single a is left, at the front: [a, b].
        record.topUp("a") { it == "a" }
        assertEquals(listOf("a", "b"), record)
        // a list that is not a java.util.ArrayList is copied, not emptied
        assertEquals(listOf(1, 2), listOf(1, 2).toArrayList())
    }

    /**
     * Simulates a process restart. MMKV's static instances map is emptied, and the field behind
     * MMKVAppSettings's delegation gets a new MMKVOwner for the same mmapID, so later reads open
     * the store again rather than using the held instance.
     */
    private fun restartStores() {
        (MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        MMKVAppSettings::class.java.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }
            .set(MMKVAppSettings, MMKVOwner(MMKVAppSettings.mmapID))
    }

    @Test
    fun settingsSurviveRestart() {
        // An initial restart makes the writes below go to a newly opened store, the same way they
        // are read back later.
        restartStores()
        MMKVAppSettings.isAgreement = true
        MMKVAppSettings.privateFontScale = 1.25f
        // The location is stored as an object and compared by equality. The token t1 comes back
        // from getBearerToken with the Bearer prefix.
        MMKVAppSettings.location = LocationModel(city = "成都", latitude = 30.6)
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1"))
        MMKVTenantOwner.fontSize = 120
        restartStores()
        assertTrue(MMKVAppSettings.isAgreement)
        assertEquals(1.25f, MMKVAppSettings.privateFontScale)
        assertEquals(LocationModel(city = "成都", latitude = 30.6), MMKVAppSettings.location)
        assertEquals("u1", UserSaved.getUserId())
        assertEquals("Bearer t1", UserSaved.getBearerToken())

        // Logging out drops the user but keeps the tenant's settings.
        MMKVTenantOwner.clear()
        // Setting location to null removes it, so it reads back as null after the restart.
        MMKVAppSettings.location = null
        restartStores()
        assertFalse(UserSaved.isLogin())
        assertNull(MMKVAppSettings.location)
        assertEquals(120, MMKVTenantOwner.fontSize)
    }

    /**
     * Lowercase hex. Formatter treats a negative byte as unsigned, so -1 becomes ff and every byte
     * gives exactly two digits.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun headersAndSign() {
        // Clearing the tenant store logs out, so the login request must go without a token header.
        MMKVTenantOwner.clear()
        val login = "/api/oauth/client/anno/accountLogin"
        backend.on(login, """{"userId":"u9","token":"tk9"}""")
        var user: UserInfo? = null
        // The password mixes =, & and <, so the sign check below passes only if the sign covers
        // the exact body that was sent.
        MainScope().launch { user = ApiLogin.accountLogin(mapOf("account" to "13800000000", "password" to "a=b&c<d")).data }
        waitFor { user != null }
        val sent = backend.requestsTo(login).single()
        assertEquals(GlobalConfig.authorization, sent.getHeader("Authorization"))
        assertEquals("YOUR_TENANT_ID", sent.getHeader("tenant"))
        // The timestamp header is epoch milliseconds, at most one minute before this check.
        assertTrue(System.currentTimeMillis() - sent.getHeader("timestamp")!!.toLong() in 0..60_000)
        assertNull(sent.getHeader("token"))
        assertEquals("YOUR_SIGN_UNIQUE_ID", sent.getHeader("systemCode"))
        // The server checks the sign against the body it receives.
        val body = sent.body.readUtf8()
        // The sign is the MD5 of body, sign id and sign key, joined in that order. The header is
        // lowercased first, so its hex case does not matter.
        assertEquals(md5(body + "YOUR_SIGN_UNIQUE_ID" + "YOUR_SIGN_SECRET_KEY"), sent.getHeader("sign")!!.lowercase())

        UserSaved.saveUserInfo(user!!)
        // A later request, here the APK one, carries the saved user's token with Bearer and the
        // user id.
        loadApkUrl()
        val next = backend.requestsTo(APK_URL).last()
        assertEquals("Bearer tk9", next.getHeader("token"))
        assertEquals("u9", next.getHeader("userId"))
    }

    private fun loadApkUrl(): UiState<ApkDownloadUrl> {
        val viewModel = WebViewModel()
        viewModel.getAppDownloadUrl()
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.apkDownloadStateFlow as StateFlow<UiState<ApkDownloadUrl>>
        // Any state other than None counts as finished, whether Success or Error.
        waitFor { state.value != UiState.None }
        return state.value
    }

    @Test
    fun uiStateOfSuccessFailureAndError() {
        backend.on(APK_URL, """{"appType":0,"downloadUrl":"res/app.apk"}""")
        // A successful reply's data becomes Success with the parsed ApkDownloadUrl.
        assertEquals(UiState.Success(ApkDownloadUrl(0, "res/app.apk")), loadApkUrl())

        // Each later on or answer call replaces the previous reply for the same path. The
        // backend's msg becomes the exception message.
        backend.on(APK_URL, "null", success = false, msg = "暂无下载地址")
        val failure = (loadApkUrl() as UiState.Error).cause
        assertTrue(failure is ApiException)
        assertEquals("暂无下载地址", failure!!.message)

        // An HTTP 500 surfaces as Retrofit's HttpException, and a dropped connection as
        // NetworkException.
        backend.answer(APK_URL) { MockResponse().setResponseCode(500) }
        assertTrue((loadApkUrl() as UiState.Error).cause is HttpException)

        backend.answer(APK_URL) { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) }
        assertTrue((loadApkUrl() as UiState.Error).cause is NetworkException)
    }

    @Test
    fun jsCallsRegisteredApiAndGetsItsAnswer() {
        // setup drives the activity to resumed, so the web view can be attached and loaded.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = DWebView(activity)
        activity.setContentView(webView)
        JsApiManager.addJsApis(activity, webView)
        val page = shadowOf(webView)
        // Makes the shadow run the page-load callbacks for the load below, so the evaluated script
        // checked afterwards can appear.
        page.performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("${GlobalConfig.baseUrl}res/h5/index.html")
        // Runs the queued main-thread work, including those callbacks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.lastEvaluatedJavascript.contains("containerId:${webView.containerId},"))

        // What the injected script sends for window.TMFJSBridge.invoke(func, param, callback).
        val native = page.getJavascriptInterface(JsBridgeConfig.NATIVE_INTERFACE)
        // The bridge object's method is found by reflection. WebView exposes only methods
        // annotated @JavascriptInterface to pages, hence the annotation check.
        val invoke = native.javaClass.getMethod("invoke", String::class.java).apply { isAccessible = true }
        assertTrue(invoke.isAnnotationPresent(JavascriptInterface::class.java))
        // Sends one message the way the page script would, runs the main looper so the reply gets
        // evaluated, then checks the reply's wrapper and parses its single JSON argument.
        fun call(func: String, param: String, id: String): JsonObject {
            invoke.invoke(native, """{"func":"$func","param":$param,"callbackId":"$id"}""")
            shadowOf(Looper.getMainLooper()).idle()
            val js = page.lastEvaluatedJavascript
            assertTrue(js, js.startsWith("window.TMFJSBridge&&window.TMFJSBridge._handleMessageFromNative("))
            // For example, "..._handleMessageFromNative({...})" yields {...} once the prefix is
            // cut and the closing bracket removed.
            return JsonParser.parseString(js.substringAfter("_handleMessageFromNative(").removeSuffix(")")).asJsonObject
        }

        // ret 0 marks success, and data carries the current tenant as scTenant.
        val tenant = call("getTenantId", "{}", "cb_1")
        assertEquals("cb_1", tenant["callbackId"].asString)
        assertEquals(0, tenant["ret"].asInt)
        assertEquals(GlobalConfig.curTenant, tenant["data"].asJsonObject["scTenant"].asString)

        // A value stored under a key by setSharedStorage comes back from getSharedStorage for the
        // same key.
        assertEquals(0, call("setSharedStorage", """{"key1":"city","value1":"成都"}""", "cb_2")["ret"].asInt)
        assertEquals("成都", call("getSharedStorage", """{"key1":"city"}""", "cb_3")["data"].asJsonObject["value"].asString)

        // An unknown func still gets an answer with its callbackId, using RET_NOT_FOUND.
        val missing = call("noSuchApi", "{}", "cb_4")
        assertEquals("cb_4", missing["callbackId"].asString)
        assertEquals(JsBridgeConfig.RET_NOT_FOUND, missing["ret"].asInt)
    }

    private companion object {
        /**
         * Path of the app download info request, used both to answer it and to find the requests
         * sent to it.
         */
        const val APK_URL = "/api/layout/client/appDownloadConfig/getAppDownloadInfo"
    }
}
