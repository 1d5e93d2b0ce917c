/*
 * Turns the JSON text sent by the page into a function name, a raw parameter string and a
 * CallbackH5 bound to the page's callback id. fromJson lets handlers decode that parameter string
 * into their own types.
 */
package com.welmenia.media.jsbridge.webkit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

/**
 * H5 调用原生的参数: {"func": 方法名, "param": {...}, "callbackId": 回调 id}
 */
public class JsCallParam {
    public String funcName;
    /**
     * Kept as text so that each handler decodes it into its own type with fromJson.
     */
    public String paramStr;
    public CallbackH5 mCallback;

    public boolean isValid() {
        // Rejects calls that have no function name. dispatch also needs a callback object to
        // report errors through.
        return !TextUtils.isEmpty(funcName) && null != mCallback;
    }

    /**
     * 解析 H5 发来的消息，格式错误时返回 null
     */
    public static JsCallParam parse(String message) {
        try {
            // A message that is not a JSON object fails getAsJsonObject and ends in the catch
            // below.
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            JsCallParam param = new JsCallParam();
            param.funcName = stringOf(json.get(JsBridgeConfig.KEY_FUNC));
            JsonElement p = json.get(JsBridgeConfig.KEY_PARAM);
            // Strings and numbers come through as bare text, objects and arrays as JSON text. For
            // example, {"func":"demo","param":{"a":1},"callbackId":"cb_3"} yields funcName demo
            // and paramStr {"a":1}.
            param.paramStr = null == p || p.isJsonNull() ? null : (p.isJsonPrimitive() ? p.getAsString() : p.toString());
            param.mCallback = new CallbackH5(stringOf(json.get(JsBridgeConfig.KEY_CALLBACK_ID)));
            return param;
        } catch (Exception e) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】parse message error: " + message, e);
            return null;
        }
    }

    private static String stringOf(JsonElement element) {
        // getAsString throws for objects and arrays, so a func or callbackId of either kind makes
        // parse return null.
        return null == element || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * 把参数 JSON 转为对象，失败返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty text yields null without logging. Malformed JSON yields null after being
        // logged.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return Utils.getGson().fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】param json error: " + json, e);
            return null;
        }
    }
}
