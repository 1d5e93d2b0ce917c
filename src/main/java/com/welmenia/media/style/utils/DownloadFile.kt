/*
 * Binds DownFileService to an activity and passes download requests to its binder. Call
 * bindService first, call downloadFile only once the connection is made, and call unBindService
 * when the page ends. The two fields hold the activity and the binder between these calls.
 */
package com.welmenia.media.style.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.service.DownFileService
import com.welmenia.media.utils.download.DownloadDsl

/**
 * 绑定下载服务，在页面生命周期内下载附件
 */
class DownloadFile {

    private var activity: FragmentActivity? = null
    private var binder: DownFileService.DownloadBinder? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type leaves binder null, so downloads are skipped.
            binder = service as? DownFileService.DownloadBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    fun bindService(activity: FragmentActivity): DownloadFile {
        this.activity = activity
        activity.bindService(Intent(activity, DownFileService::class.java), connection, Context.BIND_AUTO_CREATE)
        return this
    }

    /**
     * 服务未连上时不下载
     */
    fun downloadFile(url: String?, fileName: String?, dsl: DownloadDsl.() -> Unit) {
        // Until onServiceConnected runs, binder is null and this call does nothing, even right
        // after bindService.
        binder?.startDown(activity, url, fileName, dsl)
    }

    fun unBindService() {
        activity?.let {
            // Unbinds only when a binder was received.
            if (binder != null) it.unbindService(connection)
        }
        // Both references are cleared, so the instance holds no activity after this and can be
        // bound again.
        binder = null
        activity = null
    }
}
