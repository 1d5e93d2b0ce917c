/*
 * Answers getUserToken with the base token stored in UserSaved as JSON {"scToken":"..."}. An empty
 * token calls back with ret 2 and a null payload. When there is no callback, nothing is read or
 * sent past the emptiness check.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.utils.UserSaved

/**
 * 获取 用户 token
 */
class GetUserTokenJsApi: JsApi() {
    data class CallbackModel(
        val scToken: String
    )

    override fun method(): String {
        return "getUserToken"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val cb = jsCallParam?.mCallback
        if (UserSaved.getBaseToken().isNotEmpty()) {
            cb?.let {
                // The token is read again here, so the value sent is whatever is stored at this
                // moment.
                val token = UserSaved.getBaseToken()
                val model = CallbackModel(token)
                it.callback(webView,GsonBuilder().serializeNulls().create().toJson(model,
                    CallbackModel::class.java))
            }
        } else {
            cb?.let {
                it.ret = 2
            }
            cb?.callback(webView,null)
        }
    }

}
