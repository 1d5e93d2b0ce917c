/*
 * Answers the H5 onQRCodeScan call by opening ScanActivity and returning the scanned text. As a
 * lifecycle observer it registers a result launcher in onCreate. handle stores the callback and
 * web view and launches the scan. The launcher's result then feeds onCallbackResult, which sends
 * JSON or an error.
 */
package com.welmenia.media.style.webview.jsapi

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.activity.ScanActivity

/**
 * description:二维码扫描
 */
class QRCodeScanJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    override fun method(): String {
        return "onQRCodeScan"
    }

    /**
     * Set only in onCreate, so calling handle before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScanActivityLauncher: ActivityResultLauncher<Intent>
    private var mCallback: CallbackH5? = null
    private var mWebView: DWebView? = null

    data class CallbackModel(val qrCodeResult: String?)

    override fun onCreate(owner: LifecycleOwner) {
        /**
         * Keyed by method(), so the registry key is "onQRCodeScan".
         */
        mScanActivityLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code, such as a cancelled scan, sends no callback at all.
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                val qrCodeResult = intent?.getStringExtra("result_data")
                onCallbackResult(qrCodeResult)
            }
        }
    }

    private fun startScanActivity() {
        // The launch runs inside the block handed to startPermission.
        ScanActivity.startPermission(activity) {
            mScanActivityLauncher.launch(Intent(activity, ScanActivity::class.java))
        }
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = baseTMFWeb
        mCallback = jsCallParam?.mCallback
        startScanActivity()
    }

    private fun onCallbackResult(qrCodeResult: String?) {
        // A missing or empty "result_data" extra yields ret 2 with a null payload.
        if (qrCodeResult.isNullOrEmpty()) {
            mCallback?.ret = 2
            mCallback?.errMsg = "地址不存在"
            mCallback?.callback(
                mWebView,
                null
            )
        } else {
            // A successful scan sends, for example, {"qrCodeResult":"abc"}.
            val model = CallbackModel(qrCodeResult)
            val responseStr = GsonBuilder().serializeNulls().create().toJson(
                model,
                CallbackModel::class.java
            )
            mCallback?.callback(
                mWebView,
                responseStr
            )
        }
    }
}
