/*
 * Retrofit declaration that fetches a tenant's share configuration JSON, substituting the tenant
 * into the static URL path.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ShareConfigModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticService {

    @GET("static/{tenant}/conf/share.json")
    fun getShareConfig(@Path("tenant") tenant: String): Flow<BaseModel<ShareConfigModel>>

}
