/*
 * Answers the getKJSCTid bridge call with the identifier from UniqueUtils, read through the
 * application context. A non-empty value returns as JSON such as {"tid":"abc"}; an empty one calls
 * back with ret 2 and a null payload. Nothing is sent if the call carries no callback.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.kjsc.collection.kjscUtil.UniqueUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

/**
 * 获取 唯一标识码
 */
class GetKJSCTid: JsApi() {

    data class CallbackModel(
        val tid: String?
    )

    override fun method(): String {
        return "getKJSCTid"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val cb = jsCallParam?.mCallback
        val tid = UniqueUtils.getUniqueID(applicationContext())
        if (tid.isNotEmpty()) {
            cb?.callback(webView, GsonBuilder().serializeNulls().create().toJson(CallbackModel(tid),
                CallbackModel::class.java))
        } else {
            cb?.let {
                // ret must be set before callback, which sends it along with the payload.
                it.ret = 2
            }
            cb?.callback(webView,null)
        }
    }
}
