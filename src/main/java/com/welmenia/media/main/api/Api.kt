/*
 * Creates network services with Spider against two base URLs from GlobalConfig, and turns their
 * responses into flows with generateDataOrNullFlow. Bottom navigation is read from the static host
 * and advertisements from the main host; each call asks Spider.create for its service.
 */
package com.welmenia.media.main.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.AdModel
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.Flow

/**
 * 描述：网络接口
 */
object Api {

    /**
     * 静态目录接口 - 根据模板id 获取底部导航
     */
    fun getBottomTabByTemplateId(templateId: String? = null): Flow<List<BottomModel>?> {
        // An empty or null templateId gives the path bottom_menu.json, while "42" becomes "_42"
        // and gives bottom_menu_42.json.
        return getStaticService().getBottomTabByTemplateId(GlobalConfig.tenantDecode, if (templateId.isNullOrEmpty()) "" else "_$templateId")
            .generateDataOrNullFlow()
    }

    /**
     * 获取广告
     */
    fun getAdvertisement(): Flow<AdModel?> {
        return getService().getAd()
                .generateDataOrNullFlow(false)
    }

    /**
     * 主接口服务
     */
    fun getService(): MainService {
        return Spider.create(GlobalConfig.baseUrl, MainService::class.java)
    }

    /**
     * 静态目录接口服务
     */
    private fun getStaticService(): StaticService {
        return Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)
    }

}
