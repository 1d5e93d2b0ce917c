/*
 * Base activity that wires a subclass-supplied WebView and optional progress bar to the primitive
 * clients, the shared settings and back handling. onCreate builds both clients before initViews,
 * which depends on them, and the chrome client also observes the activity lifecycle. Progress
 * reported by the chrome client drives the bar. Back presses go through isBack, which closes a
 * custom view before stepping back in page history.
 */
package com.welmenia.media.style.webview.base

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.PrimitiveWebChromeClient
import com.welmenia.media.style.webview.client.PrimitiveWebViewClient
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress

abstract class BasePrimitiveWebActivity : BaseActivity {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var mWebViewClient: PrimitiveWebViewClient? = null
    val webViewClient get() = mWebViewClient
    private var mWebChromeClient: PrimitiveWebChromeClient? = null
    val webChromeClient get() = mWebChromeClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497(this)
        mWebChromeClient = PrimitiveWebChromeClient(this).also {
            lifecycle.addObserver(it)
        }
        mWebViewClient = PrimitiveWebViewClient(this)
        // initViews dereferences webViewClient with !!, so the clients must exist first, and the
        // webView getter must already work once super.onCreate returns.
        initViews()
    }

    private fun initViews() {

        progressBar?.setColor(SkinTheme.colorPrimary())
        progressBar?.setVisibility(View.GONE)

        // Removes these named JavaScript interfaces so page scripts cannot reach objects under
        // those names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")

        WebSettingsUtils.setPrimitiveWebSettings(webView)
        webViewClient?.setWebProgress(progressBar)
        webView.webViewClient = webViewClient!!
        webChromeClient?.setWebView(webView)
        webChromeClient?.setProgressChanged { newProgress -> progressBar?.setWebProgress(newProgress) }
        webView.webChromeClient = webChromeClient
        WebSettingsUtils.addUserAgent(webView)
        addOnBackPressed(this) { isBack() }
    }

    abstract val webView: WebView

    abstract val progressBar: WebProgress?

    open fun loadUrl(url: String) {
        // Trailing whitespace is trimmed and the URL is otherwise loaded as given, so "a%20b "
        // loads "a%20b".
        webView.loadUrl(url.trimEnd())
        progressBar?.show()
    }

    /**
     *  如果有自定义视图，则关闭自定义视图
     *  如果网页可以后退，则后退
     */
    open fun isBack(): Boolean {
        // Returns true when the press was consumed here; a shown custom view is closed first, so
        // while one is open a back press never navigates page history.
        if (webChromeClient?.customView != null) {
            webChromeClient?.onHideCustomView()
            return true
        } else if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
