package com.welmenia.media.service.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.cacheOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

object Api {

    /**
     * 获取服务
     */
    fun getServiceList(): Flow<List<ServiceDataModel>?> {
        // The cache key embeds the current tenant, so each tenant gets its own cached list, and
        // FIRST_REMOTE tries the network before the cache.
        return getService()
            .getServiceList()
            .cacheOrNull(
                "getServiceList_${GlobalConfig.curTenant}",
                object : CacheType<BaseModel<List<ServiceDataModel>?>>() {},
                CacheStrategy.FIRST_REMOTE
            )
    }

    /**
     * Yields the service settings, or null data when the response carries none.
     */
    fun getServiceConfig(): Flow<ServiceConfigModel?> {
        return getService()
            .getServiceConfig()
            .generateDataOrNullFlow()
            .catch {
                // Any upstream failure, from the request or from unwrapping the data, is replaced
                // by the locally computed style, so the flow emits that style instead of failing.
                emit(ServiceHelper.getServiceStyle())
            }
    }

    /**
     * Spider is asked for a service on each call, using whatever baseUrl GlobalConfig holds at
     * that moment.
     */
    fun getService(): ServiceService = Spider.create(GlobalConfig.baseUrl, ServiceService::class.java)

}
