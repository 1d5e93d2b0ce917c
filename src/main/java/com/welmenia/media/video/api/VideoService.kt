/*
 * Declares the HTTP endpoints for video navigation and details; the two neighbour lookups return
 * Flow while the detail call returns Deferred, so callers collect one and await the other.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.BeforeAndAfter
import com.welmenia.media.video.model.TikTokColumnModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface VideoService {

    //获取上一条或下一条视频的id
    @POST("api/layout/client/nodeClient/getAdjacentVideoId")
    fun getAdjacentVideoId(@Body map: Map<String, String>): Flow<BaseModel<BeforeAndAfter>>

    //获取专栏中上一条或下一条的视频id
    @GET("api/content/client/videoClient/adjacent")
    fun getTikTokColumnInfo(@QueryMap body: Map<String, String>): Flow<BaseModel<TikTokColumnModel>>


    /**
     * Takes a prebuilt RequestBody, so the caller picks its encoding, whereas the neighbour lookup
     * sends a map as body and the column lookup sends query parameters.
     */
    @POST("api/content/client/videoClient/info")
    fun videoDetailInfoAsync(@Body body: RequestBody): Deferred<BaseModel<VideoDetailModel>>
}
