/*
 * Forwards page console output to the log under the bridge tag, and keeps the hosting activity for
 * subclasses to use.
 */
package com.welmenia.media.jsbridge.webkit;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

/**
 * DWebView 的 WebChromeClient 基类，持有宿主页面
 */
public class BaseWebChromeClient extends WebChromeClient {
    protected final FragmentActivity mActivity;

    public BaseWebChromeClient(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true tells WebView the message has been handled here, with its source and line
        // attached.
        Log.d(JsBridgeConfig.TAG, consoleMessage.message() + " -- " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());
        return true;
    }
}
