/*
 * Prefetches splash ad media in the background so later launches can use local files. enqueue
 * cancels the previous batch, downloads the missing files inside a fresh AppScope and writes each
 * outcome to result. observe logs those outcomes for a page, and cancel drops the current scope.
 */
package com.welmenia.media.main.worker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmenia.media.extensions.isFile
import com.welmenia.media.extensions.logE
import com.welmenia.media.model.AdModel
import com.welmenia.media.utils.AppScope
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.getDownloadFilePath

/**
 * 开屏广告素材后台预下载：下载好的图片、视频记录在本地，下次启动开屏时优先使用本地文件
 */
object AdWorkerUtils {

    private const val TAG = "AdWorker"

    private var scope: AppScope? = null

    /**
     * 最近一次下载结果：素材地址及是否成功
     */
    private val result = MutableLiveData<Pair<String, Boolean>>()

    /**
     * 下载广告中尚未下载过的素材（视频广告取视频，其余取图片），会取消上一次未完成的下载
     */
    fun enqueue(context: Context, ad: AdModel) {
        cancel(context)
        // Video items contribute their video URL and other items their image URL. Null, empty and
        // already downloaded URLs are dropped and duplicates collapse, so two items sharing one
        // image start only one download.
        val urls = ad.voList.orEmpty()
            .mapNotNull { if (it.type == 2) it.videoUrl else it.imageUrl }
            .filter { it.isNotEmpty() && !it.getDownloadFilePath().isFile() }
            .distinct()
        // With nothing to fetch no scope is created, and scope stays null after the cancel above.
        if (urls.isEmpty()) return
        scope = AppScope().apply {
            urls.forEach { url ->
                download(url) {
                    onComplete { result.value = url to true }
                    onError { result.value = url to false }
                }
            }
        }
    }

    /**
     * 在页面生命周期内观察下载结果
     */
    fun observe(owner: LifecycleOwner) {
        // 每个页面一个新的观察者：不捕获变量的 lambda 是单例，换了页面再观察会抛异常
        result.observe(owner, object : Observer<Pair<String, Boolean>> {
            override fun onChanged(value: Pair<String, Boolean>) {
                logE("广告素材下载${if (value.second) "完成" else "失败"}：${value.first}", TAG)
            }
        })
    }

    /**
     * 取消未完成的下载
     */
    fun cancel(context: Context) {
        scope?.cancel()
        scope = null
    }
}
