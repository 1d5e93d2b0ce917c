/*
 * Bound service whose binder downloads a URL into the private downloads directory, copies the
 * finished file into the public documents directory and caches the copy's Uri under the URL's md5.
 * The caller's DownloadDsl block supplies start, progress, error and completion callbacks, and the
 * internal download forwards each event to them. The download is tied to the caller's
 * lifecycleScope rather than to the service.
 */
package com.welmenia.media.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.UriUtils
import com.welmenia.media.extensions.md5
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.WriteToDocumentsUtils
import com.welmenia.media.utils.download.DownloadDsl
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir

class DownFileService : Service() {

    /**
     * One binder is created per service instance and returned to every bind.
     */
    private val mBinder: IBinder = DownloadBinder()

    override fun onBind(intent: Intent?): IBinder = mBinder

    inner class DownloadBinder : Binder() {
        fun startDown(lifecycleOwner: LifecycleOwner?, url: String?, fileName: String?, dsl: (DownloadDsl.() -> Unit)) {
            // A null url or lifecycleOwner makes the call do nothing, and no callback is invoked.
            if (url != null && lifecycleOwner != null) {
                val downloadDsl = DownloadDsl()
                // The caller's block is applied once, up front, so its callbacks are captured
                // before the download begins.
                dsl(downloadDsl)
                // Hashing the URL means the same URL always maps to the same cache key.
                val cacheKey = md5(url)
                download(lifecycleOwner.lifecycleScope, url, PrivateDownloadsFileDir, fileName, false) {
                    onStart { downloadDsl.onStart?.invoke() }
                    onComplete {
                        // 复制到公共文档目录，并以 url 的 md5 缓存其 Uri
                        val uri = WriteToDocumentsUtils.copyToDocuments(
                            this@DownFileService,
                            file,
                            fileName
                        )
                        MMKVTenantOwner.putUri(cacheKey, uri)
                        // A null Uri from the copy also falls back to the private downloads file.
                        val uriFile = uri?.let { UriUtils.uri2File(it) } ?: file
                        // Callers receive the path of the copy in the documents directory; the
                        // private downloads file only when the copy has no file path.
                        downloadDsl.onComplete?.invoke(copy(path = uriFile.absolutePath, file = uriFile))
                    }
                    // Errors are forwarded unchanged, and nothing is copied or cached.
                    onError { downloadDsl.onError?.invoke(it) }
                    onProgress { downloadDsl.onProgress?.invoke(this) }
                }
            }
        }
    }

}
