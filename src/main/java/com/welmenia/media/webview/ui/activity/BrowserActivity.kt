/*
 * Shows a web page in a transparent-title-bar activity backed by a DWebView, with the progress bar
 * and web view handed to BaseWebActivity through the overridden properties. onCreate registers two
 * JS APIs, a page-back handler and a WeChat-pay bridge, then loads mJumpUrl. Pay results arriving
 * on the "wx_pay_js_resp" LiveEventBus channel are passed to that same WXPayJsApi instance, so the
 * page's pending pay call gets its reply.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityBrowserBinding
import com.welmenia.media.widget.WebProgress

class BrowserActivity : BaseWebActivity(R.layout.webview_activity_browser) {

    @JvmField
    var mJumpUrl: String? = null

    private val binding: WebviewActivityBrowserBinding by viewBinding()
    /**
     * The single instance is both registered with the web view and fed bus events; two separate
     * instances would lose the link.
     */
    private val mWXPayJsApi = WXPayJsApi()


    override val progressBar: WebProgress
        get() = binding.progressBar
    override val webView: DWebView
        get() = binding.webView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(null, false)

        binding.webView.addJsApi(onPageBack())
        binding.webView.addJsApi(mWXPayJsApi)

        // A null URL leaves the web view blank.
        mJumpUrl?.let {
            loadUrl(it)
        }

        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(this) {
                mWXPayJsApi.callback(it)
            }
    }


    /**
     * The JS-side method name is the class's simple name, "onPageBack", so renaming the class
     * changes what pages must call.
     */
    private inner class onPageBack(): JsApi() {
        override fun method() = onPageBack::class.java.simpleName

        override fun handle(webView: DWebView, jsCallParam: JsCallParam?) {
            onBack()
            // ret is set before callback so the reply carries 0; with a null jsCallParam the page
            // gets no reply.
            jsCallParam?.mCallback?.ret = 0
            jsCallParam?.mCallback?.callback(webView, null)
        }
    }
}
