/*
 * Holds string helpers: resource lookup through StringUtils, a narrow URL escape, trimming from
 * the end, URL and ellipsis helpers, millisecond clock formatting, and a joinToString-like builder
 * whose transform gets a 1-based index.
 */
package com.welmenia.media.extensions

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import kotlin.math.roundToInt

/**
 * 查找给定资源id对应的字符串
 */
fun @receiver:StringRes Int.toText(): String = StringUtils.getString(this)
/**
 * A distinct JVM name keeps this from clashing with the static signature of the Int extension.
 */
@JvmName("toTextOf")
fun toText(@StringRes id: Int): String = id.toText()

/**
 * 转URL编码
 */
fun String.urlEncode(): String {
    // Only spaces and plus signs are escaped; other reserved characters pass through unchanged.
    return this.replace(" ", "%20").replace("+", "%2B")
}

/**
 * 删除末尾字符串
 */
fun String.dropLastWhileCompat(predicate: (Char) -> Boolean): String {
    // Scans from the end to the first char that fails predicate and keeps up to it, so "ab  " with
    // isWhitespace gives "ab". If every char matches, the result is "".
    for (index in lastIndex downTo 0) {
        if (!predicate(get(index))) {
            return substring(0, index + 1)
        }
    }
    return ""
}

/**
 * 是否Url地址
 */
fun String?.isUrl(): Boolean {
    return try {
        !isNullOrEmpty() && (startsWith("http") || startsWith("https"))
    } catch (e: NullPointerException) {
        false
    }
}

/**
 * 根据长度获取字符串的前x位字母
 */
fun String?.substringEllipsizeEnd(length: Int): String? {
    // Null or empty input is returned as is.
    if (isNullOrEmpty()) {
        return this
    }
    // "abcdef" with length 3 gives "abc…"; the ellipsis is added beyond length.
    return if (this.length > length) {
        substring(0, length) + "…"
    } else
        this;
}

/**
 * 将ms转为时分秒格式
 */
fun Long.formatTimeString(): String {
    // 3,725,000 ms gives hour 1, minute 2, second 5, so "1:02:05". Under an hour the hour part is
    // left out, so 65,000 gives "01:05". Hours are not zero-padded.
    val hour: Int = (this / (60 * 60 * 1000)).toInt()
    val minute: Int = ((this % (60 * 60 * 1000)) / (1000 * 60)).toInt()
                          .toFloat().roundToInt()
    val second: Long = (((this % (60 * 60 * 1000)) % (1000 * 60)) / 1000).toInt()
                          .toFloat().roundToInt().toLong()
    var timeStr = ""
    if (hour > 0) {
        timeStr += "$hour:"
    }
    if (minute < 10) {
        timeStr += "0"
    }
    timeStr += minute.toString() + ":"
    if (second < 10) {
        timeStr += "0"
    }
    timeStr += second
    return timeStr
}

val emptyJson = "{}"

/**
 * 拼接字符串，transform 收到的序号从 1 开始
 */
fun <T> Iterable<T>.buildString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((Int, T) -> CharSequence)? = null
): String {
    val buffer = StringBuilder()
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is appended before the limit check. So 1,2,3 with limit 2 gives "1, 2,
        // ...".
        if (++count > 1) buffer.append(separator)
        if (limit >= 0 && count > limit) break
        if (transform != null) {
            buffer.append(transform(count, element))
        } else {
            buffer.append(element.toString())
        }
    }
    // count only passes limit when an element beyond the limit existed.
    if (limit >= 0 && count > limit) buffer.append(truncated)
    return buffer.append(postfix).toString()
}
