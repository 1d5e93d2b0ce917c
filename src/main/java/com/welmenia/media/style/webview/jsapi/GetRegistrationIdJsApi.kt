/*
 * Answers getJPushRegistrationID with the JPush registration ID for the held Context. A null or
 * empty ID calls back with ret 2, an error message and a null payload. Otherwise the ID returns as
 * JSON {"registrationID":"..."}.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

/**
 * 获取 极光 的 registrationID
 */
class GetRegistrationIdJsApi(private val context: Context) : JsApi() {


    data class RidModel(
        val registrationID: String
    )

    override fun method(): String {
        return "getJPushRegistrationID"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val cb = jsCallParam?.mCallback
        val rid = JPushInterface.getRegistrationID(context)
        // Null is checked as well, because RidModel needs a non-null String.
        if (rid.isNullOrEmpty()) {
            cb?.let {
                it.ret = 2
                // errMsg travels with ret 2, so both are set before the callback runs.
                it.errMsg = "获取失败"
            }
            cb?.callback(webView,null)
        } else {
            cb?.callback(webView, GsonBuilder().serializeNulls().create().toJson(RidModel(rid),
                RidModel::class.java))
        }
    }
}
