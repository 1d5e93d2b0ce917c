/*
 * Fetches pre-generated JSON files under static/{tenant}/ with GET requests, building each file
 * path from @Path segments. It decodes them into the same BaseModel envelopes as the live
 * endpoints, so callers can parse static and dynamic responses the same way.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Path values are URL-encoded by default, so a slash inside an id becomes %2F rather than a new
 * path segment. In a paged file name the values are joined with underscores and the Int page is
 * written in decimal. For example, tenant t1, componentCode c, nodeId n5, pagedComponentId p2 and
 * page 3 give static/t1/list/c/n5_p2_3.json. getColumns and getStaticLayout expand the same
 * template.
 */
interface StaticService {
    /**
     * 获取列表
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getColumns(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取 静态化 列表json数据
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getStaticLayout(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取 指定分页组件数据
     */
    @GET("static/{tenant}/list/{componentCode}/{nodeId}_{pagedComponentId}_{page}.json")
    fun getStaticLayoutPaged(
        @Path("tenant") tenant: String,
        @Path("componentCode") componentCode: String,
        @Path("nodeId") nodeId: String,
        @Path("pagedComponentId") pagedComponentId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<ListPagedModel>>

    /**
     * 获取静态化 新闻详情json数据
     */
    @GET("static/{tenant}/detail/news/{newsId}.json")
    fun getDetailNewsUrl(
        @Path("tenant") tenant: String,
        @Path("newsId") newsId: String,
    ): Flow<BaseModel<NewsDetailModel>>

    /**
     * 获取 图解页 json数据
     */
    @GET("static/{tenant}/detail/images/{jumpId}.json")
    fun getDetailImageSet(
        @Path("tenant") tenant: String,
        @Path("jumpId") jumpId: String
    ): Flow<BaseModel<AtlasDetailModel>>

    /**
     * 媒体号
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}_{page}.json")
    fun getDetailGroupListUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String,
        @Path("page") page: Int,
    ): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * 媒体号首页
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}.json")
    fun getDetailGroupUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String,
    ): Flow<BaseModel<MediaInfoModel>>


    /**
     * 专题
     */
    @GET("static/{tenant}/detail/subject/{subjectId}_{page}.json")
    fun getDetailSubjectUrl(
        @Path("tenant") tenant: String,
        @Path("subjectId") subjectId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<TopicPageModel>>

}
