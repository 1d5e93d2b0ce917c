/*
 * Connects a web page's "getUploadVideoUrl" call to native video picking and upload. handle saves
 * the page's web view and callback, asks for storage permission and, once granted, opens the video
 * picker through the launcher that onCreate registered, so onCreate must come first. Only the
 * first picked item is uploaded under a wait dialog, and onCallback answers the page with one
 * absolute URL as JSON or an error. A newer call replaces the saved web view and callback.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welmenia.media.factory.imagepicker.pickerOfVideo
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class UploadVideoJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    private var mWebView: DWebView? = null

    private var mCallback: CallbackH5? = null

    internal lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun method(): String {
        return "getUploadVideoUrl"
    }

    override fun onCreate(owner: LifecycleOwner) {
        mPickerResultLauncher =
            activity.activityResultRegistry.register(
                method(),
                owner,
                PickerStartActivityForResult()
            ) { list ->
                val media = list.firstOrNull()
                if (media != null) {
                    DialogManager.wait(activity)

                    upload(activity.lifecycleScope, media) {
                        onSuccess {
                            DialogManager.waitDismiss()
                            // The result or its url may be null. Whatever absolutePath returns is
                            // checked in onCallback, where a null or empty path counts as failure
                            // and sends an error whose errMsg is null.
                            onCallback(PathUtils.absolutePath(it?.url), null)
                        }
                        onFailure {
                            DialogManager.waitDismiss()
                            onCallback(null, it)
                        }
                    }
                }
            }
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = webView
        mCallback = jsCallParam?.mCallback

        activity.requestPermission("storage") {
            onGranted {
                activity.pickerOfVideo {
                    mPickerResultLauncher.launch(it)
                }
            }
        }
    }

    /**
     * Any non-empty URL returns right after the success branch, whether or not a callback exists,
     * so it never reaches the error reply.
     */
    internal fun onCallback(videoUrl: String?, msg: String?) {
        if (!videoUrl.isNullOrEmpty()) {
            val model = CallbackModel(videoUrl)

            mCallback?.let {
                val gson: Gson = GsonBuilder().serializeNulls().create()
                val jsonStr = gson.toJson(model, CallbackModel::class.java)
                it.callback(mWebView, jsonStr)
            }
            return
        }

        // No uploaded video URL: report an error to the page
        mCallback?.apply {
            // The error reply sets ret to 2 and errMsg to the failure message, and sends no JSON
            // payload.
            ret = 2
            errMsg = msg
            callback(mWebView, null)
        }
    }

    data class CallbackModel(
        val uploadVideoUrl: String
    )
}
