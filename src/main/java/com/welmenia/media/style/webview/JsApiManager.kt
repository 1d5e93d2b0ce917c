/*
 * Registers a fixed set of JavaScript API objects on a DWebView so page scripts can call into the
 * app. APIs that need UI or navigation get the activity, and the rest are built without arguments.
 * A null webView makes every call a no-op.
 */
package com.welmenia.media.style.webview

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.webview.jsapi.AppRouteJsApi
import com.welmenia.media.style.webview.jsapi.GetKJSCTid
import com.welmenia.media.style.webview.jsapi.GetRegistrationIdJsApi
import com.welmenia.media.style.webview.jsapi.GetTenantJsApi
import com.welmenia.media.style.webview.jsapi.GetUserTokenJsApi
import com.welmenia.media.style.webview.jsapi.LoginJsApi
import com.welmenia.media.style.webview.jsapi.ShareInvitationJsApi
import com.welmenia.media.style.webview.jsapi.ShareJsApi
import com.welmenia.media.style.webview.jsapi.SharePosterJsApi

/**
 *
 * JSBridge工具类
 *
 */
object JsApiManager {


    /**
     * Call this before the page's scripts use the bridge, because an API added later is not there
     * for calls already made.
     */
    fun addJsApis(activity: FragmentActivity, webView: DWebView?) {
        webView?.addJsApi(ShareJsApi(activity))
        webView?.addJsApi(SharePosterJsApi(activity))
        webView?.addJsApi(LoginJsApi(activity))
        webView?.addJsApi(ShareInvitationJsApi(activity))
        webView?.addJsApi(AppRouteJsApi(activity))
        webView?.addJsApi(GetRegistrationIdJsApi(activity))
        webView?.addJsApi(GetTenantJsApi())
        webView?.addJsApi(GetUserTokenJsApi())
        webView?.addJsApi(GetKJSCTid())
    }
}
