/*
 * Shows a two-button confirmation dialog and reports the choice. Parameters are parsed and both
 * button labels must be non-empty. The non-cancelable dialog then replies with clickedButtonIndex
 * 1 for the OK button or 0 for the cancel button.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class confirm extends JsApi {
    @Override
    public String method() {
        return confirm.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);

        // Both okButton and cancelButton must be non-empty; title and message are optional.
        if (null == param || TextUtils.isEmpty(param.okButton) || TextUtils.isEmpty(param.cancelButton)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            // Bad parameters get ret 2 and an error message before the callback, with no data and
            // no dialog.
            jsCallParam.mCallback.callback(webView, null);
            return;
        }


        // One result object is shared by both listeners; only one of them runs per shown dialog,
        // so the shared value is never overwritten.
        InnerResult result = new InnerResult();

        new AlertDialog.Builder(webView.getContext())
                .setTitle(param.title)
                .setMessage(param.message)
                .setPositiveButton(param.okButton, (dialog, which) -> {
                    result.clickedButtonIndex = 1;
                    jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
                }).setNegativeButton(param.cancelButton, (dialog, which) -> {
                    result.clickedButtonIndex = 0;
                    jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
                }).setCancelable(false).show();
    }

    protected static class InnerParam {
        public String title;
        public String message;
        public String okButton;
        public String cancelButton;
    }

    protected static class InnerResult {
        public int clickedButtonIndex;
    }
}
