/*
 * Base type for one native function that page JavaScript can call by name. A caller passes each
 * incoming call to accept(), which checks the parameter and compares names with method(). accept()
 * runs handle() only on a match.
 */
package com.welmenia.media.jsbridge.webkit;

import android.text.TextUtils;
import android.util.Log;

/**
 * js 调用原生
 */
public abstract class JsApi {
    /**
     * Returns false only when the call names a different function. It returns true after handling,
     * and also when the parameter is null or fails isValid(); in that case the call is logged and
     * dropped without reaching handle().
     */
    public boolean accept(DWebView webView, JsCallParam jsCallParam) {
        if (null == jsCallParam || !jsCallParam.isValid()) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】js call native param is not valid ");
            return true;
        }

        if (!TextUtils.equals(method(), jsCallParam.funcName)) {
            return false;
        }
        handle(webView, jsCallParam);
        return true;
    }

    /**
     * js call native name
     */
    public abstract String method();

    /**
     * native 处理逻辑
     *
     * @param jsCallParam
     */
    public abstract void handle(DWebView webView, JsCallParam jsCallParam);
}
