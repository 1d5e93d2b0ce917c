/*
 * Injects the bridge script each time a page in a DWebView finishes loading and leaves plain
 * WebViews alone. A subclass that overrides onPageFinished must call super to keep the bridge.
 */
package com.welmenia.media.jsbridge.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成后注入 JsBridge 脚本
 */
public class BaseWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof DWebView) {
            ((DWebView) view).injectBridge();
        }
    }
}
