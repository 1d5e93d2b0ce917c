/*
 * Defines the Room database over the MusicInfo entity and builds it through create. Callers get a
 * MusicDatabase from create and then reach the table through the DAO that playlistDao returns.
 */
package com.welmenia.media.style.music

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welmenia.media.style.music.dao.MusicDao
import com.welmenia.media.style.music.model.MusicInfo

/**
 * Version 6: the only table is MusicInfo. Older files (version 4 or 5 with the playlist/album tables)
 * have no migration path to 6, so they are recreated from the entity.
 */
@Database(entities = [MusicInfo::class], version = 6, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {

    abstract fun playlistDao(): MusicDao

    companion object {
        /**
         * Name of the on-disk database file, so every instance built by create opens the same
         * file.
         */
        private const val DB_NAME = "music.db"
        /**
         * Adds three nullable TEXT columns to both the playlist and album tables, which exist only
         * in older schema versions and are not entities at version 6.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupId TEXT")
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupHeadUrl TEXT")
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupName TEXT")
                database.execSQL("ALTER TABLE album ADD COLUMN groupId TEXT")
                database.execSQL("ALTER TABLE album ADD COLUMN groupHeadUrl TEXT")
                database.execSQL("ALTER TABLE album ADD COLUMN groupName TEXT")
            }
        }
        /**
         * Each call builds a new database object. Room opens the file lazily on first access, so
         * migration or destructive recreation happens then, not here.
         */
        fun create(applicationContext: Context): MusicDatabase {
            return Room.databaseBuilder<MusicDatabase>(
                applicationContext,
                MusicDatabase::class.java,
                DB_NAME
            )
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_4_5)
                .build()
        }
    }


}
