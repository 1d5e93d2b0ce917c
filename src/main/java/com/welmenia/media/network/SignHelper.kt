/*
 * Computes MD5 signatures for requests. A parameter map or raw JSON string is followed by the
 * environment's unique id and secret key. Embedded mini-program pages get an uppercase digest of
 * their concatenated values, and media URLs get an anti-theft-chain sign from a Base64-decoded
 * key. The id and secret are read from EnvironmentUtils.envConfig on every access, so they follow
 * environment changes.
 */
package com.welmenia.media.network

import com.google.gson.GsonBuilder
import com.huawei.hms.support.log.common.Base64
import com.welmenia.media.extensions.md5
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.EnvironmentUtils

object SignHelper {
    val signUniqueId: String
        get() = EnvironmentUtils.envConfig.signUniqueId
    val signSecretKey: String
        get() = EnvironmentUtils.envConfig.signSecretKey
    private const val VIDEO_SIGN_KEY = "YOUR_VIDEO_SIGN_KEY"

    /**
     * 生成签名
     */
    fun handleParamToSign(params: Map<String, Any?>): String {
        return if (params.isEmpty()) {
            // An empty map does not serialize to "{}". It signs the literal "post" plus the id and
            // secret instead.
            md5("post$signUniqueId$signSecretKey")
        } else {
            val json =
                GsonBuilder().serializeNulls().create().toJson(params, MutableMap::class.java)
            md5(json + signUniqueId + signSecretKey)
        }
    }

    fun handleParamToSign(json: String): String {
        return md5(json + signUniqueId + signSecretKey)
    }

    /**
     * 小程序内嵌页参数签名
     */
    fun handleUniAppParamToSign(params: Map<String, Any?>): String {
        var sb = StringBuilder()
        for (entry in params) {
            // Only values are joined, with no keys or separators, in map iteration order; a null
            // value appends the text "null".
            sb.append(entry.value)
        }
        return md5(sb.toString()).uppercase()
    }

    /**
     * 获取防盗链签名
     */
    fun handleUrlSign(url: String, wsTime: String): String {
        val antiTheftChainKey = Configuration.getInstance().mConfigs?.antiTheftChainKey
        antiTheftChainKey?.let {
            val base64Str = String(Base64.decode(it))
            // With a decoded key "K", both "a/b.mp4" and "/a/b.mp4" become "K/a/b.mp4" before
            // wsTime is appended.
            val headStr = if (url.startsWith("/")) {
                "$base64Str$url"
            } else {
                "$base64Str/$url"
            }
            return md5("$headStr$wsTime")
        }
        // If there is no config or no key, it returns an empty string.
        return ""
    }
}
