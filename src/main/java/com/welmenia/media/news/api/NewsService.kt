/*
 * Declares the Retrofit HTTP endpoints for news, live, media-account, topic, search and Q&A
 * content. Each method returns a kotlinx Flow that yields the server response in a BaseModel
 * envelope. Requests send either a prebuilt RequestBody, a Map that the configured converter
 * serializes as the body, or a Map expanded by @QueryMap into query parameters. getColumns and
 * getNewsListFirst post to the same node path. The two deprecated calls have newer counterparts:
 * getMediaMainInfo replaces getMediaDetailInfo, and getGroupList replaces getGroupContentPage. The
 * paths for getLiveAudience and getIntelligenceRecommendData start with a slash, so Retrofit
 * resolves them against the host root rather than the base URL's path.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.model.AudienceModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LiveTvModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin would otherwise emit wildcard generics in the Java signatures, so a parameter such as
 * Map<String, Any> would become Map<String, ?>. Retrofit reads parameter types by reflection and
 * rejects types containing wildcards. Suppressing them across the whole interface keeps every Map
 * and List type concrete, so the service proxy can be created.
 */
@JvmSuppressWildcards
interface NewsService {

    /**
     * 获取列表
     */
    @POST("api/layout/client/nodeClient/node")
    fun getColumns(@Body data: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取媒体号首页
     */
    @Deprecated("老版本的融媒号首页")
    @GET("api/content/client/groupClient/info")
    fun getMediaDetailInfo(@QueryMap data: Map<String, String>): Flow<BaseModel<MediaInfoModel>>

    /**
     * 新版本的媒体号首页
     */
    @GET("api/content/client/groupClient/newInfo")
    fun getMediaMainInfo(@QueryMap data: Map<String, String>): Flow<BaseModel<MediaMainInfoModel>>

    /**
     * 老版本的媒体号列表
     */
    @Deprecated("老版本的融媒号列表")
    @POST("api/content/client/groupClient/getGroupContentPage")
    fun getGroupContentPage(@Body data: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * 媒体号列表
     */
    @POST("api/content/client/groupClient/newGetGroupContentPage")
    fun getGroupList(@Body data: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * 融媒体号数据列表
     */
    @POST("api/content/client/groupClient/getFansGroupContentPage")
    fun getFansGroupContentPage(@Body data: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * get News Data
     */
    @POST("api/layout/client/nodeClient/node")
    fun getNewsListFirst(@Body data: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取 图解页 数据
     */
    @POST("api/content/client/newsClient/image/info")
    fun getImageSetDetail(@Body data: RequestBody): Flow<BaseModel<AtlasDetailModel>>

    /**
     * 获取 指定分页组件数据
     */
    @POST("api/layout/client/nodeClient/getPageRelatedWithCache")
    fun getNewsListPaged(@Body data: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    /**
     * 获取 金刚区更多数据列表
     */
    @POST("api/layout/client/nodeClient/getKingKongSiteMore")
    fun getKingKongSiteMore(@Body data: RequestBody): Flow<BaseModel<ListPagedModel>>

    /**
     * 获取 报纸数据
     */
    @GET("api/content/client/readingClient/getCurrentReading")
    fun getNewspaper(): Flow<BaseModel<NewspaperModel>>

    /**
     * 获取 详情页广告
     */
    @GET("api/content/client/advertisement/getNewsAdvertisementDetail")
    fun getNewsDetailAd(): Flow<BaseModel<NewsDetailADModel?>>


    /**
     * 获取频道列表
     */
    @POST("api/content/client/liveClient/liveTvPage")
    fun getChannelList(@Body data: Map<String, Any>): Flow<BaseModel<BasePageModel<LiveTvModel>>>

    /**
     * 获取频道详情
     */
    @GET("api/content/client/liveClient/liveTvDetail/{id}")
    fun getChannelDetail(@Path("id") liveId: String?): Flow<BaseModel<LiveTvModel>>

    /**
     * 获取 图文 分页数据
     * 图文直播
     */
    @POST("api/content/client/liveClient/graphics")
    fun getAnchorMessage(@Body data: RequestBody): Flow<BaseModel<List<InLiveDataModel>>>

    /**
     * 获取直播详情
     */
    @POST("api/content/client/liveClient/getLiveDetail")
    fun liveDetailInfo(@Body data: Map<String, Any>): Flow<BaseModel<LiveDetailModel>>

    /**
     * 推荐相关直播
     */
    @POST("api/content/client/liveClient/listLive")
    fun moreRelatedLives(@Body data: Map<String, Any>): Flow<BaseModel<MoreLiveModel>>

    /**
     * 获取在线观众列表
     */
    @GET("/api/interact/client/user/view/viewerShow")
    fun getLiveAudience(@Query("contentId") liveId: String): Flow<BaseModel<List<AudienceModel>>>


    /**
     * 直播预约
     */
    @POST("api/content/client/interaction/appointLive")
    fun liveAppointment(@Body data: RequestBody): Flow<BaseModel<String>>


    /**
     * 直播间发评论
     */
    @POST("api/interact/client/chat/addLiveChatRecord")
    fun liveSendComment(@Body data: Map<String, Any>): Flow<BaseModel<String>>


    /**
     * 获取直播间聊天消息
     */
    @POST("api/interact/client/chat/getLiveChatRecord")
    fun getLiveChatRecord(@Body data: Map<String, Any>): Flow<BaseModel<List<ChatRoomModel>>>


    /**
     * 获取回放列表
     */
    @POST("api/content/client/liveProgramme/getLiveProgrammeList")
    fun getLiveProgrammeList(@Body data: RequestBody): Flow<BaseModel<ArrayList<LookBackModel>>>

    /**
     * 获取 headline 专题详情
     */
    @POST("api/content/client/mictopClient/findMictopDetail")
    fun findMictopDetail(@Body data: RequestBody): Flow<BaseModel<HeadLineDetailModel>>


    /**
     * 获取 新版专题列表 数据
     */
    @POST("api/content/client/subject/subjectAndPageById")
    fun getTopicPageList(@Body data: Map<String, Any>): Flow<BaseModel<TopicPageModel>>


    // ====== 搜索相关 ======
    /**
     * 历史搜索词
     */
    @GET("api/content/client/search/history/query")
    fun getSearchHistoryWord(): Flow<BaseModel<List<String>>>

    /**
     * 推荐搜索词
     */
    @POST("api/content/client/search/hotWord/query")
    fun getSearchRecommendWord(@Body data: Map<String, Any>): Flow<BaseModel<List<String>>>

    /**
     * 联想搜索词
     */
    @POST("api/content/client/search/hotWordAndHistory/query")
    fun getSearchCompositeWord(@Body data: Map<String, Any>): Flow<BaseModel<List<String>>>

    /**
     * 搜索全部数据
     */
    @POST("api/content/client/search/all/query")
    fun getSearchAll(@Body data: Map<String, Any>): Flow<BaseModel<SearchModel>>

    /**
     * 按照类型搜索数据
     */
    @POST("api/content/client/search/page")
    fun getSearchByType(@Body data: Map<String, Any>): Flow<BaseModel<SearchModel>>

    /**
     * 相关新闻
     */
    @GET("api/content/client/newsClient/queryNewsRelatedById")
    fun queryNewsRelatedById(@QueryMap data: Map<String, String>): Flow<BaseModel<List<NewsRelatedModel>>>

    /**
     * 新闻详情
     */
    @POST("api/content/client/newsClient/getNewsDetail")
    fun getNewsDetail(@Body data: RequestBody): Flow<BaseModel<NewsDetailModel?>>

    /**
     * 新闻详情 正文部分
     */
    @GET("api/content/client/newsClient/getNewsDetailContent")
    fun getNewsDetailContent(@QueryMap map: Map<String, String>): Flow<BaseModel<String>>

    /**
     * 互动交流数据 分页
     */
    @POST("api/content/client/questionClient/pageSocial")
    fun getSocialPageData(@Body map: Map<String, Any?>): Flow<BaseModel<ListPagedModel>>

    /**
     * 申请显示页面数据 分页
     */
    @POST("api/content/client/questionClient/governance")
    fun getApplyPageData(@Body map: Map<String, Any?>): Flow<BaseModel<ApplyPageModel>>

    /**
     * 正神问政数据 分页
     */
    @POST("api/layout/client/nodeClient/getZhengShenPageDataMore")
    fun getZhengShenPageDataMore(@Body map: Map<String, Any?>): Flow<BaseModel<ListPagedModel>>

    /**
     * 请求问政内部列表
     */
    @POST("api/content/client/questionClient/listGroup")
    fun getMediaListChildWithType(@Body data: RequestBody): Flow<BaseModel<List<MediaChildModel>>>

    /**
     * 请求问政外部列表
     */
    @GET("api/content/client/questionClient/listGroupType")
    fun getMediaListParent(): Flow<BaseModel<List<MediaParentModel>>>

    /**
     * 请求 智能推荐数据列表
     */
    @POST("/api/layout/client/nodeClient/getIntelligenceRecommendContent")
    fun getIntelligenceRecommendData(@Body map: Map<String, Any?>):
            Flow<BaseModel<RecommendModel>>

}
