/*
 * Drives the app under Robolectric against the TestBackend rule, which records requests and serves
 * canned answers. It checks where deep links and opened push notifications land and what the
 * download and upload helpers return and send. setUp runs before each test: it installs the
 * manifest's providers, accepts the agreement, clears the tenant and empties MMKVTenantOwner, so
 * one test's settings don't carry into the next. Started activities are read through the shadow
 * application, and reading removes them, so each startedIntents call sees only what was started
 * since the last call.
 */
package com.welmenia.media.style

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import com.luck.picture.lib.entity.LocalMedia
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.mall.ui.activity.EarnIntegralActivity
import com.welmenia.media.model.UploadModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.ui.activity.NotifyFilterActivity
import com.welmenia.media.style.ui.activity.SchemeFilterActivity
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.download.DownloadResult
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.getDownloadFilePath
import com.welmenia.media.utils.upload.upload
import kotlinx.coroutines.MainScope
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** Deep links, push notifications, file download and upload (jobs H2, H3, B1). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPushFileTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * A getter, so each use fetches the context Robolectric created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        MMKVAppSettings.isAgreement = true
        MMKVAppSettings.tenant = null
        MMKVTenantOwner.clear()
    }

    /** The activities the app asked the system for, oldest first. */
    private fun startedIntents(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /**
     * Throws on any intent without an explicit component.
     */
    private fun List<Intent>.classes() = map { it.component!!.className }

    /**
     * Asserts the manifest routes a browsable VIEW intent for this URL to SchemeFilterActivity,
     * then makes the intent explicit and runs the activity's full setup, so the link is handled
     * before this returns.
     */
    private fun link(url: String): SchemeFilterActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SchemeFilterActivity::class.java.name, target.name)
        return Robolectric.buildActivity(SchemeFilterActivity::class.java, intent.setClassName(app, target.name)).setup().get()
    }

    @Test
    fun deepLinkOpensItsScreen() {
        // A handled link finishes the filter activity at once.
        assertTrue(link("sctvrouter://open/news/detail?jumpId=42").isFinishing)
        // The app was not running: its main screen first, the linked content on top.
        val started = startedIntents()
        assertEquals(listOf(MainActivity::class.java.name, NewsDetailActivity::class.java.name), started.classes())
        // Setting up the detail screen from the second intent makes it load content, and the wait
        // shows jumpId 42 reached a backend path.
        Robolectric.buildActivity(NewsDetailActivity::class.java, started[1]).setup()
        waitFor { backend.requests.any { it.path!!.contains("/42") } }
    }

    @Test
    fun deepLinkWaitsForLoginAndFallsBackToMain() {
        // This page needs login, so the filter activity stays open and LoginActivity is started.
        val gated = link("sctvrouter://open/mall/earnIntegral")
        assertEquals(LoginActivity::class.java.name, startedIntents().classes().last())
        // A reported login success lets the waiting filter activity go on to the gated page and
        // finish.
        LoginHelper.onSuccess(UserInfo(userId = "u1", token = "t1"))
        waitFor { gated.isFinishing }
        assertEquals(EarnIntegralActivity::class.java.name, startedIntents().classes().last())

        // An unknown route still finishes the filter activity and falls back to MainActivity.
        assertTrue(link("sctvrouter://open/no/such/page").isFinishing)
        assertEquals(MainActivity::class.java.name, startedIntents().classes().last())
    }

    private fun openNotification(msg: String) {
        // The message JSON is nested as a quoted string value, so the extra holds JSON inside
        // JSON, and quote escapes its inner quotes.
        val extras = """{"androidNotification_extras_key":${org.json.JSONObject.quote(msg)}}"""
        // setPackage keeps the broadcast inside the app.
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName).putExtra(JPushInterface.EXTRA_EXTRA, extras))
        settle(300)
        // single() fails unless exactly one activity was started.
        val notify = startedIntents().single()
        assertEquals(NotifyFilterActivity::class.java.name, notify.component!!.className)
        assertTrue(Robolectric.buildActivity(NotifyFilterActivity::class.java, notify).setup().get().isFinishing)
    }

    @Test
    fun pushOpensItsScreen() {
        // With these jump fields, the news detail for jumpId 7 must open above MainActivity.
        openNotification("""{"jumpType":"2","jumpContentType":"1","jumpId":"7","jumpTitle":"推送"}""")
        val started = startedIntents()
        assertEquals(listOf(MainActivity::class.java.name, NewsDetailActivity::class.java.name), started.classes())
        assertEquals("7", started[1].getStringExtra("jumpId"))

        // A push reaching a switched tenant opens no content.
        MMKVAppSettings.tenant = "OTHER"
        // The filter activity still opens and finishes, but no detail screen follows.
        openNotification("""{"jumpType":"2","jumpContentType":"1","jumpId":"8"}""")
        assertTrue(NewsDetailActivity::class.java.name !in startedIntents().classes())
    }

    @Test
    fun downloadLandsInItsDir() {
        // Only this path is given a body; the missing file below has no answer here and must end
        // in onError.
        backend.answer("/res/files/guide.pdf") { MockResponse().setBody("%PDF guide") }
        var result: DownloadResult? = null
        MainScope().download("res/files/guide.pdf", PrivateDocumentsFileDir) { onComplete { result = this } }
        waitFor { result != null }
        // The file keeps the path's last segment as its name, under the external Documents dir.
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "guide.pdf"), result!!.file)
        assertEquals("%PDF guide", result!!.file.readText())
        // result.path must equal what getDownloadFilePath derives from the same relative path.
        assertEquals(result!!.path, "res/files/guide.pdf".getDownloadFilePath())

        var error: String? = null
        MainScope().download("res/files/missing.pdf", PrivateDocumentsFileDir) { onError { error = it } }
        // Only the error callback is set, so the wait ends on the first error message.
        waitFor { error != null }
    }

    @Test
    fun uploadSendsItsParts() {
        val path = "/file/file/client/batchUpload"
        // Canned reply with one image entry; its IMAGE code must come back as type "1" on the
        // model.
        backend.on(path, """[{"url":"res/images/photo.jpg","filename":"photo.jpg","dataType":{"code":"IMAGE","desc":"图片"},"width":4,"height":3}]""")
        // Four known bytes, compared with the uploaded part's body below.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val media = LocalMedia().apply { this.path = photo.path; realPath = photo.path; mimeType = "image/jpeg" }
        var uploaded: UploadModel? = null
        var started = false
        MainScope().upload(media) { onStart { started = true }; onSuccess { uploaded = it } }
        waitFor { uploaded != null }
        // onStart must have run by the time success is reported.
        assertTrue(started)
        assertEquals("res/images/photo.jpg", uploaded!!.url)
        assertEquals("1", uploaded!!.type)

        val sent = backend.requestsTo(path).single()
        assertEquals("YOUR_TENANT_ID", sent.getHeader("tenant"))
        assertEquals("YOUR_SIGN_UNIQUE_ID", sent.getHeader("systemCode"))
        // Expected sign: lowercase hex MD5 of "post", the systemCode value and one more configured
        // value, joined with no separator. The header is lowercased first, so either hex case
        // passes.
        val sign = MessageDigest.getInstance("MD5").digest("postYOUR_SIGN_UNIQUE_IDYOUR_SIGN_SECRET_KEY".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sign, sent.getHeader("sign")!!.lowercase())
        val boundary = sent.getHeader("Content-Type")!!.substringAfter("boundary=")
        val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
        // Each part is stored under its form field name with its Content-Type and body bytes. A
        // repeated name keeps the last part.
        MultipartReader(Buffer().write(sent.body.readByteArray()), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"]!!
                // The first match is the field name, because name= comes before filename= in the
                // header.
                val name = Regex("name=\"([^\"]+)\"").find(disposition)!!.groupValues[1]
                parts[name] = part.headers["Content-Type"] to part.body.readByteArray()
            }
        }
        assertEquals("YOUR_TENANT_ID", String(parts["tenant"]!!.second))
        // The request sends "0" for folderId and type, even though the reply maps to type "1".
        assertEquals("0", String(parts["folderId"]!!.second))
        assertEquals("0", String(parts["type"]!!.second))
        assertNotNull(parts["Authorization"])
        val file = parts["originalFilename"]!!
        // startsWith allows parameters such as a charset after the media type.
        assertTrue(file.first!!.startsWith("image/jpeg"))
        assertTrue(file.second.contentEquals(byteArrayOf(1, 2, 3, 4)))
    }
}
