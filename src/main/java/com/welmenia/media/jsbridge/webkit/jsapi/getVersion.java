/*
 * Replies with the app's versionName, read from PackageManager for its own package. A lookup
 * failure sets ret 2 and the exception message on the callback. Unlike getBuild, a result object
 * is always serialized and sent, with version left unset when the lookup fails or the name is
 * empty.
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

public class getVersion extends JsApi {
    @Override
    public String method() {
        return getVersion.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        String versionCode = null;
        try {
            Context context = webView.getContext().getApplicationContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionName is the human-readable version string, such as "1.2.0", not the numeric
            // code that getBuild reports.
            versionCode = info.versionName;
        } catch (Throwable throwable) {
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.errMsg = throwable.getMessage();
        }

        ResultData result = new ResultData();
        // An empty or missing versionName leaves version unset rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(versionCode)) {
            result = new ResultData();
            result.version = versionCode;
        }

        jsCallParam.mCallback.callback(webView, Utils.toJson(result));
    }

    protected static class ResultData {
        public String version;
    }
}
