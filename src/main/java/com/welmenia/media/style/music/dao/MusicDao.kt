/*
 * Room DAO for the MusicInfo table, with suspend calls to insert, update and delete songs, look
 * them up by songId and list them all newest first.
 */
package com.welmenia.media.style.music.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welmenia.media.style.music.model.MusicInfo

@Dao
interface MusicDao {

    /**
     * REPLACE makes an insert with an existing songId overwrite that row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: MusicInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: MutableList<MusicInfo>)

    @Update
    suspend fun update(info: MusicInfo): Int

    /**
     * Returns the number of rows deleted, which is 0 when the table is already empty.
     */
    @Query("DELETE FROM MusicInfo")
    suspend fun deleteAll(): Int

    /**
     * Returns null when no row has this songId.
     */
    @Query("SELECT * FROM MusicInfo WHERE songId=:songId limit 1")
    suspend fun getById(songId: String): MusicInfo?

    @Query("DELETE FROM MusicInfo WHERE songId=:songId")
    suspend fun deleteById(songId: String): Int

    /**
     * 获取数据列表
     */
    @Query("SELECT * FROM MusicInfo ORDER BY createDate DESC")
    suspend fun getSortedAll(): List<MusicInfo>
}
