/*
 * Hosts the native side of the bridge. Each instance registers with TMFWebManager to get a
 * container id, exposes a NativeBridge object to page script, and injects the script that defines
 * window.TMFJSBridge once a page finishes loading. Page calls arrive on NativeBridge.invoke and
 * are posted to the UI thread. There they are parsed into JsCallParam and routed by function name
 * to a registered JsApi. Error replies go back through CallbackH5, which calls callbackToJs.
 * destroy undoes every registration, and setLifecycleOwner can trigger destroy automatically.
 */
package com.welmenia.media.jsbridge.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welmenia.media.jsbridge.webkit.jsapi.actionSheet;
import com.welmenia.media.jsbridge.webkit.jsapi.alert;
import com.welmenia.media.jsbridge.webkit.jsapi.closeContainer;
import com.welmenia.media.jsbridge.webkit.jsapi.closeContainers;
import com.welmenia.media.jsbridge.webkit.jsapi.confirm;
import com.welmenia.media.jsbridge.webkit.jsapi.getBuild;
import com.welmenia.media.jsbridge.webkit.jsapi.getNetworkType;
import com.welmenia.media.jsbridge.webkit.jsapi.getSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.getVersion;
import com.welmenia.media.jsbridge.webkit.jsapi.hideLoading;
import com.welmenia.media.jsbridge.webkit.jsapi.isAppInstalled;
import com.welmenia.media.jsbridge.webkit.jsapi.openApp;
import com.welmenia.media.jsbridge.webkit.jsapi.removeSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.setSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.showLoading;
import com.welmenia.media.jsbridge.webkit.jsapi.showToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * JsBridge 容器：把注册的 JsApi 通过 JavascriptInterface 暴露给页面，处理结果以执行 JS 的方式回调页面
 */
public class DWebView extends WebView {

    /**
     * Keyed by JsApi.method(), so there is one handler per name.
     */
    private final Map<String, JsApi> jsApis = new HashMap<>();
    /**
     * Assigned once by TMFWebManager and written into the injected script, where the page reads it
     * as TMFJSBridge.containerId.
     */
    private final int containerId;
    private LifecycleOwner lifecycleOwner;

    /**
     * Mirrors the owner's resume, pause and destroy onto this WebView, so the WebView pauses,
     * resumes and is destroyed together with the owning screen.
     */
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DWebView.this.onResume();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DWebView.this.onPause();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            destroy();
        }
    };

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each instance gets a fresh id from a counter that starts at 1 and is never reused.
        containerId = TMFWebManager.getInstance().addWebView(this);
        // JavaScript must be enabled, or neither the injected script nor evaluateJavascript would
        // run.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), JsBridgeConfig.NATIVE_INTERFACE);
        // A BaseWebViewClient is installed by default because bridge injection happens in its
        // onPageFinished.
        setWebViewClient(new BaseWebViewClient());
        JsApi[] defaults = {new actionSheet(), new alert(), new closeContainer(), new closeContainers(),
                new confirm(), new getBuild(), new getNetworkType(), new getSharedStorage(), new getVersion(),
                new hideLoading(), new isAppInstalled(), new openApp(), new removeSharedStorage(),
                new setSharedStorage(), new showLoading(), new showToast()};
        // Defaults are registered first, so addJsApi calls made after construction replace any
        // default of the same name.
        for (JsApi api : defaults) {
            addJsApi(api);
        }
    }

    public int getContainerId() {
        return containerId;
    }

    /**
     * 注册 JsApi，同名的后注册者生效
     */
    public void addJsApi(JsApi jsApi) {
        // A null api is ignored.
        if (null != jsApi) {
            jsApis.put(jsApi.method(), jsApi);
        }
    }

    public JsApi findJsApi(String method) {
        return jsApis.get(method);
    }

    public void setBaseWebViewClient(BaseWebViewClient client) {
        // Null falls back to a fresh BaseWebViewClient, so the bridge keeps being injected.
        setWebViewClient(null != client ? client : new BaseWebViewClient());
    }

    public void setBaseWebChromeClient(BaseWebChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * WebView 跟随页面生命周期暂停、恢复与销毁
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The observer is removed from the old owner first, so one WebView is never driven by two
        // lifecycles. Passing null only detaches.
        if (null != lifecycleOwner) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (null != owner) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * 关闭指定 id 的容器所在页面
     */
    public void finishById(int id) {
        // Only the container whose id matches closes its screen. On any other view this call does
        // nothing.
        if (id != containerId) {
            return;
        }
        Context context = getContext();
        // A view's context can be a wrapper around the activity, such as a theme wrapper, so
        // wrappers are unwrapped until an Activity appears. If none is found, nothing is finished.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    void injectBridge() {
        // Locale.US keeps %d in ASCII digits, so the script stays valid JavaScript under any
        // device locale.
        evaluate(String.format(Locale.US, JsBridgeConfig.BRIDGE_JS, containerId));
    }

    void callbackToJs(String message) {
        // message is inserted raw as a JavaScript object literal, so it must be JSON object text,
        // as CallbackH5 produces.
        evaluate(String.format(JsBridgeConfig.CALLBACK_JS, message));
    }

    private void evaluate(String script) {
        // evaluateJavascript has to run on the UI thread, so calls from other threads are posted
        // to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    private void dispatch(String message) {
        JsCallParam param = JsCallParam.parse(message);
        // Messages that fail to parse, or that have no function name, are only logged, and the
        // page gets no reply.
        if (null == param || !param.isValid()) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】invalid message: " + message);
            return;
        }
        JsApi api = jsApis.get(param.funcName);
        try {
            // When accept returns true, the api owns the reply. A false result, or no api at all,
            // falls through to a not-found error.
            if (null != api && api.accept(this, param)) {
                return;
            }
            param.mCallback.ret = JsBridgeConfig.RET_NOT_FOUND;
            param.mCallback.errMsg = "tmdbridge:" + param.funcName + " not found";
        } catch (Throwable throwable) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】" + param.funcName + " failed", throwable);
            // A throwing api is reported with ret 2 and the exception message, or the text null
            // when the exception has no message.
            param.mCallback.ret = 2;
            param.mCallback.errMsg = String.valueOf(throwable.getMessage());
        }
        // Error replies carry no data.
        param.mCallback.callback(this, null);
    }

    @Override
    public void destroy() {
        // Detaching the lifecycle first stops a later onDestroy from calling destroy again on a
        // dead view.
        setLifecycleOwner(null);
        // After this, TMFWebManager.getWebViews no longer returns this view.
        TMFWebManager.getInstance().removeWebView(this);
        jsApis.clear();
        removeJavascriptInterface(JsBridgeConfig.NATIVE_INTERFACE);
        super.destroy();
    }

    private final class NativeBridge {
        @JavascriptInterface
        public void invoke(String message) {
            // JavascriptInterface methods run on a WebView background thread, so the work is
            // posted to this view's UI thread. Both the JsApi and the reply run there.
            post(() -> dispatch(message));
        }
    }
}
