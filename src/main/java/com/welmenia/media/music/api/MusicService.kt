/*
 * Declares the Retrofit endpoints for listening history, single tracks, albums and radio, each
 * returning a Flow of BaseModel-wrapped results. Api builds the implementation through
 * Spider.create, which must install a call adapter that turns responses into Flow, since
 * Retrofit's built-in adapters don't support that return type. Paths that start with a slash
 * resolve against the host root and ignore any path in the base URL. Paths without one are
 * appended to the base URL's path.
 */
package com.welmenia.media.music.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.music.model.RadioModel
import com.welmenia.media.music.model.RadioStationDetailModel
import com.welmenia.media.music.model.SourceAlbumModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Makes the Map<String, Any> bodies appear to Retrofit and its converters as plain Map<String,
 * Object> parameter types rather than wildcard types.
 */
@JvmSuppressWildcards
interface MusicService {
    /*****************************/
    /*HOME*/
    /*****************************/
    // 获取收听历史
    @POST("/api/interact/client/history/page")
    fun getPlayRecordList(
        @Body params: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
    ): Flow<BaseModel<BasePageModel<PlayRecordModel>>>

    /*****************************/
    /*MUSIC*/
    /*****************************/
    //随机下一首
    @GET("/api/content/audio/client/random")
    fun getShuffleMusic(): Flow<BaseModel<MusicDetailModel>>

    // 获取单曲资源信息
    @GET("/api/content/audio/client/findAudioById")
    fun getMusicInfo(
        @Query("id") id: String,
    ): Flow<BaseModel<MusicDetailModel>>

    //获取所在专辑
    @GET("/api/content/client/album/getAlbumByContentId")
    fun getMusicSeatAlbums(
        @Query("contentId") id: String,
    ): Flow<BaseModel<List<SourceAlbumModel>>>

    /*****************************/
    /*ALBUM*/
    /*****************************/
    //获取专辑详情
    @GET("/api/content/client/album/selectAlbumById")
    fun getAlbumDetail(
        @Query("id") id: String,
    ): Flow<BaseModel<AlbumDetail>>

    //获取专辑列表
    @POST("/api/content/client/album/albumContentPageById")
    fun getAlbumList(
        @Body params: Map<String, Any>,
    ): Flow<BaseModel<BasePageModel<AlbumMusicModel>>>

    /**
     * With no leading slash, this path is appended to baseStaticUrl. isDesc is joined straight
     * onto albumId within one segment, so tenant t, album 42 and isDesc _desc request
     * static/t/detail/album/42_desc.json. An empty isDesc requests 42.json. The response carries
     * the whole track list at once, unlike the paged getAlbumList.
     */
    @GET("static/{tenant}/detail/album/{albumId}{isDesc}.json")
    fun getAlbumAllList(
        @Path("tenant") tenant: String,
        @Path("albumId") albumId: String,
        @Path("isDesc") isDesc: String,
    ): Flow<BaseModel<List<MusicDetailModel>>>

    /*****************************/
    /*RADIO*/
    /*****************************/
    // 获取电台列表
    @POST("api/content/client/liveClient/listRadio")
    fun getRadioList(): Flow<BaseModel<List<RadioModel>>>

    // 获取电台详情
    @POST("api/content/client/liveClient/radioDetail")
    fun getRadioDetail(
        @Body params: Map<String, Any>,
    ): Flow<BaseModel<RadioStationDetailModel>>

    // 获取电台节目单
    @POST("api/content/client/liveProgramme/getPandaRadioProgrammeList")
    fun getRadioProgramList(
        @Body params: Map<String, Any>,
    ): Flow<BaseModel<List<RadioProgramModel>>>
}
