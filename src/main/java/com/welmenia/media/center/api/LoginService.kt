/*
 * Declares the Retrofit endpoints that ApiLogin calls: protocol lookup, third-party, phone and
 * account login, account and password checks, account handling, and listing and setting user tags.
 * accountLogin is a suspend function that returns BaseModel directly, while the rest return Flows.
 * accountLogin, checkPassword and dealAccount take a map body plus sign and systemCode headers.
 * getProtocol takes a query map, and the remaining endpoints take a prebuilt RequestBody.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.ProtocolModel
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this annotation the Map<String, Any> bodies would compile to Map<String, ? extends
 * Object>, and Retrofit refuses wildcard parameter types. ApiLogin passes Map<String, String>
 * values into these parameters.
 */
@JvmSuppressWildcards
interface LoginService {

    /**
     * 获取 用户协议 | 隐私协议
     *
     */
    @GET("/api/interact/client/protocol/getByType")
    fun getProtocol(@QueryMap body: Map<String, String>): Flow<BaseModel<ProtocolModel>>

    /**
     * 第三方登陆
     *
     */
    @POST("/api/oauth/client/anno/thirdPartyLogin")
    fun thirdPartyLogin(@Body body: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 账号密码 登录
     *
     */
    @POST("/api/oauth/client/anno/accountLogin")
    suspend fun accountLogin(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): BaseModel<UserInfo>

    /**
     * 手机号 登录
     *
     */
    @POST("/api/oauth/client/anno/phoneLogin")
    fun phoneLogin(@Body body: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 检查 账号是否存在
     *
     */
    @POST("/api/oauth/client/anno/checkAccount")
    fun checkAccount(@Body body: RequestBody): Flow<BaseModel<String>>

    /**
     * 检查 密码
     *
     */
    @POST("/api/oauth/client/anno/checkPassword")
    fun checkPassword(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>

    /**
     * 账号处理
     *
     */
    @POST("/api/oauth/client/anno/dealAccount")
    fun dealAccount(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<UserInfo>>

    /**
     * 获取 备选标签
     *
     */
    @POST("/api/authority/client/clientUserLabel/listUserLabel")
    fun getUserTagList(@Body body: RequestBody): Flow<BaseModel<ArrayList<TopicContent>>>

    /**
     * 设置 标签
     *
     */
    @POST("/api/authority/client/clientUserLabel/setUserLabel")
    fun updateUserTag(@Body body: RequestBody): Flow<BaseModel<String>>
}
