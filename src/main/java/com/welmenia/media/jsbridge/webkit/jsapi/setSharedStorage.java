/*
 * Stores a string value under a key in the app's preference storage through PreferenceUtils.put.
 * Both key1 and value1 must be non-empty, so an empty string can never be stored;
 * removeSharedStorage is the way to clear a key. The reply carries no data on either path.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.PreferenceUtils;

public class setSharedStorage extends JsApi {

    @Override
    public String method() {
        return setSharedStorage.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        // A rejected call stores nothing, and the caller can tell only from ret 2 and errMsg.
        if (null == param
                || TextUtils.isEmpty(param.key1)
                || TextUtils.isEmpty(param.value1)) {

            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;


        }else{
            PreferenceUtils.put(webView.getContext(),param.key1,param.value1);
        }

        jsCallParam.mCallback.callback(webView, null);
    }

    protected static class InnerParam{
        public String key1;
        public String value1;
    }

}
