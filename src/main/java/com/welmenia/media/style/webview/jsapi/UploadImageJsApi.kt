/*
 * Lets a web page pick or shoot a photo, upload it and get its URL back. The object observes the
 * activity lifecycle: onCreate registers the picker launcher, and handle stores the web view and
 * H5 callback, then opens a dialog that launches the camera or album through that launcher. The
 * picker result is uploaded in the activity's lifecycleScope. Both the upload's success and its
 * failure end in onCallback, which answers the stored callback. So onCreate must run before
 * handle, and only the callback from the latest handle call receives the result.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.gson.GsonBuilder
import com.welmenia.media.factory.imagepicker.cameraOfImage
import com.welmenia.media.factory.imagepicker.pickerOfImage
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class UploadImageJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    private var mWebView: DWebView? = null
    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>
    private var mCallback: CallbackH5? = null

    override fun method() = "getUploadImageUrl"

    override fun onCreate(owner: LifecycleOwner) {
        // The method name is used as the registry key, and the registration is bound to the
        // owner's lifecycle.
        mPickerResultLauncher =
            activity.activityResultRegistry.register(
                method(), owner,
                PickerStartActivityForResult()
            ) {
                // Only the first picked item is uploaded, and an empty result sends no reply to
                // the page.
                it.firstOrNull()?.let { info ->
                    activity.lifecycleScope.upload(info) {

                        onSuccess {
                            // If PathUtils.absolutePath returns null or empty, onCallback reports
                            // this as a failure.
                            onCallback(PathUtils.absolutePath(it?.url), null)
                        }

                        onFailure {
                            // A failure always takes onCallback's error branch and carries the
                            // upload's message.
                            onCallback(null, it)
                        }
                    }
                }
            }
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // These are overwritten on each call, so a second call before an upload finishes takes
        // over the reply.
        mWebView = baseTMFWeb
        mCallback = jsCallParam?.mCallback
        DialogManager.showPictureAlbumDialog(activity) {
            // 1: take a photo, 3: choose from the album
            when (it) {
                1 -> activity.cameraOfImage {
                    // If onCreate has not run yet, the lateinit launcher throws
                    // UninitializedPropertyAccessException here.
                    mPickerResultLauncher.launch(it)
                }

                3 -> activity.pickerOfImage {
                    mPickerResultLauncher.launch(it)
                }

                else -> Unit
            }
        }
    }

    /**
     * Serialized as {"uploadImageUrl": "..."} for the success reply.
     */
    data class CallbackModel(val uploadImageUrl: String?)
    internal fun onCallback(imageUrl: String?, msg: String?) {
        /**
         * Error reply: ret becomes 2, errMsg is set and the data is null. When there is no stored
         * callback, nothing is sent.
         */
        if (imageUrl.isNullOrEmpty()) {
            mCallback?.ret = 2
            mCallback?.errMsg = msg
            mCallback?.callback(mWebView, null)
            return
        }
        mCallback?.callback(
            mWebView,
            GsonBuilder().serializeNulls().create().toJson(CallbackModel(imageUrl))
        )
    }
}
