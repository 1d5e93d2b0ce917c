/*
 * Handles the web page's "onSharePoster" bridge call. It reads one image URL from the JSON
 * parameter and hands it to shareWebImage.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.share.shareWebImage

class SharePosterJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method() = "onSharePoster"

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        val paramStr = jsCallParam?.paramStr ?: return
        val model = try {
            GsonBuilder().serializeNulls().create().fromJson(paramStr, ShareModel::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON gives a null model, so shareWebImage is called with a null URL.
            null
        }
        shareWebImage(activity, model?.imageUrl)
    }

    /**
     * This nested ShareModel is the type parsed above, and any JSON keys other than imageUrl are
     * ignored.
     */
    data class ShareModel(val imageUrl: String?)
}
