/*
 * Reads the scheme and a fixed set of query parameters from one URL string, parsing it again with
 * android.net.Uri on every call. Every getter returns null when the URL is null or empty. Scheme
 * lists the scheme names that callers can compare against scheme().
 */
package com.welmenia.media.style.utils

import android.net.Uri

/**
 * @desc:
 * URL解析器
 */
class UrlParser(private val url: String?) {

    /**
     * Uri.parse does not validate its input, so malformed text still yields a Uri. A
     * NullPointerException is caught and gives null.
     */
    private fun parse(): Uri? {
        var uri: Uri? = null
        if (!url.isNullOrEmpty()) {
            try {
                uri = Uri.parse(url)
            } catch (ignored: NullPointerException) {
            }
        }
        return uri
    }

    fun scheme(): String? {
        return parse()?.scheme
    }

    /**
     * 解析Url
     * @param key 需要解析的key
     * @return String 返回解析后的value
     */
    private fun getQueryParameter(key: String): String? {
        // Uri decodes the value before returning it, and a key that is absent from the query
        // returns null.
        return parse()?.getQueryParameter(key)
    }

    /**
     * 获取跳转的id
     */
    val jumpId: String?
        get() = getQueryParameter("jumpId")

    /**
     * 获取跳转的类型
     */
    val jumpType: String?
        get() = getQueryParameter("jumpType")

    /**
     *  获取跳转的目标类型
     */
    val jumpContentType: String?
        get() = getQueryParameter("jumpContentType")

    /**
     * 获取跳转的url
     */
    val jumpUrl: String?
        get() = getQueryParameter("jumpUrl")


    object Scheme {

        const val SCTV_ROUTER: String = "sctvrouter"

        const val MAILTO: String = "mailto"

        const val FTP: String = "ftp"

        const val TEL: String = "tel"

        const val SMSTO: String = "smsto"

        const val SMS: String = "sms"

        const val HTTPS: String = "https"

        const val HTTP: String = "http"
    }
}
