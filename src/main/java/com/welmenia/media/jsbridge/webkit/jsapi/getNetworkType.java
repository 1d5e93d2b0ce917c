/*
 * Reports the current connection as "cellular", "wifi" or "none" by reading the active network
 * from ConnectivityManager. handle() wraps that label in InnerResult and sends it as JSON. Every
 * call gets a reply; there is no error path.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getNetworkType extends JsApi {
    @Override
    public String method() {
        return getNetworkType.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerResult result = new InnerResult();
        result.networkType = getNetWorkConnectionType(webView.getContext());

        jsCallParam.mCallback.callback(webView, Utils.toJson(result));
    }


    /**
     * getActiveNetworkInfo() returns null when no network is active, which falls through to
     * "none".
     */
    public String getNetWorkConnectionType(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (null != info) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return "cellular";
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";
                // Any other active type, such as ethernet or VPN, is also reported as "none", so
                // "none" does not always mean offline.
                default:
                    return "none";
            }
        }
        return "none";
    }

    protected static class InnerResult {
        public String networkType;
    }
}
