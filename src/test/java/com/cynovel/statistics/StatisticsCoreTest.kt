/*
 * Runs the statistics SDK under Robolectric against a local HTTPS MockWebServer and checks how it
 * batches. Records stay in its Room database until 20 are stored; then they are sent as one
 * Base64-encoded JSON array and deleted. An upload carries at most 100 records and keeps the rest.
 * Params of unknown classes and empty tokens raise STException. Each test calls SDKInit itself.
 */
package com.cynovel.statistics

import android.app.Application
import android.util.Base64
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cynovel.statistics.db.RecordDb
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.models.STPageVisitParam
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection

/**
 * The statistics server is MockWebServer on 127.0.0.1:36543 over HTTPS; the SDK's host name
 * reaches it through src/test/resources/hosts (-Djdk.net.hosts.file).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsCoreTest {
    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        // A root CA that may sign no intermediates signs the server certificate, and the client
        // side below trusts only this root.
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        // The certificate must name the SDK's host, or the host name check fails.
        val serverCert = HeldCertificate.Builder().signedBy(root)
            .addSubjectAlternativeName("data-center-api.example").build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(serverCert).build().sslSocketFactory(), false)
        // This sets the process-wide default for HttpsURLConnection, so a client that uses it
        // trusts certificates signed by the test root.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build().sslSocketFactory()
        )
        // The fixed address and port must be bound before SDKInit, because the SDK reaches the
        // server through its host name rather than through server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 36543)
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The SDK keeps the database it opened first, so only the test that JUnit runs first counts rows. */
    private fun storedCount(): Int {
        // Opens its own Room handle on the SDK's database file and closes it after one count.
        val db = Room.databaseBuilder(app, RecordDb::class.java, "RecordDb").allowMainThreadQueries().build()
        return db.recordDao().count().also { db.close() }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls in real time for up to 10 s, every 50 ms, because storing and uploading finish
        // after record returns.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun recordsAreStoredThenSentTogetherAndCleared() {
        server.enqueue(MockResponse().setBody("""{"rspcode":0,"rspdesc":"ok","count":0}"""))
        server.enqueue(MockResponse().setBody("""{"rspcode":0,"rspdesc":"ok","count":20}"""))
        StatisticsCore.SDKInit(app, InitConfig("510100", "token-1"), InitParam("3.3.1", "official"))
        // the startup flush finds nothing stored and sends nothing
        repeat(19) { i -> StatisticsCore.record(STPageVisitParam().apply { sourceId = "page$i" }) }
        waitFor { storedCount() == 19 }
        // Nineteen stored records must not start an upload; 300 ms without a request counts as
        // none.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        StatisticsCore.record(STPageVisitParam().apply { sourceId = "page19" })
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/stats/v2/appevent/track", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        // The body's data field is Base64 text of a JSON array that holds every stored record.
        val data = JsonParser.parseString(request.body.readUtf8()).asJsonObject["data"].asString
        val records = JsonParser.parseString(String(Base64.decode(data, Base64.DEFAULT))).asJsonArray
        assertEquals(20, records.size())
        // Records come in the order they were recorded, and each carries the area id given to
        // SDKInit.
        val first = records[0].asJsonObject
        assertEquals("page0", first["sourceId"].asString)
        assertEquals("510100", first["areaId"].asString)
        assertEquals(14, first["type"].asInt)
        // A successful upload empties the table.
        waitFor { storedCount() == 0 }
    }

    @Test
    fun recordsBeyondAHundredAreKeptForTheNextUpload() {
        // the server is down while 130 records pile up, then comes back
        val up = AtomicBoolean()
        val sent = LinkedBlockingQueue<Int>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request gets a 500 until up is set, and each failed upload leaves its
                // records stored.
                if (!up.get()) return MockResponse().setResponseCode(500)
                val data = JsonParser.parseString(request.body.readUtf8()).asJsonObject["data"].asString
                sent.add(JsonParser.parseString(String(Base64.decode(data, Base64.DEFAULT))).asJsonArray.size())
                return MockResponse().setBody("""{"rspcode":0,"rspdesc":"ok","count":0}""")
            }
        }
        StatisticsCore.SDKInit(app, InitConfig("510100", "token-1"), InitParam("3.3.1", "official"))
        repeat(130) { i -> StatisticsCore.record(STPageVisitParam().apply { sourceId = "page$i" }) }
        // The 111 requests come from records 20 through 130; each of them tries an upload once the
        // store holds 20 or more.
        waitFor { server.requestCount >= 111 }
        up.set(true)
        StatisticsCore.record(STAppStartParam())
        // The 130 page records plus this one make 131; one upload takes 100 and leaves 31.
        assertEquals(100, sent.poll(10, TimeUnit.SECONDS))
        StatisticsCore.record(STAppStartParam())
        // The 31 left plus the new record make 32, sent by the next upload.
        assertEquals(32, sent.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun aParamTheSdkDoesNotOwnIsRefused() {
        StatisticsCore.SDKInit(app, InitConfig("510100", "token-1"), InitParam("3.3.1", "official"))
        // A BaseParam subclass from outside the SDK, with its own name and type, is refused when
        // it is recorded.
        val foreign = object : BaseParam() {
            override fun generateName() = "foreign"
            override fun generateType() = 0
        }
        val e = assertThrows(STException::class.java) { StatisticsCore.record(foreign) }
        assertEquals(STException.ERROR_PARAM, e.code)
    }

    @Test
    fun initWithoutTokenIsRefused() {
        val e = assertThrows(STException::class.java) {
            // An empty token makes SDKInit itself fail.
            StatisticsCore.SDKInit(app, InitConfig("510100", ""), InitParam("3.3.1", "official"))
        }
        assertEquals(STException.ERROR_TOKEN, e.code)
    }
}
