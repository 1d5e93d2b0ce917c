/*
 * Retrofit interface that fetches a prebuilt video detail JSON file for one tenant and video id,
 * returned as a Deferred to await.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticService {

    /**
     * 获取静态化 视频详情json数据
     */
    @GET("static/{tenant}/detail/video/{videoId}.json")
    fun getDetailVideoUrlAsync(
        @Path("tenant") tenant: String,
        @Path("videoId") videoId: String
    ): Deferred<BaseModel<VideoDetailModel>>
}
