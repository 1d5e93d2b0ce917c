/*
 * Bridges a WebView file-chooser request to the system multi-document picker. onCreate registers
 * an OpenMultipleDocuments launcher whose picked URIs go to filePathCallback. handle asks for the
 * "storage" permission and then launches that launcher, so onCreate must run before handle. The
 * caller sets filePathCallback and fileChooserParams before calling handle, and a denial answers
 * the callback with null and clears it.
 */
package com.welmenia.media.style.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.permission.requestPermission
import java.lang.ref.WeakReference

class ShowFileChooser(activity: FragmentActivity) {
    var filePathCallback: ValueCallback<Array<Uri>?>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Held weakly so this helper does not keep the activity alive; onCreate and handle stop
     * silently once it is gone.
     */
    private val weakActivity = WeakReference(activity)
    private lateinit var mDocumentsResultLauncher: ActivityResultLauncher<Array<String>>

    fun onCreate(owner: LifecycleOwner) {
        weakActivity.get()?.apply {
            mDocumentsResultLauncher = activityResultRegistry.register(
                NAME,
                owner,
                ActivityResultContracts.OpenMultipleDocuments()
            ) { list ->
                filePathCallback?.onReceiveValue(list.toTypedArray())
            }
        }
    }

    fun handle() {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing) {
            return
        }
        activity.requestPermission("storage") {
            onGranted {
                // 没有有效的文件类型时允许选择任意文件
                val array = (fileChooserParams?.acceptTypes?.filter { it.isNullOrEmpty().not() }
                    ?.toTypedArray()).let {
                    if (it.isNullOrEmpty()) arrayOf("*/*")
                    else fileChooserParams?.acceptTypes
                }
                mDocumentsResultLauncher.launch(array)
            }
            onDenied {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    companion object {
        private const val NAME = "ShowFileChooser"
    }
}
