/*
 * Keeps the current playing info under the key "key_playing_info" in the ConfigManager cache, with
 * a second copy stored in MMKVTenantOwner. setPlayingInfo changes the cached bean in place, or
 * caches a new bean if none exists, and then always writes a new bean to MMKVTenantOwner.
 * playingInfo reads the cache first and falls back to MMKVTenantOwner. clear removes only the
 * cache entry, so the next read of playingInfo brings the stored copy back.
 */
package com.welmenia.media.style.music

import com.welmenia.media.model.PlayingInfoBean
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.cache.ConfigManager

/**
 * description 播放相关数据缓存类
 */
class PlayingInfoCache {

    var pauseBySelf = false

    fun setPlayingInfo(radioDetailId: String?, radioDate: String?,
                       radioProgramModel: RadioProgramModel? = null
    ) {
        val bean = ConfigManager.getInstance().obtainCacheResult("key_playing_info") as PlayingInfoBean?
        if (null != bean) {
            bean.radioDate = radioDate
            bean.radioProgramModel = radioProgramModel
            bean.radioDetailId = radioDetailId
        } else {
            //缓存播放信息
            ConfigManager.getInstance().saveCacheComponent("key_playing_info",
                    PlayingInfoBean(radioDetailId, radioDate, radioProgramModel))

        }
        //将播放信息缓存到文件
        MMKVTenantOwner.playInfo = PlayingInfoBean(radioDetailId, radioDate, radioProgramModel)
    }

    val playingInfo: PlayingInfoBean?
        get() {
            var bean = ConfigManager.getInstance().obtainCacheResult("key_playing_info") as PlayingInfoBean?
            if (bean == null) {
                // On a cache miss the MMKVTenantOwner copy is read and put back in the cache, so
                // later reads are served from the cache; if both are empty the result is null.
                bean = MMKVTenantOwner.playInfo
                if (bean != null) {
                    ConfigManager.getInstance().saveCacheComponent("key_playing_info", bean)
                }
            }
            return bean
        }

    fun clear() {
        ConfigManager.getInstance().remove("key_playing_info")
    }

    companion object {

        @Volatile
        private var INSTANCE: PlayingInfoCache? = null

        @JvmStatic
        val instance: PlayingInfoCache
            get() {
                // INSTANCE is read again inside synchronized, so two threads that both saw null
                // cannot each create an instance.
                return INSTANCE ?: synchronized(this) {
                    INSTANCE ?: PlayingInfoCache().also { INSTANCE = it }
                }
            }
    }
}
