/*
 * Replies with the app's numeric versionCode as a string, read from PackageManager for the app's
 * own package name. On lookup failure the callback gets ret 2, the exception message, and no data.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getBuild extends JsApi {
    @Override
    public String method() {
        return getBuild.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {
        String buildStr = null;
        try {
            // The application context is used only to query this app's own package info.
            Context context = webView.getContext().getApplicationContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // A versionCode of 42 produces the reply {"build":"42"}.
            buildStr = String.valueOf(info.versionCode);
        } catch (Throwable throwable) {
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.errMsg = throwable.getMessage();
        }


        ResultData data = null;
        // data stays null when the lookup threw, which makes the reply carry no payload.
        if (!TextUtils.isEmpty(buildStr)) {
            data = new ResultData();
            data.build = buildStr;
        }

        jsCallParam.mCallback.callback(webView, null != data ? Utils.toJson(data) : null);
    }

    protected static class ResultData {
        public String build;
    }


}
