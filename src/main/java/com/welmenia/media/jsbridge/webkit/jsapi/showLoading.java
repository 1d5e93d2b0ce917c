/*
 * Opens a loading dialog built from the R.layout.loading layout and keeps it in a public field.
 * hideLoading later dismisses it through that field. The reply is sent right away without waiting
 * for the dialog to close.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.R;

public class showLoading  extends JsApi {

    /**
     * Each call replaces this with a new dialog; hideLoading reads it to dismiss the current one.
     */
    public AlertDialog loadingDialog;
    @Override
    public String method() {
        return showLoading.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        loadingDialog = new AlertDialog.Builder(webView.getContext()).create();
        // A ColorDrawable with no color is transparent, which removes the default dialog frame
        // around the custom layout.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The content view is set after show() so the layout replaces the content that AlertDialog
        // installs while showing.
        loadingDialog.setContentView(R.layout.loading);
        loadingDialog.setCanceledOnTouchOutside(true);

        jsCallParam.mCallback.callback(webView, null);
    }
}
