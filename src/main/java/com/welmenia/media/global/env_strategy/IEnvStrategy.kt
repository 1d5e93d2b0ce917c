/*
 * Derives every service address from one backendUrl, so an implementation overrides only that
 * property and the rest follow from it. Every member is a getter without a backing field, so each
 * read recomputes its value and picks up the current metadata.
 */
package com.welmenia.media.global.env_strategy

import com.welmenia.media.utils.AppMetaDataUtils

/**
 * 环境配置：各接口地址由后台根地址 backendUrl（以 / 结尾）得出，签名参数来自清单 meta-data
 */
interface IEnvStrategy {
    /**
     * Must include the scheme. baseWsUrl rewrites a leading http, in any case, to ws, so https
     * becomes wss and HTTP becomes ws. baseThecoverUniappUrl appends uniapp/ straight onto this
     * value.
     */
    val backendUrl: String

    /**
     * CMS接口地址
     */
    val baseCmsUrl: String
        get() = backendUrl

    /**
     * 静态资源地址
     */
    val baseStaticUrl: String
        get() = backendUrl

    /**
     * 资源文件下载地址
     */
    val baseResUrl: String
        get() = backendUrl

    /**
     * websocket 地址，http(s) 换成 ws(s)
     */
    val baseWsUrl: String
        get() = backendUrl.replaceFirst(Regex("^http", RegexOption.IGNORE_CASE), "ws")

    /**
     * uni-app 接口地址
     */
    val baseThecoverUniappUrl: String
        get() = backendUrl + "uniapp/"

    /**
     * Like signSecretKey below, this is read from app metadata on every access and is never
     * cached.
     */
    val signUniqueId: String
        get() = AppMetaDataUtils.getSignUniqueId()

    val signSecretKey: String
        get() = AppMetaDataUtils.getSignSecretKey()
}
