/*
 * Shares one Gson instance that writes null fields as null. toJson returns null, not the text
 * null, for a null object.
 */
package com.welmenia.media.jsbridge.webkit.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class Utils {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Utils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        return null == obj ? null : GSON.toJson(obj);
    }
}
