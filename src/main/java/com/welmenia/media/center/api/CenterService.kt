/*
 * Declares the Retrofit endpoints for the user center: check-in points and daily tasks, feedback,
 * messages, my comments, follows, blocks, appointments, browsing history, favorites, account
 * cancellation, help, invite groups, profile, phone and password changes, and bottom navigation
 * nodes. Api.service builds it on GlobalConfig.baseUrl. Every method returns a Flow of BaseModel
 * instead of suspending. Requests carry data as maps, as prebuilt RequestBody, as the typed
 * ParamCollectionModel and ParamDeleteHistoryModel, or as query parameters. getHistoryList,
 * getUserCollectPage, updateUserDetail, setNewNumber and updateUserPwd also take sign and
 * systemCode headers supplied by the caller.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.center.model.InvitedGroupModel
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.center.model.MessageUnreadCount
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.center.model.MyFocusModel
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.IntegralModel
import com.welmenia.media.style.model.SignBean
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin compiles a Map<String, Any> parameter as Map<String, ? extends Object>, because Map is
 * covariant in its value type. Retrofit rejects parameter types that contain wildcards, so without
 * this annotation every method taking such a map would fail when Retrofit parses it. The
 * annotation covers every member of the interface. The default empty maps on getMySignInData and
 * getEarnPointPageData let Kotlin callers leave out the argument, which then sends an empty query
 * map or an empty body map.
 */
@JvmSuppressWildcards
interface CenterService {

    /**
     * 积分-签到
     *
     */
    @POST("/api/mall/client/integralRecord/userSignIn")
    fun signIn(@Body body: Map<String, Any>): Flow<BaseModel<String>>

    /**
     * 积分-我的签到数据
     *
     */
    @GET("/api/mall/client/integralRecord/getMySignInData")
    fun getMySignInData(@QueryMap body: Map<String, String> = emptyMap()): Flow<BaseModel<SignBean>>

    /**
     * 积分-每日任务
     *
     */
    @POST("/api/mall/client/integralRecord/getEarnPointPageData")
    fun getEarnPointPageData(@Body body: Map<String, Any> = emptyMap()): Flow<BaseModel<IntegralModel>>

    /**
     * 添加意见反馈
     *
     */
    @POST("/api/interact/client/usercenter/addUserFeedback")
    fun addUserFeedback(@Body body: RequestBody): Flow<BaseModel<Boolean>>

    /**
     * 获取消息列表
     *
     */
    @POST("/api/interact/client/messageClient/page")
    fun getMessageList(@Body body: Map<String, Any>): Flow<BaseModel<MessageModel>>

    /**
     * 获取消息未读数量
     *
     */
    @GET("/api/interact/client/messageClient/getUnreadCount")
    fun getMessageUnreadCount(): Flow<BaseModel<MessageUnreadCount>>

    /**
     * 标记消息已读
     *
     */
    @POST("/api/interact/client/messageClient/markRead")
    fun messageAllRead(@Body body: Map<String, String>): Flow<BaseModel<String>>

    /**
     * 清空消息列表
     *
     */
    @POST("/api/interact/client/messageClient/clear")
    fun clearMessageList(@Body body: Map<String, String>): Flow<BaseModel<String>>

    /**
     * 获取 我的评论
     *
     */
    @POST("/api/interact/client/comment/getMyCommentPageData")
    fun getMyCommentList(@Body body: Map<String, Any>): Flow<BaseModel<MyCommentModel>>

    /**
     * 删除 我的评论
     *
     */
    @POST("/api/interact/client/comment/deleteMyComment")
    fun deleteMyComment(@Body body: RequestBody): Flow<BaseModel<String>>

    /**
     * 获取 我的关注
     *
     */
    @POST("/api/content/client/groupClient/getMyFollowGroups")
    fun getMyFocusList(@Body body: Map<String, Any>): Flow<BaseModel<MyFocusModel>>

    /**
     * 获取 我的屏蔽
     *
     */
    @POST("/api/interact/client/userRelation/getByUserId")
    fun getUserRelationList(@Body body: Map<String, Any>): Flow<BaseModel<BlockModel>>

    /**
     * 获取 预约列表
     *
     */
    @POST("/api/content/client/appointment/page")
    fun getAppointmentList(@Body body: Map<String, Any>): Flow<BaseModel<AppointmentModel>>

    /**
     * 获取浏览记录
     *
     */
    @POST("/api/interact/client/history/page")
    fun getHistoryList(
        @Body body: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<RecordModel>>

    /**
     * 获取我的收藏
     *
     */
    @POST("/api/interact/client/usercenter/getUserCollectPage")
    fun getUserCollectPage(
        @Body body: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<RecordModel>>

    /**
     * 清空收藏
     *
     */
    @POST("/api/interact/client/usercenter/emptyUserCollectPage")
    fun deleteCollection(@Body body: ParamCollectionModel): Flow<BaseModel<Boolean>>

    /**
     * 删除浏览记录
     *
     */
    @POST("/api/interact/client/history/remove")
    fun deleteViewHistory(@Body body: ParamDeleteHistoryModel): Flow<BaseModel<Boolean>>

    /**
     * 注销账号
     *
     */
    @POST("/api/oauth/client/user/cancelUserAccount")
    fun cancelAccount(@Body body: RequestBody): Flow<BaseModel<String>>

    /**
     * 获取帮助中心
     *
     */
    @POST("/api/interact/client/help/page")
    fun getHelpCenter(@Body body: Map<String, Any>): Flow<BaseModel<HelpCenterModel>>

    /**
     * 获取邀请码
     *
     */
    @POST("/api/layout/client/configureClient/getInviteImageList")
    fun getInviteCode(): Flow<BaseModel<InviteCodeModel>>

    /**
     * 获取我的邀请列表
     *
     */
    @GET("/api/authority/client/inviteGroup/getInviteGroupByUser")
    fun getInviteGroupByUser(): Flow<BaseModel<InvitedGroupModel>>

    /**
     * 编辑邀请组
     *
     */
    @GET("/api/authority/client/inviteGroup/editInviteGroup")
    fun editInviteGroup(@Query("code") code: String): Flow<BaseModel<InvitedGroupModel>>

    /**
     * 设置组长
     *
     */
    @GET("/api/authority/client/inviteGroup/setInviteGroup")
    fun setInviteGroup(@Query("code") code: String): Flow<BaseModel<Any>>

    /**
     * 退出邀请组
     *
     */
    @GET("/api/authority/client/inviteGroup/quitInviteGroup")
    fun quitInviteGroup(): Flow<BaseModel<Any>>

    /**
     * 修改用户信息
     *
     */
    @POST("/api/oauth/client/user/updateUserDetail")
    fun updateUserDetail(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<UserInfo>>

    /**
     * 绑定新手机 修改
     *
     */
    @POST("/api/oauth/client/user/checkPhone")
    fun setNewNumber(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>

    /**
     * 获取底部导航
     *
     */
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getBottomNavigateNodeList(): Flow<BaseModel<List<TemplateModel>>>


    /**
     * 修改密码
     *
     */
    @POST("/api/oauth/client/user/updateUserPwd")
    fun updateUserPwd(
        @Body map: Map<String, String>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<Any>>
}
