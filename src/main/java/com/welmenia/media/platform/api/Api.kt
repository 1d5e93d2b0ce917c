/*
 * Exposes PlatformService through a getter that calls Spider.create with GlobalConfig.baseUrl on
 * every access.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    val service: PlatformService
        get() = Spider.create(GlobalConfig.baseUrl, PlatformService::class.java)
}
