/*
 * Exposes MusicService instances for the dynamic and static hosts, and builds the full-album
 * request.
 */
package com.welmenia.media.music.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.network.Spider
import kotlinx.coroutines.flow.Flow

object Api {
    /**
     * Being a getter, each access calls Spider.create again with the current GlobalConfig.baseUrl.
     */
    val service: MusicService
        get() = Spider.create(GlobalConfig.baseUrl, MusicService::class.java)

    /**
     * For album 42, order 1 gives an empty suffix and loads 42.json, while any other order loads
     * 42_desc.json.
     */
    private val staticService: MusicService
        get() = Spider.create(GlobalConfig.baseStaticUrl, MusicService::class.java)

    /**获取专辑全集*/
    fun getAlbumAllList(albumId: String, playAlbumListOrder: Int): Flow<BaseModel<List<MusicDetailModel>>> =
        staticService.getAlbumAllList(
            tenant = GlobalConfig.tenantDecode, albumId = albumId,
            isDesc = if (playAlbumListOrder == 1) "" else "_desc"
        )
}
