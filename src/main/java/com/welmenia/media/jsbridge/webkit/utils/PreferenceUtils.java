/*
 * Stores key/value pairs shared by pages in one private SharedPreferences file. The typed setter
 * or getter is chosen from the runtime class of the value or the default. Values written with put
 * should be read back with a default of the same type.
 */
package com.welmenia.media.jsbridge.webkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * H5 共享存储
 */
public final class PreferenceUtils {
    private static final String FILE_NAME = "jsbridge_shared_storage";

    private PreferenceUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // The application context means every caller gets the same file and no activity is held.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Everything else, including Double and null, is stored as text: a Double of 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously, but get sees the new value at once.
        editor.apply();
    }

    /** 返回与默认值同类型的值 */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // SharedPreferences throws ClassCastException when the stored type differs, for example
        // when a string key is read with an Integer default.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, including null, reads the key as a string, and a non-string default
        // is turned into text.
        return sp.getString(key, null == defaultValue ? null : String.valueOf(defaultValue));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
