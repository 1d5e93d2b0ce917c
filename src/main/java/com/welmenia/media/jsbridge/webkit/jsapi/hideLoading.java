/*
 * Dismisses the loading dialog opened by an earlier showLoading call on the same web view. It
 * reaches that dialog through the showLoading instance that findJsApi returns, so both calls must
 * go to that one instance.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;

public class hideLoading extends JsApi {
    @Override
    public String method() {
        return hideLoading.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        showLoading load = (showLoading) webView.findJsApi(showLoading.class.getSimpleName());
        // Does nothing when no dialog was created yet or it is already hidden; a reply is sent
        // either way.
        if (null != load.loadingDialog && load.loadingDialog.isShowing()) {
            load.loadingDialog.dismiss();
        }
        jsCallParam.mCallback.callback(webView, null);
    }
}
