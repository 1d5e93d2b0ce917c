/*
 * Wraps the utility library's connectivity check and a DNS lookup of the configured server base
 * URL.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.global.GlobalConfig

object NetworkTools {

    fun isConnected(): Boolean = NetworkUtils.isConnected()

    /**
     * 服务器域名是否可到达
     */
    fun isAvailableByDns(): Boolean {
        val domain = GlobalConfig.baseUrl
        return NetworkUtils.isAvailableByDns(domain)
    }

}
