package com.welmenia.media.platform.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.platform.model.AuditRecord
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.model.GroupTypeModel
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.model.PlatformLabel
import com.welmenia.media.platform.model.PlatformListModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 诉求、爆料、圈子接口
 */
@JvmSuppressWildcards
interface PlatformService {

    /**
     * 发布 诉求/爆料/圈子，返回新内容 ID
     */
    @POST("api/content/client/questionClient/publishContent")
    fun publishContent(
        @Body params: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>

    /**
     * 详情
     */
    @GET("api/content/client/questionClient/microPlatformDetail")
    fun microPlatformDetail(@QueryMap map: Map<String, String>): Flow<BaseModel<PlatformDetailModel>>

    /**
     * 列表 分页
     */
    @POST("api/content/client/questionClient/page")
    fun questionClientPage(@Body map: Map<String, Any>): Flow<BaseModel<PlatformListModel>>

    /**
     * 申请处理进度
     */
    @GET("api/content/client/questionClient/getAuditRecord")
    fun getAuditRecord(@Query("id") id: String): Flow<BaseModel<List<AuditRecord>>>

    /**
     * 申请人对处理结果评分
     */
    @POST("api/content/client/questionClient/score")
    fun uploadRating(@Body map: Map<String, String>): Flow<BaseModel<Any>>

    /**
     * 申请对象分类
     */
    @GET("api/content/client/questionClient/listGroupType")
    fun getGroupTypes(): Flow<BaseModel<List<GroupTypeModel>>>

    /**
     * 申请对象：按分类 groupTypeId 或按名称 keyword
     */
    @POST("api/content/client/questionClient/listGroup")
    fun getGroups(@Body map: Map<String, String>): Flow<BaseModel<ArrayList<GroupMediaId>>>

    /**
     * 话题：按类型 type 和名称 keyword
     */
    @POST("api/content/client/questionClient/getMicroPlatformTopic")
    fun getMicroPlatformTopic(@Body map: Map<String, String>): Flow<BaseModel<List<PlatformLabel>>>
}
