/*
 * Shows a list of choices with a cancel button and reports which one the user tapped. The JSON
 * parameters are parsed into InnerParam and checked. A non-cancelable dialog is then built whose
 * item and cancel listeners each send a clickedButtonIndex reply.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class actionSheet extends JsApi {

    /**
     * Holds the parameters of the most recent call; each call overwrites it.
     */
    private InnerParam param = null;

    @Override
    public String method() {
        return actionSheet.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        InnerResult result = new InnerResult();

        // A null or empty buttons array or an empty cancelButton rejects the call; title may be
        // absent.
        if (null == param || null == param.buttons || param.buttons.length <= 0 || TextUtils.isEmpty(param.cancelButton)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            // The error reply still carries a serialized result, with clickedButtonIndex left at
            // its default 0; only ret 2 and errMsg tell it apart from a cancel.
            jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
            return;
        }

        try {
            final String[] menu = param.buttons;
            // setCancelable(false) blocks back-press dismissal, so the reply comes only from an
            // item or the cancel button.
            new AlertDialog.Builder(webView.getContext())
                    .setTitle(param.title).setItems(menu, (dialog, which) -> {
                        // Items are numbered from 1 so that 0 can mean cancel: with buttons
                        // ["A","B"], tapping "B" gives which 1 and clickedButtonIndex 2.
                        result.clickedButtonIndex = which + 1;
                        jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
                        dialog.dismiss();
                    }).
                    setCancelable(false).
                    setNegativeButton(param.cancelButton, (dialog, which) -> {
                        result.clickedButtonIndex = 0;
                        jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
                        dialog.dismiss();
                    }).show();
        } catch (Throwable ignored) {
            // Any failure while building or showing the dialog is reported with the same error as
            // bad parameters.
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.callback(webView, Utils.getGson().toJson(result));
        }
    }

    protected static class InnerParam {
        public String title;
        public String cancelButton;
        public String[] buttons;
    }

    protected static class InnerResult {
        public int clickedButtonIndex;
    }
}
