/*
 * Downloads files with the Net library's Get request into an ISavePath directory, with MD5
 * verification once the download finishes. The callback form launches on the main dispatcher, runs
 * a DownloadDsl's start, progress, complete and error hooks, and stores the saved path in
 * MMKVTenantOwner under the URL resolved by PathUtils.absolutePath. getDownloadFilePath reads that
 * entry back with the same key, so it only finds files saved by the callback form. downloadAsync
 * hands back the Deferred with no hooks and stores nothing.
 */
package com.welmenia.media.utils.download

import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.dir.ISavePath
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载扩展能力
 */

/**
 * 使用协程 开始下载
 * 扩展Coroutine域的下载能力
 * 1. 默认使用PrivateDownloadsFileDir 如果需要外部存储的功能 需要手动授权储存
 * 2. 封装对DownloadListener的支持
 *
 * @receiver CoroutineScope
 * @param url String 下载的url
 * @param savePath ISavePath 存储路径
 * @param fileName String? 文件名
 * @param needTempFile Boolean 是否先下载到临时文件
 * @param dsl Function1<DownloadDsl, Unit> 对DownloadListener的封装扩展能力
 */
fun CoroutineScope.download(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    fileName: String? = null,
    needTempFile: Boolean = true,
    dsl: DownloadDsl.() -> Unit
) {
    // The main dispatcher makes onStart, onComplete and onError run on the main thread, and launch
    // returns to the caller at once.
    launch(Dispatchers.Main) {
        val downloadDsl = DownloadDsl().apply(dsl)
        try {
            downloadDsl.onStart?.invoke()
            // Creates the target directory if it is missing, before the request writes into it.
            with(File(savePath.dir)) { if (!exists()) mkdirs() }
            val absolutePath = PathUtils.absolutePath(url)
            // Get builds a Deferred, and await suspends until the file has been saved.
            val file = Get<File>(absolutePath) {
                //保存路径
                setDownloadDir(savePath.dir)
                //完成之后md5校验
                setDownloadMd5Verify()
                setDownloadTempFile(needTempFile)
                if (!fileName.isNullOrEmpty()) {
                    setDownloadFileName(fileName)
                }
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // 进度在下载线程回调，转到主线程交给 DSL
                        runOnUIThread { downloadDsl.onProgress?.invoke(p) }
                    }
                })
            }.await()

            // The resolved absolutePath, not the raw url, becomes the cache key, matching
            // getDownloadFilePath.
            val downloadResult = DownloadResult(absolutePath, file.absolutePath, file)
            downloadDsl.onComplete?.invoke(downloadResult)

            //保存
            MMKVTenantOwner.putDocFilePath(absolutePath, downloadResult.path)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope ends the coroutine instead of reaching the
            // Throwable branch as a download error.
            throw e
        } catch (e: NetException) {
            // Network failures show a generic localized message rather than the exception text.
            downloadDsl.onError?.invoke(R.string.empty_network_message.toText())
            e.printStackTrace()
        } catch (e: Throwable) {
            downloadDsl.onError?.invoke(e.message ?: "")
            e.printStackTrace()
        }
    }
}

/**
 * Without this name, the JVM signature would clash with the extension above, which compiles to the
 * same parameters.
 */
@JvmName("downloadIn")
fun download(
    scope: CoroutineScope,
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    fileName: String? = null,
    needTempFile: Boolean = true,
    dsl: DownloadDsl.() -> Unit
) = scope.download(url, savePath, fileName, needTempFile, dsl)

/**
 * 从缓存中找到url的文件地址
 */
fun String.getDownloadFilePath(): String? {
    // An empty string returns null without a cache lookup.
    return if (isNotEmpty()) {
        val absolutePath = PathUtils.absolutePath(this)
        MMKVTenantOwner.getDocFilePath(absolutePath)
    } else {
        null
    }
}

/**
 *
 * @receiver CoroutineScope
 * @param url String
 * @param savePath ISavePath
 * @param fileName String?
 * @return Deferred<File>
 */
fun CoroutineScope.downloadAsync(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    fileName: String? = null
): Deferred<File> {
    // Errors reach the caller through await, and no path is cached.
    with(File(savePath.dir)) { if (!exists()) mkdirs() }
    val absolutePath = PathUtils.absolutePath(url)
    return Get<File>(absolutePath) {
        setDownloadDir(savePath.dir)
        setDownloadMd5Verify()
        setDownloadTempFile()
        if (!fileName.isNullOrEmpty()) {
            setDownloadFileName(fileName)
        }
    }
}
