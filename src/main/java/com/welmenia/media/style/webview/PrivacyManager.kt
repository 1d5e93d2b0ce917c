/*
 * Sets up a WebView's settings and clients. setSettings turns off content provider access,
 * geolocation and universal access from file URLs, enables wide-viewport and overview layout, and
 * permits mixed http/https content. setClient replaces any existing clients and diverts PDF links
 * to an in-app document preview.
 */
package com.welmenia.media.style.webview

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase

/**
 *
 * 安全性相关处理
 *
 */
object PrivacyManager {


    fun setSettings(webView: WebView?) {
        val settings = webView?.settings
        //设置是否允许webview使用ContentProvider
        settings?.allowContentAccess = false
        settings?.allowContentAccess = false
        //设置是否自动调整大小，使很宽的图片或者一个装载着很多数据的table能适应屏幕宽度
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings?.loadWithOverviewMode = true
        //设置在UI计算之前，是否给它一个初始的屏幕宽度验
        settings?.useWideViewPort = true
        //禁用地理定位
        settings?.setGeolocationEnabled(false)
        //是否允许webview加载图片资源
        settings?.loadsImagesAutomatically = true
        //设置是否可以运行通过URL scheme访问到内容
        settings?.setAllowUniversalAccessFromFileURLs(false)

        // allow http https mix
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    /**
     * Both clients are replaced, so anything set earlier on this WebView is discarded.
     */
    fun setClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                val url = request.url.toString()
                // The link is intercepted only when its scheme prefix matches and isPdfIgnoreCase
                // is true. For example, an https PDF link opens the preview and returns true, so
                // the WebView does not load it, while an https HTML page returns false and loads
                // normally.
                val isIntercept = (url.startsWith("http") || url.startsWith("https")
                        || url.startsWith("ftp")) && url.isPdfIgnoreCase()
                if (isIntercept) {
                    // Posting defers the preview start to the view's UI queue instead of doing it
                    // inside the loading callback.
                    view.post {
                        startDocPreview {
                            this.withString("jumpUrl", url)
                        }
                    }
                }
                return isIntercept
            }
        }

        // A plain WebChromeClient keeps the default behaviour for dialogs and progress.
        webView.webChromeClient = object : WebChromeClient() {
        }
    }
}
