/*
 * Closes the web views whose integer ids are listed in the parameters, looking each id up in the
 * shared TMFWebManager registry. Each found view is first removed from the registry and then told
 * to finish by its id. The caller always gets one reply with no data, whether or not any ids were
 * given or found.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.util.SparseArray;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.TMFWebManager;

public class closeContainers extends JsApi {
    @Override
    public String method() {
        return closeContainers.class.getSimpleName();
    }

    @Override
    public void handle(DWebView webView, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        SparseArray<DWebView> webViews = TMFWebManager.getInstance().getWebViews();

        // A missing or empty containerIds array skips straight to the reply.
        if (null != param && null != param.containerIds && param.containerIds.length > 0) {
            for (int i = 0; i < param.containerIds.length; i++) {
                try {
                    // SparseArray.get returns null for an id that is not registered, so unknown
                    // ids are skipped.
                    DWebView dWebView = webViews.get(param.containerIds[i]);
                    if (null != dWebView) {
                        TMFWebManager.getInstance().removeWebView(dWebView);
                        dWebView.finishById(param.containerIds[i]);
                    }
                } catch (Throwable throwable) {
                    // Failures are caught per id, so one bad container does not stop the rest of
                    // the list.
                    throwable.printStackTrace();
                }
            }
        }

        jsCallParam.mCallback.callback(webView, null);
    }

    public static class InnerParam {
        public int[] containerIds;
    }
}
