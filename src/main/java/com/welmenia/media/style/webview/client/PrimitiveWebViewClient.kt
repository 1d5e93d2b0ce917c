/*
 * Navigation and display client for a plain WebView tied to a FragmentActivity. Web links load in
 * place unless they point at a PDF, which opens a document preview instead. Other schemes go to
 * handleSafetyThirdApp and then, if declined, to handleUnSafetyThirdApp. When a page finishes, the
 * WebProgress set through setWebProgress is hidden, and SSL errors are handed to ByWebTools.
 */
package com.welmenia.media.style.webview.client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.widget.WebProgress

class PrimitiveWebViewClient(val activity: FragmentActivity) : WebViewClient() {
  private var webProgress: WebProgress? = null

  fun setWebProgress(webProgress: WebProgress?) {
    this.webProgress = webProgress
  }

  override fun onPageFinished(view: WebView, url: String) {
    if (!activity.isFinishing) {
      webProgress?.hide()
    }
    super.onPageFinished(view, url)
    view.loadUrl(removeAutoplayAttr())
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val url = request.url.toString()
    if (url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp")) {
      // PDF links return true after posting the preview, so the web view does not load them. Other
      // web links return false and load in place.
      if (url.isPdfIgnoreCase()) {
        view.post { startDocPreview { withString("jumpUrl", url) } }
      } else
        return false
    } else if (!ByWebTools.handleSafetyThirdApp(activity, url))
      return ByWebTools.handleUnSafetyThirdApp(activity, url)

    return true
  }

  override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
    super.onScaleChanged(view, oldScale, newScale)
    // A jump in scale larger than 7 resets the initial scale. For example, going from 1.0 to 9.0
    // sets it to (1.0 / 9.0 * 100).toInt() = 11.
    if (newScale - oldScale > 7.0f) {
      view ?: return
      val mi = (oldScale / newScale * 100).toInt()
      view.setInitialScale(mi)
    }
  }

  override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
    ByWebTools.handleSslError(activity, sslErrorHandler, sslError)
  }
}
