/*
 * Drives the page lifecycle of a DWebView. After each page finishes it loads the string returned
 * by removeAutoplayAttr(). On every resource load it loads the string returned by getBodyHeight()
 * and runs the font bridge again. Fonts are served through FontTypefaceUtils before normal request
 * handling. Navigation never stays in this view: http and ftp links open in a new web activity,
 * and any other scheme goes to ByWebTools.
 */
package com.welmenia.media.style.webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.welmenia.media.jsbridge.webkit.BaseWebViewClient
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.extensions.getBodyHeight
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.utils.FontTypefaceUtils

class NewsWebViewClient(private val dWebView: DWebView) : BaseWebViewClient() {
  private var onPageFinished: ((webView: WebView?, url: String?) -> Unit)? = null

  /**
   * Optional listener that runs after the base class's page-finished handling. The default
   * argument installs a no-op.
   */
  fun setOnPageFinished(onPageFinished: (webView: WebView?, url: String?) -> Unit = { _, _ -> }) {
    this.onPageFinished = onPageFinished
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    dWebView.loadUrl(removeAutoplayAttr())
    super.onPageFinished(view, url)
    onPageFinished?.invoke(view, url)
  }

  override fun onLoadResource(webView: WebView?, url: String?) {
    dWebView.loadUrl(getBodyHeight())
    FontTypefaceUtils.fontJsBridge(dWebView)
    super.onLoadResource(webView, url)
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val context = dWebView.context
    val url = request.url.toString()
    if (url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp")) {
      // Starting the activity is posted to the view's thread rather than run inside the callback.
      view.post {
        startCommonWebActivity(url)
      }
    } else
      ByWebTools.handleSafetyThirdApp(context, url)
    // Every URL returns true, including http ones, so this web view always stays on its current
    // page. The result of handleSafetyThirdApp is ignored.
    return true
  }

  override fun shouldInterceptRequest(webView: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
    val response = FontTypefaceUtils.createFontWebResourceResponse(webView, webResourceRequest)
    // A non-null response from the font helper answers the request directly. Null falls through to
    // the base client.
    if (response != null) {
      return response
    }

    return super.shouldInterceptRequest(webView, webResourceRequest)
  }
}
