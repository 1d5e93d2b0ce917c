/*
 * Handles the onAppRoute bridge call from a web page by parsing its parameter string as JSON into
 * RouteBean and passing the four jump fields to startDetails on the held Context. A missing
 * parameter or malformed JSON ends the call quietly, and no callback is ever sent back to the
 * page.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.common.startDetails

class AppRouteJsApi(
    private val context: Context
) : JsApi() {
    data class RouteBean(
        val jumpContentType: String?,
        val jumpId: String?,
        val jumpType: String?,
        val jumpUrl: String?
    )

    override fun method(): String {
        return "onAppRoute"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        jsCallParam?.paramStr?.run {
            try {
                // serializeNulls affects only output, so any key missing from the input simply
                // leaves that field null.
                GsonBuilder().serializeNulls().create().fromJson(this, RouteBean::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }?.let {
            context.startDetails(it.jumpType,it.jumpContentType,it.jumpId,it.jumpUrl)
        }
    }
}
