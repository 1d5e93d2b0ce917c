/*
 * Hands out Spider-built services: getMinePage reaches StaticService on the static base URL, while
 * service returns CenterService on the main base URL.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import kotlinx.coroutines.flow.Flow

object Api {

    fun getMinePage(): Flow<BaseModel<MainConfigModel>> {
        // Sends the tenant value from GlobalConfig as the path segment.
        return getStaticService().getMinePage(GlobalConfig.tenantDecode)
    }

    private fun getStaticService(): StaticService {
        return Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)
    }

    /**
     * As a getter, this calls Spider.create again on every read.
     */
    val service: CenterService get() {
        return Spider.create(GlobalConfig.baseUrl, CenterService::class.java)
    }
}
