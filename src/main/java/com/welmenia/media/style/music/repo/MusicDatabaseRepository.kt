/*
 * Implements MusicRepository by passing each call unchanged to the MusicDao from MusicDatabase,
 * fetching the DAO again on every call. Results and exceptions come straight from the DAO, so
 * conflict handling and sort order follow its queries.
 */
package com.welmenia.media.style.music.repo

import com.welmenia.media.style.music.MusicDatabase
import com.welmenia.media.style.music.dao.MusicDao
import com.welmenia.media.style.music.model.MusicInfo

/**
 * @description 音频存储接口service的实现类
 */
class MusicDatabaseRepository(private val database: MusicDatabase) : MusicRepository {

    private fun getPlaylistDao(): MusicDao {
        return database.playlistDao()
    }

    /**
     * Because the DAO uses REPLACE, inserting an existing songId overwrites that row.
     */
    override suspend fun insert(info: MusicInfo): Long {
        return getPlaylistDao().insert(info)
    }

    override suspend fun insertList(list: MutableList<MusicInfo>) {
        return getPlaylistDao().insertList(list)
    }

    override suspend fun update(info: MusicInfo): Int {
        return getPlaylistDao().update(info)
    }

    override suspend fun deleteAll(): Int {
        return getPlaylistDao().deleteAll()
    }

    override suspend fun getById(songId: String): MusicInfo? {
        return getPlaylistDao().getById(songId)
    }

    override suspend fun deleteById(songId: String): Int {
        return getPlaylistDao().deleteById(songId)
    }

    /**
     * Newest first, because the DAO sorts by createDate in descending order.
     */
    override suspend fun getSortedAll(): List<MusicInfo> {
        return getPlaylistDao().getSortedAll()
    }
}
