/*
 * Applies WebView settings in fixed bundles: a general set, a font-size set that also turns
 * caching off, a user-agent suffix and the full set used by the primitive web screens. Each method
 * takes a nullable WebView or WebSettings and skips its settings changes when that is null.
 */
package com.welmenia.media.style.webview

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils

object WebSettingsUtils {
    fun applySettings(webView: WebView?): WebSettings? {
        val webSettings = webView?.settings?.apply {
            // File and content URL access are enabled only in debug builds.
            setAllowFileAccess(AppUtils.isAppDebug())
            setAllowContentAccess(AppUtils.isAppDebug())
            builtInZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            savePassword = false
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        return webSettings
    }

    fun applyFontSizeSettings(settings: WebSettings?, fontSize: Int) {
        settings?.run {
            cacheMode = WebSettings.LOAD_NO_CACHE
            setAppCacheEnabled(false)
            // textZoom is a percentage, so fontSize 100 keeps the default text size and 120 draws
            // text 20% larger.
            textZoom = fontSize
        }
    }

    fun addUserAgent(webView: WebView?) {
        webView?.settings?.apply {
            // Each call appends the suffix again, so calling it twice on one WebView adds it
            // twice.
            userAgentString = "${userAgentString} sctv_district_2.0"
        }
    }


    fun setPrimitiveWebSettings(webView: WebView?) {
        val settings = webView?.settings
        settings?.apply {
            domStorageEnabled = true
            setAppCacheEnabled(false)
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true

            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Lets pages in this WebView set and send third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        settings?.apply {
            setAllowFileAccess(AppUtils.isAppDebug())
            setAllowContentAccess(AppUtils.isAppDebug())
            builtInZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            setSavePassword(false)
        }
    }
}
