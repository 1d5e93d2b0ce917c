/*
 * Room database at schema version 1 holding only RecordModel rows, reached through RecordDao.
 */
package com.cynovel.statistics.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecordModel::class], version = 1)
abstract class RecordDb:RoomDatabase() {
    abstract fun recordDao():RecordDao
}
