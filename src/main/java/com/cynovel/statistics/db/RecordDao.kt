/*
 * Room queries over the RecordModel table: insert, read all, count and clear.
 */
package com.cynovel.statistics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecordDao {
    /**
     * A row with an existing id is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inset(record: RecordModel)

    @Query("SELECT * FROM RecordModel")
    fun getAll(): List<RecordModel>

    @Query("SELECT COUNT(*) FROM RecordModel")
    fun count():Int

    @Query("DELETE FROM RecordModel")
    fun deleteAll()
}
