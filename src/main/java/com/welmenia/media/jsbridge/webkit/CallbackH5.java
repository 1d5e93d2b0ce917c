/*
 * Builds the reply that a native handler sends back for a page call and pushes it through
 * DWebView.callbackToJs. The callbackId echoes the id the page script generated, so the page can
 * match the reply to its stored function. Set ret and errMsg before calling callback.
 */
package com.welmenia.media.jsbridge.webkit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

/**
 * 原生处理结果回传 H5；ret 为 0 表示成功，errMsg 为失败原因
 */
public class CallbackH5 {
    public final String callbackId;
    public int ret = JsBridgeConfig.RET_SUCCESS;
    public String errMsg;

    public CallbackH5(String callbackId) {
        this.callbackId = callbackId;
    }

    /**
     * @param data 结果 JSON，可为空
     */
    public void callback(DWebView webView, String data) {
        // With no WebView, the reply is dropped silently.
        if (null == webView) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty(JsBridgeConfig.KEY_CALLBACK_ID, callbackId);
        message.addProperty("ret", ret);
        message.addProperty("errMsg", errMsg);
        if (null != data) {
            // Text that parses as JSON, such as {"ok":true}, is embedded as a JSON value. Anything
            // that fails to parse is sent as a JSON string instead.
            try {
                message.add("data", JsonParser.parseString(data));
            } catch (Exception e) {
                message.addProperty("data", data);
            }
        }
        // The Gson from Utils writes nulls, so a null errMsg still reaches the page as
        // errMsg:null.
        webView.callbackToJs(Utils.getGson().toJson(message));
    }
}
