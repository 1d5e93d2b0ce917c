/*
 * Answers getTenantId with GlobalConfig.curTenant as JSON {"scTenant":"..."}, or calls back with
 * ret 2 and a null payload when the tenant is empty. The value is read at each call, so a tenant
 * that changes later is seen by the next request.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

/**
 * 获取 租户ID
 */
class GetTenantJsApi : JsApi() {

    data class CallbackModel(
        val scTenant:String?
    )

    override fun method(): String {
        return "getTenantId"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val cb = jsCallParam?.mCallback
        if (GlobalConfig.curTenant.isNotEmpty()) {
            val model = CallbackModel(GlobalConfig.curTenant)
            cb?.callback(webView,GsonBuilder().serializeNulls().create().toJson(model,
                CallbackModel::class.java))
        } else {
            // The failure code has to be in place before callback sends the reply.
            cb?.let {
                it.ret = 2
            }
            cb?.callback(webView,null)
        }
    }
}
