/*
 * Tells JavaScript whether a package is installed by scanning PackageManager's installed-package
 * list for an exact name match. Parsed parameters are kept in the mParams field. The reply always
 * has url and installed; when packageName_android is missing, url stays null, installed stays
 * false, and ret 2 is set.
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

import java.util.List;

public class isAppInstalled extends JsApi {
    @Override
    public String method() {
        return isAppInstalled.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        mParams = JsCallParam.fromJson(jsCallParam.paramStr, innerParam.class);

        resultData result = new resultData();

        // With bad parameters the reply is still the serialized result, with url null and
        // installed false.
        if (null == mParams || TextUtils.isEmpty(mParams.packageName_android)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        }else{

            // url echoes the package name that was asked about, for example
            // {"url":"com.example.app","installed":true}.
            result.url = mParams.packageName_android;
            result.installed = isAppInstall(webView.getContext(),mParams.packageName_android);
        }

        jsCallParam.mCallback.callback(webView, Utils.toJson(result));

    }

    /**
     * Overwritten on every call; it holds only the latest call's parameters.
     */
    protected innerParam mParams;

    /**
     * Linear scan compares names exactly, case included; on newer Android versions only packages
     * visible to this app appear in the list.
     */
    private boolean isAppInstall(Context context, String targetPackage){
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if(null == pkgList)
            return false;
        for(PackageInfo pi : pkgList){
            // Null entries are skipped instead of stopping the scan.
            if(null == pi) continue;
            if(TextUtils.equals(targetPackage, pi.packageName))
                return true;
        }
        return false;
    }

    protected static class resultData{
        public String url;
        public boolean installed;
    }

    protected static class innerParam{
        public String packageName_android;
    }
}
