package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.ReadCountModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.model.UpgradeModel

import io.reactivex.Observable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 接口
 */
@JvmSuppressWildcards
interface ApiService {


    /**
     * APP获取版本信息
     */
    @GET("api/layout/client/appUpgradeClient/getAppUpgradeInfo")
    fun getAppUpgradeInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<UpgradeModel>>

    /**
     * 获取底部模版列表
     */
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getTemplateList(): Flow<BaseModel<List<TemplateModel>>>

    /**
     * 获取栏目弹窗
     */
    @GET("api/content/client/advertisement/getPopupByNodeId")
    fun getPopupByNodeId(
        @QueryMap params: Map<String, String>
    ): Flow<BaseModel<ColumnPopupModel>>

    /**
     * 获取多租户信息
     */
    @GET("api/content/client/unifiedConfiguration/getUnifiedConfiguration")
    fun getConfigs(
        @Query("tenant") tenant: String?
    ): Flow<BaseModel<Configs>>


    /**
     * 点赞状态变更
     */
    @POST("api/interact/client/interaction/likeStatusUpdate")
    fun updateLikeStatus(@Body params: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    /**
     * 未登录时， 点赞状态变更
     */
    @POST("api/interact/client/interaction/likeStatusUpdateNoLogin")
    fun updateLikeWithoutLogin(@Body params: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    /**
     * 重复点赞判断
     */
    @POST("api/interact/client/interaction/newsLikeStatusUpdate")
    fun repeatLikeStatus(@Body params: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    /**
     * 仅仅获取 点赞，收藏态，评论数统计
     */
    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatus(@Body params: Map<String, Any>): Flow<BaseModel<InteractiveModel>>

    /**
     * 仅仅获取 点赞，收藏态，评论数统计
     */
    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatusAsync(@Body params: Map<String, Any>): Deferred<BaseModel<InteractiveModel>>

    /**
     * 获取 用户状态 和会员
     */
    @GET("/api/oauth/client/user/getUserDetail")
    fun getUserStatusInfo(): Flow<BaseModel<UserStatusInfo>>

    /**
     * 根据节点ID查询皮肤配置
     */
    @POST("api/content/client/skinClient/infoByNodeId")
    fun getSkinByTemplateId(@Body params: Map<String, Any?>): Flow<BaseModel<SkinModel>>

    /**
     * 获取第三方登录状态
     */
    @GET("/api/authority/client/user/getThirdParty")
    fun getThirdBindStatus(
        @Query("userId") userId: String,
    ): Flow<BaseModel<List<ThirdBindStatus>>>

    /**
     * 绑定第三方
     */
    @POST("/api/oauth/client/user/bindThirdPartyInfo")
    fun bindThirdPartyInfo(
        @Body params: Map<String, Any?>,
    ): Flow<BaseModel<String>>

    /**
     * 解绑第三方
     */
    @POST("/api/oauth/client/user/unBindThirdPartyInfo")
    fun unBindThirdPartyInfo(
        @Body params: Map<String, Any?>,
    ): Flow<BaseModel<String>>

    /**
     * 获取阅读量、点赞量、分享量、评论量
     */
    @POST("/api/interact/client/interaction/interactiveStatisticsList")
    fun getContentStatistics(
        @Body params: List<String>,
    ): Flow<BaseModel<List<ContentStatistics>>>

    /**
     * 用户关系保存
     */
    @POST("api/interact/client/userRelation/save")
    fun userRelationSave(@Body params: Map<String, Any?>): Observable<BaseModel<String>>

    /**
     * 用户关系保存
     */
    @POST("api/interact/client/userRelation/save")
    fun userRelationSaveBySign(
        @Body params: Map<String, Any?>,
        @Header("sign") signKey: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>

    /**
     * 用户关系移除
     */
    @POST("api/interact/client/userRelation/removeOne")
    fun userRelationRemove(@Body params: Map<String, Any?>): Observable<BaseModel<String>>

    /**
     * 添加点击量
     */
    @POST("api/interact/client/interaction/incrViewNum")
    fun addReadCountFlow(@Body params: Map<String, Any>): Flow<BaseModel<ReadCountModel>>

    /**
     * 添加分享量
     */
    @POST("api/interact/client/interaction/incrShareNum")
    fun addShareCount(@Body params: Map<String, Any>): Flow<BaseModel<ReadCountModel>>

    /**
     * 获取链接白名单
     */
    @POST("/api/authority/client/thirdManage/getWhiteDomainList")
    fun getLinkWhitelist(): Flow<BaseModel<List<String>>>

    /**
     * 根据成员ID查看成员信息
     */
    @GET("/oauth/client/user/getMemberInfo/{userId}")
    fun getMemberInfo(@Path("userId") userId: String): Flow<BaseModel<ThirdMemberModel>>

    /**
     * 统筹加密密钥获取
     */
    @POST("/api/oauth/client/anno/encryptAuthcode")
    fun encryptAuthCode(
        @Body params: Map<String, Any>
    ): Flow<BaseModel<AuthCodeModel>>

    /**
     * 反刷获取
     */
    @GET("/api/oauth/client/anno/getAntiBrushCode")
    fun antiBrushCode(): Flow<BaseModel<String>>

    /**
     * 根据地区码获取租户
     */
    @GET("/api/tenant/tenant/getTenantByAreaCode")
    fun getTenantByAreaCode(
        @QueryMap params: Map<String, String>,
    ): Flow<BaseModel<List<TenantModel>>>

    /**
     * 根据租户code获取Logo
     */
    @GET("/api/tenant/client/getByCode")
    fun getTenantLogo(@Query("code")code: String) : Flow<BaseModel<LogoModel>>

    /**
     * 一键登录
     */
    @POST("/api/oauth/client/anno/phoneOneKeyLogin")
    fun oneKeyLogin(@Body req: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 第三方授权登录
     */
    @POST("/api/oauth/client/anno/thirdPartyLogin")
    fun thirdPartyLogin(@Body req: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 刷新用户信息
     */
    @POST("/api/oauth/client/anno/refreshToken")
    fun refreshToken(@Body req:Map<String,String?>): Flow<BaseModel<UserInfo>>

    /**
     * 切换租户获取token
     */
    @POST("/api/oauth/client/anno/getNewTenantToken")
    fun getNewTenantToken(@Body req:Map<String,String>): Flow<BaseModel<UserInfo>>

    /**
     * 积分上报
     */
    @POST("api/mall/client/integralRecord/addIntegralRecord")
    fun addIntegralRecord(@Body req: Map<String, Any>): Observable<BaseModel<String>>

    /**
     * 广告事件上报
     */
    @POST("/api/layout/client/configureClient/reportAdvertisement")
    fun reportAdEvent(
        @Body params: Map<String, Any?>
    ): Flow<BaseModel<Boolean>>

    /**
     * 获取协议
     */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocol(@QueryMap params: Map<String, String>): Observable<BaseModel<ProtocolModel>>

    /**
     * 保存浏览历史
     */
    @POST("api/interact/client/history/save")
    fun saveViewHistory(@Body params: Map<String, Any?>): Observable<BaseModel<Boolean>>

    /**
     * 获取我的积分
     */
    @GET("api/mall/client/integralRecord/getMyIntegral")
    fun getMyIntegral() : Flow<BaseModel<String>>

    /**
     * 获取评论列表
     */
    @POST("api/interact/client/comment/getInfoCommentList")
    fun getCommentList(

        @Body params: Map<String, Any?>

    ) :Flow<BaseModel<ReplyInfoCommentPage>>

    /**
     * 投票状态变更
     */
    @POST("api/interact/client/interaction/vote")
    fun updateVoteStatus(@Body params: Map<String, Any?>) : Flow<BaseModel<LikeStatusModel>>

    /**
     * 发布评论
     */
    @POST("api/interact/client/comment/addCommentOrReply")
    fun addCommentOrReply(@Body params: CommentParamModel):Observable<BaseModel<String>>

    /**
     * 获取评论
     */

    @POST("api/interact/client/comment/getInfoCommentDetail")
    fun getInfoCommentDetail(@Body params: Map<String, Any?>):Flow<BaseModel<CommentList>>

    /**
     * 删除评论
     */

    @POST("api/interact/client/interaction/delComment")
    fun deleteComment(@Body params: Map<String, Any?>):Flow<BaseModel<String>>


    /**
     * 收藏状态变更
     */
    @POST("api/interact/client/interaction/updateCollectStatus")
    fun updateCollectStatus(@Body params: Map<String, Any?>):Observable<BaseModel<String>>
    /**
     * 收藏状态变更 使用flow
     */
    @POST("api/interact/client/interaction/updateCollectStatus")
    fun updateCollectStatusByFlow(@Body params: Map<String, Any?>):Flow<BaseModel<String>>

    /**
     * 获取号的統計
     */
    @POST("/api/content/client/groupClient/getGroupInteractData")
    fun getGroupStatistics(
        @Body params: List<String>,
    ): Flow<BaseModel<List<GroupStatistics>>>




}
