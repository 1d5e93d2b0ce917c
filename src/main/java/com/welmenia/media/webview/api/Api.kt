/*
 * Builds a WebViewService through Spider for GlobalConfig.baseUrl, calling Spider.create on every
 * read.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    val service: WebViewService
        get() = Spider.create(GlobalConfig.baseUrl, WebViewService::class.java)
}
