/*
 * Opens a full-screen viewer when the page reports a click on an image in its list. The
 * onImageClicked parameter is parsed into ImageModel. The optional preview callback fires, then
 * ViewerHelper shows the URLs from the clicked index, with placeholder passed to show. No reply is
 * returned to the page.
 */
package com.welmenia.media.style.webview.jsapi

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.widget.viewer.ViewerHelper

/**
 * H5中图文列表中的图片可点击，大图浏览预览
 **/
class ImagePreviewJsApi(
    val activity: FragmentActivity,
    private val placeholder: View
) : JsApi() {

    /**
     * Set through setOnImagePreviewCallback; if none is set, only the viewer opens.
     */
    private var onImagePreviewCallback: (() -> Unit)? = null

    fun setOnImagePreviewCallback(block: () -> Unit) {
        onImagePreviewCallback = block
    }

    data class ImageModel(
        val imageUrls: List<String>,
        val imageClickedIndex: Int
    )

    override fun method(): String {
        return "onImageClicked"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        jsCallParam?.paramStr?.let { paramStr ->
            val model = try {
                GsonBuilder().serializeNulls().create().fromJson(paramStr, ImageModel::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            // This fires whenever a parameter string is present, even if parsing failed, and
            // always before the viewer is shown.
            onImagePreviewCallback?.invoke()
            model?.let {
                // The index is passed unchecked: for example, 2 with three URLs opens the third
                // image.
                ViewerHelper.Builder().imageUrls2(it.imageUrls)
                    .build().show(activity, it.imageClickedIndex, placeholder)
            }
        }
    }

}
