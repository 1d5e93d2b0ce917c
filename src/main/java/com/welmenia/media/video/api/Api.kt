/*
 * Builds service clients through Spider for the two base URLs in GlobalConfig; the static service
 * is private, so callers reach it only through getDetailVideoUrlAsync.
 */
package com.welmenia.media.video.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred

object Api {

    fun getService(): VideoService {
        return Spider.create(GlobalConfig.baseUrl, VideoService::class.java)
    }

    private fun getStaticService(): StaticService {
        return Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)
    }

    /**
     * Sends the tenant value from GlobalConfig along with the jump id.
     */
    fun getDetailVideoUrlAsync(jumpId: String): Deferred<BaseModel<VideoDetailModel>> {
        return getStaticService().getDetailVideoUrlAsync(GlobalConfig.tenantDecode, jumpId)
    }
}
