/*
 * Calls Spider.create with the global base URL on every read of service.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    val service: MallService
        get() = Spider.create(GlobalConfig.baseUrl, MallService::class.java)
}
