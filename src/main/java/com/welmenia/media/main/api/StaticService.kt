package com.welmenia.media.main.api

import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 描述：静态目录接口
 */
interface StaticService {

    /**
     * 模版id获取底部导航样式
     */
    @GET("static/{tenant}/bottom_menu{nodeId}.json")
    fun getBottomTabByTemplateId(@Path("tenant") tenant: String, @Path("nodeId") nodeId: String): Flow<BaseModel<List<BottomModel>?>>
}
