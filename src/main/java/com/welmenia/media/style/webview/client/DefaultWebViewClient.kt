/*
 * Acts as the WebViewClient for pages shown in a FragmentActivity. When a page finishes, it hides
 * the progress bar supplied through setWebProgress and loads the string from removeAutoplayAttr
 * into the view. Navigation is split by URL prefix: web PDFs open a document preview, and other
 * schemes go to ByWebTools' third-party app handlers. It also resets the initial scale after large
 * zoom jumps and leaves SSL error handling to ByWebTools.
 */
package com.welmenia.media.style.webview.client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.BaseWebViewClient
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.widget.WebProgress

class DefaultWebViewClient(val activity: FragmentActivity) : BaseWebViewClient() {

    private var mWebProgress: WebProgress? = null

    fun setWebProgress(webProgress: WebProgress?) {
        mWebProgress = webProgress
    }

    override fun onPageFinished(view: WebView, url: String) {
        // 关闭进度条
        if (!activity.isFinishing && mWebProgress != null) {
            mWebProgress?.hide()
        }
        super.onPageFinished(view, url)
        // 移除H5视频自动播放
        view.loadUrl(removeAutoplayAttr())
    }


    /**
     * 覆盖当前打开的web页面，当打开新页面时会调用此方法，不会再重新打开一个新的Activity或Dialog
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url: String = request.url.toString()
        // Any URL starting with "http" (which includes "https") or with "ftp" takes this branch,
        // and returning false lets the WebView load it itself.
        return if (url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp")) {
            // 跳转文档预览
            if (url.isPdfIgnoreCase()) {
                // The preview launch is posted to the view's queue, and returning true stops the
                // WebView from loading the PDF.
                view.post {
                    startDocPreview {
                        withString("jumpUrl", url)
                    }
                }
                true
            } else {
                false
            }
        } else {
            if (ByWebTools.handleSafetyThirdApp(activity, url)) {
                // 打开第三方安全应用，并且发送成功,拦截操作不给webView执行
                return true
            }
            // When the safety handler declines, this handler's result becomes the override
            // decision.
            ByWebTools.handleUnSafetyThirdApp(activity, url)
        }
    }

    /**
     * 页面的缩放比例
     */
    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // 缩放比例突然增大过多时重置初始缩放
        if (newScale - oldScale > 7f) {
            // For example, going from scale 1 to 9 is a jump of 8, which is above 7, so the
            // initial scale becomes (1 / 9 * 100).toInt() = 11.
            view?.setInitialScale((oldScale / newScale * 100).toInt())
        }
    }

    /**
     * 网站证书校验错误的相应处理、加载https时解决手机ssl证书的验证
     */
    override fun onReceivedSslError(
        view: WebView?,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?
    ) {
        // Whether to proceed or cancel is decided entirely by handleSslError, and the base class
        // is not called.
        ByWebTools.handleSslError(activity, sslErrorHandler, sslError)
    }
}
