// Stand-in for Net (drake): request options, executed with OkHttp; File results are downloaded to disk.
package com.drake.net.request

import android.os.SystemClock
import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLDecoder
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class BaseRequest {
    @PublishedApi internal var url = ""
    @PublishedApi internal var method = "GET"
    private val headers = Headers.Builder()
    private val uploadListeners = mutableListOf<ProgressListener>()
    private val downloadListeners = mutableListOf<ProgressListener>()
    private var downloadDir: String? = null
    private var downloadFileName: String? = null
    private var downloadMd5Verify = false
    private var downloadTempFile = false

    fun addHeader(name: String, value: String?) {
        if (value != null) headers.addUnsafeNonAscii(name, value)
    }

    fun setDownloadDir(dir: String) {
        downloadDir = dir
    }

    fun setDownloadFileName(name: String?) {
        downloadFileName = name
    }

    /** 目标文件已存在且与响应头 Content-MD5 一致时不再下载 */
    fun setDownloadMd5Verify(enabled: Boolean = true) {
        downloadMd5Verify = enabled
    }

    /** 先写入临时文件, 完成后再改名 */
    fun setDownloadTempFile(enabled: Boolean = true) {
        downloadTempFile = enabled
    }

    fun addDownloadListener(listener: ProgressListener) {
        downloadListeners.add(listener)
    }

    fun addUploadListener(listener: ProgressListener) {
        uploadListeners.add(listener)
    }

    internal open fun body(): RequestBody? = null

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal suspend fun <M> execute(type: Type): M {
        val body = body()?.let { if (uploadListeners.isEmpty()) it else ProgressBody(it, uploadListeners) }
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else NetConfig.host + url
        val request = Request.Builder().url(target).headers(headers.build()).method(method, body).build()
        val response = try {
            NetConfig.okHttpClient.newCall(request).await()
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }
        if (NetConfig.debug) Log.d("Net", "$method $target ${response.code}")
        if (type == Response::class.java) return response as M
        return response.use {
            if (type == File::class.java) download(it) as M else NetConfig.converter.onConvert<M>(type, it) as M
        }
    }

    private suspend fun download(response: Response): File {
        val request = response.request
        val body = response.body
        if (!response.isSuccessful || body == null) throw NetException(request, "${response.code} ${response.message}")
        val dir = File(downloadDir ?: NetConfig.app.filesDir.path).apply { mkdirs() }
        val file = File(dir, downloadFileName?.takeIf { it.isNotEmpty() } ?: fileName(response))
        val md5 = response.header("Content-MD5")
        if (downloadMd5Verify && md5 != null && file.isFile) {
            val hash = HashingSource.md5(file.source()).let { h -> h.buffer().use { it.readAll(blackholeSink()) }; h.hash }
            if (hash.hex().equals(md5, true) || hash.base64() == md5) return file
        }
        val out = if (downloadTempFile) File(dir, file.name + ".net-download") else file
        val progress = Progress(totalByteCount = body.contentLength())
        try {
            body.source().use { source ->
                out.sink().buffer().use { sink ->
                    while (true) {
                        coroutineContext.ensureActive()
                        val read = source.read(sink.buffer, 8192L)
                        if (read == -1L) break
                        sink.emitCompleteSegments()
                        progress.currentByteCount += read
                        downloadListeners.notify(progress)
                    }
                }
            }
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }
        progress.finish = true
        downloadListeners.notify(progress)
        if (out != file) {
            file.delete()
            if (!out.renameTo(file)) throw NetException(request, "rename failed: $out")
        }
        return file
    }

    private fun fileName(response: Response): String {
        val disposition = response.header("Content-Disposition")
        val name = disposition?.let { Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)", RegexOption.IGNORE_CASE).find(it) }
        if (name != null) return URLDecoder.decode(name.groupValues[1], "UTF-8")
        return response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    }
}

private fun List<ProgressListener>.notify(p: Progress) = forEach {
    val now = SystemClock.elapsedRealtime()
    if (p.finish || now - it.lastTime >= it.interval) {
        it.lastTime = now
        it.onProgress(p)
    }
}

private class ProgressBody(private val body: RequestBody, private val listeners: List<ProgressListener>) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val progress = Progress(totalByteCount = contentLength())
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progress.currentByteCount += byteCount
                listeners.notify(progress)
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
        progress.finish = true
        listeners.notify(progress)
    }
}

private suspend fun Call.await(): Response = suspendCancellableCoroutine { c ->
    c.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = c.resumeWithException(e)

        override fun onResponse(call: Call, response: Response) = c.resume(response)
    })
}
