/*
 * Opens another app, preferring its launcher intent by package name and falling back to a VIEW
 * intent on url_android. result.url records which target was used. A launch failure sets ret 2 and
 * error -1 on the reply.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class openApp extends JsApi {
    @Override
    public String method() {
        return openApp.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);

        InnerResult result = new InnerResult();

        // Both fields are required even though only one of them may be used, depending on whether
        // the package resolves.
        if (null == param || TextUtils.isEmpty(param.url_android)||TextUtils.isEmpty(param.packageName_android)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {
            // 如果第三方应用已安装，则启动第三方应用

            Intent intent = webView.getContext().getPackageManager().getLaunchIntentForPackage(param.packageName_android);

            // url holds the package name when a launcher intent exists and is replaced with the
            // scheme URL when it does not.
            result.url = param.packageName_android;
            if (intent == null) {
                // 未安装，使用scheme启动
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param.url_android));

                result.url = param.url_android;
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the web view's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
                result = new InnerResult();
            }catch (Throwable e){
                // The failure can come from no app handling the fallback URL; error -1 and ret 2
                // mark it.
                jsCallParam.mCallback.ret = 2;
                result.error = -1;
            }

        }

        jsCallParam.mCallback.callback(webView, Utils.toJson(result));
    }

    protected static class InnerResult {
        public String url;
        public int error;
    }

    private static class InnerParam {
        public String packageName_android;
        public String url_android;
    }

}
