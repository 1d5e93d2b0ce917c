/*
 * Builds the news module's network requests and returns them as Flows. Static-content calls go to
 * a StaticService created against GlobalConfig.baseStaticUrl, and each one passes
 * GlobalConfig.tenantDecode as its first argument; the other calls go to NewsService at
 * GlobalConfig.baseUrl. Paged requests are built with PagedCreator, which takes a page number and
 * a request model and is then handed to the service. Some methods return the raw BaseModel flow,
 * while others pass it through generateDataFlow, generateDataOrNullFlow or generateBaseDataFlow.
 */
package com.welmenia.media.news.api

import com.blankj.utilcode.util.DeviceUtils
import com.kjsc.collection.kjscUtil.UniqueUtils
import com.welmenia.media.exception.ApiException
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

object Api {

    /**
     * Called once per request, so each static call asks Spider for a service against the
     * baseStaticUrl value current at that moment.
     */
    private fun getStaticService() = Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)

    /**
     * A getter, not a stored value: each use calls Spider.create with whatever
     * GlobalConfig.baseUrl holds at that moment.
     */
    val service: NewsService get() = Spider.create(GlobalConfig.baseUrl, NewsService::class.java)

    /**
     * 获取栏目
     */
    fun getColumns(jumpId: String) = getStaticService().getColumns(GlobalConfig.tenantDecode, jumpId)


    /**
     * 获取静态页面的组件
     * @param nodeId 版块id
     */
    fun getStaticComponents(nodeId: String) =
        getStaticService().getStaticLayout(
            GlobalConfig.tenantDecode,
            nodeId
        ).transform {
            // Rebuilds the response with the same status fields but removes null entries from the
            // component list, so [a, null, b] becomes [a, b]; a null list stays null.
            emit(BaseModel<List<ComponentStyleModel>>().apply {
                msg = it.msg
                code = it.code
                isSuccess = it.isSuccess
                tenantDomainName = it.tenantDomainName
                data = it.data?.filterNotNull()
            })
        }.generateBaseDataFlow()
            .map {
                // On success the data is unwrapped into a plain list, with an empty list used when
                // data is null, so callers never receive null here.
                if (it.isSuccess) {
                    it.data ?: emptyList()
                } else {
                    // A failure response ends the flow with an ApiException carrying the server
                    // message, so collectors must catch it.
                    throw ApiException(it.msg)
                }
            }

    /**
     * 静态页面组件分页接口
     */
    fun getStaticLayoutPaged(
        componentCode: String,
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ) =
        getStaticService().getStaticLayoutPaged(
            GlobalConfig.tenantDecode,
            componentCode,
            nodeId,
            pagedComponentId,
            page
        )

    /**
     * 获取 专题 二级页
     */
    fun getDetailSubjectUrl(subjectId: String, page: Int): Flow<BaseModel<TopicPageModel>> =
        getStaticService().getDetailSubjectUrl(GlobalConfig.tenantDecode, subjectId, page)

    /**
     * 获取 新闻 详情
     */
    fun getDetailNewsUrl(jumpId: String): Flow<BaseModel<NewsDetailModel>> =
        getStaticService().getDetailNewsUrl(GlobalConfig.tenantDecode, jumpId)

    /**
     * 获取 新闻 图集详情
     */
    fun getDetailImageSet(jumpId: String): Flow<BaseModel<AtlasDetailModel>> =
        getStaticService().getDetailImageSet(GlobalConfig.tenantDecode, jumpId)

    /**
     * 获取社交页 数据
     */
    fun getSocialPageData(component: ComponentStyleModel, page: Int): Flow<BaseModel<ListPagedModel>> =
        PagedCreator()
            .apply {
                // The page number and request model are set on the creator, which is then passed
                // to the service as the request body; labelList falls back to an empty list when
                // the component has none.
                current(page)
                model(
                    mapOf(
                        "content" to "",
                        "type" to 3,
                        "isSelf" to 0,
                        "labelId" to "",
                        "noComment" to true,
                        "isTopic" to component.propValue.isTopic,
                        "labelList" to (component.propValue.labelList ?: emptyList())
                    )
                )
            }
            .run { service.getSocialPageData(this) }

    /**
     * 获取动态页第一次的布局
     * @param nodeId 版块id
     */
    fun getDynamicLayout(nodeId: String) =
        service.getNewsListFirst(
            mapOf("nodeId" to nodeId).toJsonBody()
        )

    /**
     * 获取动态页分页组件
     */
    fun getDynamicLayoutPaged(component: ComponentStyleModel, page: Int): Flow<BaseModel<ListPagedModel>> =
        PagedCreator()
            .apply {
                // The paging model copies the component's code, ids, sort number, style list and
                // start value so the request identifies which component is being paged.
                current(page)
                model(
                    ComponentPaged(
                        component.componentCode,
                        component.nodeComponentId,
                        component.nodeId,
                        component.sortNum,
                        component.propValue.styleList,
                        component.propValue.start
                    )
                )
            }
            .run { service.getNewsListPaged(this) }

    /**
     * 获取 企业申请 页面的分页数据
     *
     * @param showMarquee 是否请求轮播数据
     * @param showPieChart 是否请求饼图数据
     * @param handleStatus 查询的办理状态
     * @param currentPage 当前页
     */
    fun getApplyPageData(
        showMarquee: Boolean = false,
        showPieChart: Boolean = false,
        handleStatus: Int?,
        currentPage: Int
    ): Flow<BaseModel<ApplyPageModel>> {
        // Any page after the first is a list-only request. For example, page 1 with showMarquee
        // true sends showMarquee 1 and isList 0, while page 2 sends 0 and 1 whatever the flags
        // say.
        val isList = currentPage > 1
        val map = hashMapOf<String, Any?>(
            "showMarquee" to if (showMarquee && !isList) 1 else 0,
            "showPieChart" to if (showPieChart && !isList) 1 else 0,
            "isList" to if (isList) 1 else 0
        )
        // The key is added only when a status is given, so a null status is left out of the body
        // rather than sent as null.
        handleStatus?.let {
            map["handleStatus"] = it
        }

        return PagedCreator()
            .apply {
                current(currentPage)
                model(map)
            }
            .run {
                service.getApplyPageData(this)
            }
    }

    /**
     * 获取智能推荐数据
     */
    fun getIntelligenceRecommendData(component: ComponentStyleModel): Flow<BaseModel<RecommendModel>> {
        // The types are sent as one comma-joined string, so [1, 4] becomes "1,4"; a null list
        // sends an empty string.
        val types = component.propValue.recommendTypes?.joinToString(",") ?: ""
        // limits may be null; when present it is converted with toInt as the map is built, and
        // otherwise null is sent.
        val pageSize = component.propValue.limits

        // tid is the device id from UniqueUtils, sent with every recommendation request.
        return mapOf(
            "contentTypes" to types,
            "limits" to pageSize?.toInt(),
            "styleList" to component.propValue.styleList,
            "tid" to UniqueUtils.getUniqueID(applicationContext())
        ).run {
            service.getIntelligenceRecommendData(this)
        }

    }

    /**
     * 发送评论
     */
    fun sendLiveComment(content: String, liveId: String, liveName: String): Flow<String> {
        // The user's id, nickname and avatar come from UserSaved, with a missing avatar sent as an
        // empty string, and the device id is sent as guid.
        return service.liveSendComment(
            mapOf(
                "content" to content,
                "liveId" to liveId,
                "liveName" to liveName,
                "userId" to UserSaved.getUserId(),
                "userHeadUrl" to (UserSaved.getAvatar() ?: ""),
                "guid" to DeviceUtils.getUniqueDeviceId(),
                "userName" to UserSaved.getNickName()
            )
        ).generateDataFlow()
    }

    /**
     * 获取微头条详情
     */
    fun findMictopDetail(id: String?) =
        service.findMictopDetail(mapOf("id" to id).toJsonBody()).generateDataFlow()

    /**
     * 获取新闻详情广告
     */
    fun getNewsDetailAd() = service.getNewsDetailAd().generateDataOrNullFlow()

    /**
     * 获取直播信息
     */
    fun getChannelDetail(liveId: String) =
        service.getChannelDetail(liveId).generateDataOrNullFlow()

    /**
     * Passes the caller's map straight to the service; unlike the two calls above, it uses
     * generateDataFlow rather than generateDataOrNullFlow.
     */
    fun getChannelList(map: Map<String, Any>) =
        service.getChannelList(map).generateDataFlow()
}
