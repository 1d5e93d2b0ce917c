/*
 * Reads a string from the app's preference storage under the key given by JavaScript. It replies
 * {"value": ...} on success. A missing or empty key1 replies with ret 2 and no data.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.PreferenceUtils;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getSharedStorage extends JsApi {
    @Override
    public String method() {
        return getSharedStorage.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        InnerResult result = null;
        if (null == param || TextUtils.isEmpty(param.key1)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        }else{
            result = new InnerResult();
            // "" is passed as the default to PreferenceUtils.get, and the result is cast to
            // String, so the stored value must be a string.
            result.value = (String)PreferenceUtils.get(webView.getContext(),param.key1,"");
        }

        // The callback is invoked on both paths; result is null only when the parameters were
        // rejected.
        jsCallParam.mCallback.callback(webView, null != result ? Utils.toJson(result) : null);
    }

    protected static class InnerParam {
        public String key1;
    }


    protected static class InnerResult {
        public String value;
    }
}
