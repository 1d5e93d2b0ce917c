/*
 * Storage contract for local songs that matches MusicDao one to one; every call is a suspend
 * function, so it must run inside a coroutine.
 */
package com.welmenia.media.style.music.repo

import com.welmenia.media.style.music.model.MusicInfo

/**
 * @description 本地音频存储数据库的service
 */
interface MusicRepository {

    suspend fun insert(info: MusicInfo): Long

    suspend fun insertList(list: MutableList<MusicInfo>)

    suspend fun update(info: MusicInfo): Int

    suspend fun deleteAll(): Int

    suspend fun getById(songId: String): MusicInfo?

    suspend fun deleteById(songId: String): Int

    /**
     * 获取数据列表
     */
    suspend fun getSortedAll(): List<MusicInfo>
}
