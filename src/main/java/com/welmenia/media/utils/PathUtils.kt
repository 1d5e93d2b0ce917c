/*
 * Turns server resource paths into full URLs, then can add a live-stream signature or the user's
 * token as query parameters.
 */
package com.welmenia.media.utils

import android.net.Uri
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper

/**
 * 接口返回的资源路径处理
 */
object PathUtils {

    /**
     * Matches a leading scheme such as http: or rtmp:, which absolutePath leaves untouched.
     */
    private val schemeRegex = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:")

    /**
     * 相对路径拼接资源地址，已带协议（http、rtmp、file 等）的原样返回，null 或空串返回空串
     */
    fun absolutePath(path: String?): String =
        if (path.isNullOrEmpty() || schemeRegex.containsMatchIn(path)) path.orEmpty()
        else GlobalConfig.baseResourceUrl + path.removePrefix("/")

    /**
     * 直播流地址加防盗链参数 wsSecret、wsTime，未配置防盗链密钥时返回原地址
     */
    fun getSecretLiveUrl(stream: String?): String {
        val url = absolutePath(stream)
        if (url.isEmpty()) return url
        // wsTime is in seconds, and the same value is both signed together with the URL path and
        // sent as the wsTime parameter.
        val wsTime = (System.currentTimeMillis() / 1000).toString()
        val wsSecret = SignHelper.handleUrlSign(Uri.parse(url).path.orEmpty(), wsTime)
        if (wsSecret.isEmpty()) return url
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("wsSecret", wsSecret)
            .appendQueryParameter("wsTime", wsTime)
            .build().toString()
    }

    /**
     * 内部链接带上登录用户的 token
     */
    fun withTokenUrl(url: String?): String {
        val absolute = absolutePath(url)
        val token = UserSaved.getBaseToken()
        // Without a token the URL is returned unchanged. Otherwise token is appended after any
        // existing query parameters.
        if (absolute.isEmpty() || token.isEmpty()) return absolute
        return Uri.parse(absolute).buildUpon().appendQueryParameter("token", token).build().toString()
    }
}
