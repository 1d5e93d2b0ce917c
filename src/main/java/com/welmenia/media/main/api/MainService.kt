/*
 * Retrofit endpoints on the main host, each returning a Flow of a BaseModel wrapper. The wrapper
 * is unwrapped by callers such as Api.getAdvertisement.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.CityModel
import com.welmenia.media.model.AdModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainService {

    /**
     * A POST with no parameters or body; the AdModel inside the wrapper may be null.
     */
    @POST("api/layout/client/configureClient/queryAdvertisementList")
    fun getAd(): Flow<BaseModel<AdModel?>>


    /**
     * 获取国标地址
     */
    @GET("api/authority/client/area/getAllCityData")
    fun getAllCityData(@QueryMap pairs: Map<String, String>): Flow<BaseModel<ArrayList<CityModel?>?>>?


    /**
     * 账号协议
     */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocol(@Query("type") type: Int): Flow<BaseModel<ProtocolModel>>
}
