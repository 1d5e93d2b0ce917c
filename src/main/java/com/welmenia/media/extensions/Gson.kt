/*
 * Converts objects and lists to and from JSON with a new Gson per call that writes null fields,
 * after the caller's builder block has adjusted the GsonBuilder. Malformed input that Gson reports
 * as JsonSyntaxException gives null instead of an exception. jsonOf builds a flat object with
 * org.json instead.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serializes with the static reified type T, so the fields written are those Gson sees on T.
 */
inline fun <reified T : Any> T.toJson(builder: GsonBuilder.() -> Unit = {}): String =
    GsonBuilder().serializeNulls().apply(builder).create()
        .toJson(this, T::class.java)

inline fun <reified T : Any> String.fromJson(
    builder: GsonBuilder.() -> Unit = {}
): T? = try {
    GsonBuilder().serializeNulls().apply(builder).create().fromJson(this, T::class.java)
} catch (e: JsonSyntaxException) {
    null
}

inline fun <reified T> List<T>.toListJson(
    builder: GsonBuilder.() -> Unit = {}
): String = GsonBuilder().serializeNulls().apply(builder).create()
    .toJson(this, GsonUtils.getListType(T::class.java))

/**
 * getListType keeps the element type past erasure, so a JSON array of User objects comes back as
 * List<User>.
 */
inline fun <reified T> String.fromListJson(
    builder: GsonBuilder.() -> Unit = {}
): List<T>? = try {
    GsonBuilder().serializeNulls().apply(builder).create()
        .fromJson(this, GsonUtils.getListType(T::class.java))
} catch (e: JsonSyntaxException) {
    null
}

@Suppress("NULL_FOR_NONNULL_TYPE")
@Throws(JSONException::class)
fun jsonOf(vararg attrs: Pair<String, Any?>): String = JSONObject().apply {
    for ((k, v) in attrs)
        // Collections become JSONArray; other values go to put as they are, so maps and arrays are
        // not converted.
        put(k, if (v is Collection<*>) JSONArray(v) else v)
}.toString()
