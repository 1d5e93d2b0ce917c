/*
 * Shows a toast with the title text from the parameters. The duration is first raised to at least
 * 2. Unparsable parameters set ret 2 and an error message instead. The callback is always invoked
 * with no data.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.widget.Toast;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;

public class showToast extends JsApi {
    @Override
    public String method() {
        return showToast.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        if (null == param) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        }else{
            // Values below 2, including a missing duration that parses as 0, are raised to 2; for
            // example 0.5 becomes 2.
            param.duration = Math.max(param.duration,2);
            // The duration is cast to int, so fractions are dropped: 3.7 becomes 3, giving 3000.
            Toast.makeText(webView.getContext(),param.title,((int)param.duration)*1000).show();
        }
        jsCallParam.mCallback.callback(webView, null);
    }

    protected static class InnerParam{
        public String title;
        public double duration;
    }
}
