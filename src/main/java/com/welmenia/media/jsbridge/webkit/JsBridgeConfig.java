/*
 * Holds everything both sides of the bridge must agree on: the native object name, the JSON keys
 * of a call, the reply codes and two script templates that DWebView fills in.
 */
package com.welmenia.media.jsbridge.webkit;

/**
 * JsBridge 协议常量
 * 页面调用: window.TMFJSBridge.invoke(funcName, params, callback)
 * 原生回调: window.TMFJSBridge._handleMessageFromNative({callbackId, ret, errMsg, data})
 */
public final class JsBridgeConfig {
    public static final String TAG = "TMFJsBridge";

    /** 注入 WebView 的原生对象名 */
    public static final String NATIVE_INTERFACE = "__TMFNative__";

    /**
     * These are the keys of the message that the injected script builds in invoke and that
     * JsCallParam.parse reads.
     */
    public static final String KEY_FUNC = "func";
    public static final String KEY_PARAM = "param";
    public static final String KEY_CALLBACK_ID = "callbackId";

    /**
     * A new CallbackH5 starts at RET_SUCCESS, and dispatch sets RET_NOT_FOUND when no api accepts
     * the call.
     */
    public static final int RET_SUCCESS = 0;
    public static final int RET_NOT_FOUND = 1;

    /** 页面加载完成后注入的桥接脚本，%d 为容器 id */
    static final String BRIDGE_JS = "(function(){if(window.TMFJSBridge)return;var cbs={},seq=0;"
            + "window.TMFJSBridge={containerId:%d,"
            + "invoke:function(f,p,cb){var id='cb_'+(++seq);if(typeof cb==='function')cbs[id]=cb;"
            + "window." + NATIVE_INTERFACE + ".invoke(JSON.stringify({func:f,param:p||{},callbackId:id}));},"
            + "_handleMessageFromNative:function(m){var cb=cbs[m.callbackId];if(cb)cb(m);}};"
            + "var e=document.createEvent('Events');e.initEvent('TMFJSBridgeReady',true,true);document.dispatchEvent(e);})()";

    /** 回调脚本，%s 为回调消息 JSON */
    static final String CALLBACK_JS = "window.TMFJSBridge&&window.TMFJSBridge._handleMessageFromNative(%s)";

    private JsBridgeConfig() {
    }
}
