/*
 * Converts a string extra from an Activity's intent or a Fragment's arguments into the type named
 * by type, parsing any other class name as JSON with Gson. A null return leaves the field to the
 * default parser. String fields, missing keys, non-string extras, unknown classes and unparsable
 * values all return null.
 */
package com.welmenia.media.style.router

import android.app.Activity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

/**
 * 路由参数以字符串传入（如外链、推送）而字段不是字符串时，把字符串转成字段类型；
 * 对象类型按 JSON 解析。其他情况交给默认解析器。
 */
class CustomAutowiredParser : AutowiredParser {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T> parse(type: String?, target: Any?, item: AutowiredItem?): T? {
        val key = item?.key ?: return null
        val extras = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return null
        val value = extras.get(key) as? String ?: return null
        // Example: "1" or "TRUE" gives true for a boolean field, while "yes" gives false rather
        // than null.
        val result: Any? = when (type) {
            null, "java.lang.String", "java.lang.CharSequence" -> null
            "int", "java.lang.Integer" -> value.toIntOrNull()
            "long", "java.lang.Long" -> value.toLongOrNull()
            "float", "java.lang.Float" -> value.toFloatOrNull()
            "double", "java.lang.Double" -> value.toDoubleOrNull()
            "boolean", "java.lang.Boolean" -> value == "1" || value.equals("true", true)
            else -> runCatching { GsonUtils.fromJson(value, Class.forName(type)) }.getOrNull()
        }
        return result as T?
    }
}
