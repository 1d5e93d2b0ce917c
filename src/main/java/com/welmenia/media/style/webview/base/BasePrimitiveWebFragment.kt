/*
 * Fragment counterpart of the activity base. init builds both clients from the host activity, and
 * the WebView wiring waits until lazyInit calls initViews. Back presses are reported through
 * onBackClick rather than registered here.
 */
package com.welmenia.media.style.webview.base

import android.view.View
import android.webkit.WebView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.PrimitiveWebChromeClient
import com.welmenia.media.style.webview.client.PrimitiveWebViewClient
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress

abstract class BasePrimitiveWebFragment : BaseLazyFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var mWebViewClient: PrimitiveWebViewClient? = null
    val webViewClient get() = mWebViewClient
    private var mWebChromeClient: PrimitiveWebChromeClient? = null
    val webChromeClient get() = mWebChromeClient

    override fun init() {
        // requireActivity throws if the fragment is not attached, so init must run while it is
        // attached.
        mWebViewClient = PrimitiveWebViewClient(requireActivity())
        mWebChromeClient = PrimitiveWebChromeClient(requireActivity()).also {
            // The chrome client observes the fragment's lifecycle, not its view's.
            lifecycle.addObserver(it)
        }

    }

    override fun lazyInit() {
        initViews()
    }

    /**
     * Public, but it dereferences webViewClient with !!, so calling it before init has created the
     * clients throws.
     */
    fun initViews() {

        progressBar?.setColor(SkinTheme.colorPrimary())
        progressBar?.setVisibility(View.GONE)

        // Strips these named JavaScript interfaces so page scripts cannot call objects under those
        // names.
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
    }

    abstract val webView: WebView

    abstract val progressBar: WebProgress?

    open fun loadUrl(url: String) {
        // Trailing whitespace is trimmed; the URL is otherwise loaded as given, so "x%2Fy "
        // loads "x%2Fy".
        webView.loadUrl(url.trimEnd())
        progressBar?.show()
    }

    override fun onBackClick(): Boolean {
        // Inverts isBack: false when the fragment consumed the press by closing a custom view or
        // going back, true when the page had nothing to undo.
        return !isBack()
    }

    /**
     *  如果有自定义视图，则关闭自定义视图
     *  如果网页可以后退，则后退
     */
    open fun isBack(): Boolean {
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
