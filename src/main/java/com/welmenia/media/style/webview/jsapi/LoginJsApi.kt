/*
 * Answers the H5 onLogin call with the current token and tenant. handle stores the callback and
 * web view. It then reports through onCallbackResult both from the withLogin block and whenever
 * the login-success event bus fires for this activity.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

/**
 * description:登录
 */
class LoginJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method(): String {
        return "onLogin"
    }

    /**
     * Serialized with nulls kept, giving {"scToken":"...","scTenant":"..."}.
     */
    data class CallbackModel(val scToken: String?, val scTenant: String?)

    private val liveEventBus by loginSucEventBus()

    private var mCallback: CallbackH5? = null
    private var mWebView: DWebView? = null

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = webView
        mCallback = jsCallParam?.mCallback
        activity.withLogin {
            onCallbackResult()
        }
        // Each handle call registers another observer tied to the activity's lifecycle.
        liveEventBus.observe(activity) {
            onCallbackResult()
        }
    }

    private fun onCallbackResult() {
        // Success needs both values non-empty; an empty token or an empty tenant takes the failure
        // branch.
        if (UserSaved.getBaseToken().isNotEmpty() && GlobalConfig.curTenant.isNotEmpty()) {
            val model = CallbackModel(
                UserSaved.getBaseToken(),
                GlobalConfig.curTenant
            )
            val responseStr = GsonBuilder().serializeNulls().create().toJson(
                model,
                CallbackModel::class.java
            )
            mCallback?.callback(
                mWebView,
                responseStr
            )
        } else {
            // Failure is signalled by ret 2 and an error message, with a null payload.
            mCallback?.ret = 2
            mCallback?.errMsg = "登录失败"
            mCallback?.callback(
                mWebView,
                null
            )
        }
    }

}
