/*
 * Connects a web page's "getUploadImageUrlArray" call to native image picking and upload. handle
 * saves the page's web view and callback, asks for storage permission and, once granted, opens the
 * picker through the launcher that onCreate registered, so onCreate must run before handle. Picked
 * images are uploaded while a wait dialog shows, and onCallback answers the page with a JSON array
 * of absolute URLs or an error. The saved web view and callback are read later by the asynchronous
 * result, so a newer call replaces them.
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
import com.welmenia.media.factory.imagepicker.pickMultipleOfImage
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.model.UploadModel
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class UploadMultipleImageJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    private var mWebView: DWebView? = null

    private var mCallback: CallbackH5? = null

    internal lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun method(): String {
        return "getUploadImageUrlArray"
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The launcher is registered with the method name as its key and tied to owner's
        // lifecycle. An empty picked list does nothing, so the page gets no reply when nothing is
        // picked.
        mPickerResultLauncher =
            activity.activityResultRegistry.register(
                method(),
                owner,
                PickerStartActivityForResult()
            ) { list ->
                if (list.isNotEmpty()) {
                    DialogManager.wait(activity)

                    upload(activity.lifecycleScope, list) {
                        onSuccess {
                            // The dialog is dismissed in both outcomes before the page is
                            // answered.
                            DialogManager.waitDismiss()
                            onCallback(it, null)
                        }
                        onFailure {
                            DialogManager.waitDismiss()
                            onCallback(null, it)
                        }
                    }
                }
            }
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = baseTMFWeb
        // A null jsCallParam leaves mCallback null, and onCallback then sends nothing at all.
        mCallback = jsCallParam?.mCallback

        activity.requestPermission("storage") {
            onGranted {
                activity.pickMultipleOfImage {
                    mPickerResultLauncher.launch(it)
                }
            }
        }
    }

    /**
     * Success needs a non-null list and a callback. Each model's url becomes an absolute path in
     * order, so two models give a two-element uploadImageUrlArray, and an empty list gives an
     * empty array. If the callback is null, the code falls through to the error branch, which also
     * needs the callback and so sends nothing.
     */
    internal fun onCallback(imageUrlList: List<UploadModel>?, msg: String?) {
        if (imageUrlList != null) {
            val list = ArrayList<String>()
            imageUrlList.forEach {
                list.add(PathUtils.absolutePath(it.url))
            }

            val model = CallbackModel(list)

            mCallback?.let {
                // serializeNulls keeps null fields in the JSON instead of dropping them.
                val gson: Gson = GsonBuilder().serializeNulls().create()
                val jsonStr = gson.toJson(model, CallbackModel::class.java)
                it.callback(mWebView, jsonStr)
                return
            }
        }

        // No upload result to deliver: report an error to the page
        mCallback?.apply {
            ret = 2
            errMsg = msg
            callback(mWebView, null)
        }
    }

    data class CallbackModel(
        val uploadImageUrlArray: List<String>?
    )
}
