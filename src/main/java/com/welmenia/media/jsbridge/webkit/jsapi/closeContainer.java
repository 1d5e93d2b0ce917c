/*
 * Closes the screen hosting the calling web view when its context is an Activity. The callback is
 * invoked in every case, even when nothing was finished or finishing threw.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.app.Activity;
import android.content.Context;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;

public class closeContainer extends JsApi {
    @Override
    public String method() {
        return closeContainer.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        try {
            Context context = webView.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        jsCallParam.mCallback.callback(webView, null);
    }
}
