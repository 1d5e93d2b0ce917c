/*
 * Room's concrete MusicDatabase. It builds the SQLite open helper that creates, validates and
 * drops the single MusicInfo table at schema version 6, registers that table with the invalidation
 * tracker, and hands out one shared MusicDao_Impl. Room calls createOpenHelper while building the
 * database. The delegate's callbacks then run on create, open and migration, forwarding to any
 * registered RoomDatabase.Callback. clearAllTables and playlistDao are the runtime entry points,
 * and both work through the open helper returned here.
 */
package com.welmenia.media.style.music;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.welmenia.media.style.music.dao.MusicDao;
import com.welmenia.media.style.music.dao.MusicDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of MusicDatabase (version 6, one table `MusicInfo`).
 */
public final class MusicDatabase_Impl extends MusicDatabase {
  /**
   * volatile so that the double-checked locking in playlistDao publishes a fully built DAO to
   * other threads.
   */
  private volatile MusicDao _musicDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 6 with the version stored in the file. The two identity
    // hashes passed after the delegate are checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // songId is the TEXT primary key, so a second row with the same songId conflicts. Text
        // columns and duration may be NULL, while decode, type and createDate must be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInfo` (`songId` TEXT NOT NULL, `songUrl` TEXT, `songName` TEXT, `artist` TEXT, `songCover` TEXT, `backgroundImg` TEXT, `duration` INTEGER, `decode` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `groupId` TEXT, `groupHeadUrl` TEXT, `groupName` TEXT, PRIMARY KEY(`songId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity that later opens compare against. OR REPLACE keeps a single
        // row under the same id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f2b1a9c4e8d7f3a5b0c2d4e6f8a1b3c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a destructive migration. All stored songs are lost before the registered
        // callbacks are told.
        db.execSQL("DROP TABLE IF EXISTS `MusicInfo`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and invalidation tracking is set up before user callbacks run,
        // so those callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration step, as Room does for every
        // database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected shape of MusicInfo. Each Column gives the name, affinity, not-null flag,
        // primary-key position (1 only for songId) and no default value.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(13);
        _columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("songUrl", new TableInfo.Column("songUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("songCover", new TableInfo.Column("songCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("backgroundImg", new TableInfo.Column("backgroundImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("decode", new TableInfo.Column("decode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("groupHeadUrl", new TableInfo.Column("groupHeadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("MusicInfo", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, "MusicInfo");
        // Any difference in columns, foreign keys or indices fails validation with a message
        // showing both shapes, and RoomOpenHelper then refuses to open the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicInfo(com.welmenia.media.style.music.model.MusicInfo).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f2b1a9c4e8d7f3a5b0c2d4e6f8a1b3c", "c3b1a8f6e4d2c0b9a7f5e3d1c9b7a5f3");
    // The factory from the builder configuration receives the database name and this callback. The
    // file is opened later, on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only MusicInfo is tracked, with no views or FTS shadow tables, so observers react to changes
    // in that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MusicInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MusicInfo`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete threw. The WAL checkpoint flushes pending pages, and VACUUM
      // shrinks the file only outside a transaction, because SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MusicDao_Impl reports no required converters, so this map holds an empty list for MusicDao.
    _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so no specs and no migrations are returned.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MusicDao playlistDao() {
    // Double-checked locking. The unlocked read skips synchronising once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
