package com.welmenia.media.center.api

import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 静态文件
 */
interface StaticService {

    /**
     * 我的页面 组件
     *
     */
    @GET("static/{tenant}/personal_center.json")
    fun getMinePage(@Path("tenant") tenant: String): Flow<BaseModel<MainConfigModel>>
}
