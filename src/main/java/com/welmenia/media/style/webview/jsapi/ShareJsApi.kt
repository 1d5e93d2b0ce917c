/*
 * Handles the web page's "onShare" bridge call. The JSON parameter is parsed into JsShareParam,
 * and its four fields are copied into a ShareModel that shareLink receives together with the
 * activity.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareLink

class ShareJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method() = "onShare"

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // With no parameter string, no share is started.
        val paramStr = jsCallParam?.paramStr ?: return
        val param = try {
            GsonBuilder().serializeNulls().create().fromJson(paramStr, JsShareParam::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON still starts a share, with all four values null.
            null
        }
        shareLink(activity,
            ShareModel(
                param?.shareUrl,
                param?.shareTitle,
                param?.shareImageUrl,
                param?.shareDescription
            )
        )
    }

    /**
     * The property names are the JSON keys Gson matches, and any key that is missing stays null.
     */
    data class JsShareParam(
        val shareTitle: String?,
        val shareImageUrl: String?,
        val shareDescription: String?,
        val shareUrl: String?
    )
}
