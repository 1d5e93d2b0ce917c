package com.tornerex.zhaojue.testing

import backend.Backend
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.rules.ExternalResource
import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The backend for tests: MockWebServer on the port of the manifest's backend_url, answering from
 * the backend stand-in's example content (stubs/backend/content) unless a test gives its own
 * response for a path.
 */
class TestBackend : ExternalResource() {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Keyed by encoded path only, so one response answers that path whatever its query. The map is
     * concurrent because the dispatcher reads it on server threads while the test thread writes
     * it.
     */
    private val answers = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()

    /** Answers [path] with the app's response envelope around [data] (JSON), or a failure. */
    fun on(path: String, data: String, success: Boolean = true, msg: String = "") = answer(path) {
        // Example: data "null", success false and msg "m" give
        // {"code":500,"msg":"m","success":false,"data":null}. Both values go in unescaped, so data
        // must already be JSON text.
        MockResponse().setBody("""{"code":${if (success) 0 else 500},"msg":"$msg","success":$success,"data":$data}""")
    }

    fun answer(path: String, response: (RecordedRequest) -> MockResponse) {
        answers[path] = response
    }

    /** Answers [path] from the example content again. */
    fun forget(path: String) {
        answers.remove(path)
    }

    /** The requests made to [path] so far. */
    fun requestsTo(path: String) = requests.filter { it.requestUrl?.encodedPath == path }

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val url = request.requestUrl!!
                answers[url.encodedPath]?.let { return it(request) }
                val file = Backend.find(CONTENT, url.encodedPath, url.encodedQuery)
                    ?: return MockResponse().setResponseCode(404)
                val type = if (file.toString().endsWith(".json")) "application/json; charset=utf-8" else "text/html; charset=utf-8"
                return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(Files.readAllBytes(file)))
            }
        }
        // another test run on this machine may hold the port: wait until it is free
        val end = System.currentTimeMillis() + 600_000
        // Probes by binding and closing a socket on the same address and port, retrying every 200
        // ms; check throws once the 600 000 ms deadline has passed.
        while (runCatching { java.net.ServerSocket(8686, 50, InetAddress.getByName("127.0.0.1")).close() }.isFailure) {
            check(System.currentTimeMillis() < end) { "port 8686 stays in use" }
            Thread.sleep(200)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 8686)
    }

    override fun after() = server.shutdown()

    companion object {
        val CONTENT: Path = Path.of("stubs/backend/content").toAbsolutePath()
    }
}
