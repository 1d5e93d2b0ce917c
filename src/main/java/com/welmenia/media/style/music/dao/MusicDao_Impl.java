/*
 * Implements MusicDao with Room. Statements are prepared once in the constructor and reused. Rows
 * are written by bindMusicInfo and read by readMusicInfo. Each suspend method wraps its work in a
 * Callable that CoroutinesRoom.execute runs on Room's executors. Every write runs in an explicit
 * transaction. Reads return null or a list built from a pooled query. The bind order in
 * bindMusicInfo must match the placeholders in the insert and update SQL, and readMusicInfo must
 * pass values in MusicInfo's constructor order.
 */
package com.welmenia.media.style.music.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welmenia.media.style.music.model.MusicInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of MusicDao over the `MusicInfo` table; every call runs through
 * CoroutinesRoom off the main thread.
 */
public final class MusicDao_Impl implements MusicDao {
  /**
   * Supplies connections, transactions and executors for every call.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, so inserting an existing songId replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<MusicInfo> __insertionAdapterOfMusicInfo;

  /**
   * UPDATE OR ABORT keyed by songId. A constraint failure aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter<MusicInfo> __updateAdapterOfMusicInfo;

  /**
   * A SharedSQLiteStatement is compiled once, then acquired and released per call instead of being
   * recompiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MusicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicInfo = new EntityInsertionAdapter<MusicInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MusicInfo` (`songId`,`songUrl`,`songName`,`artist`,`songCover`,`backgroundImg`,`duration`,`decode`,`type`,`createDate`,`groupId`,`groupHeadUrl`,`groupName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final MusicInfo entity) {
        // Insert and update share one binder, so the thirteen column positions are defined in one
        // place.
        bindMusicInfo(statement, entity);
      }
    };
    this.__updateAdapterOfMusicInfo = new EntityDeletionOrUpdateAdapter<MusicInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `MusicInfo` SET `songId` = ?,`songUrl` = ?,`songName` = ?,`artist` = ?,`songCover` = ?,`backgroundImg` = ?,`duration` = ?,`decode` = ?,`type` = ?,`createDate` = ?,`groupId` = ?,`groupHeadUrl` = ?,`groupName` = ? WHERE `songId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final MusicInfo entity) {
        bindMusicInfo(statement, entity);
        // Fills the WHERE placeholder with the same songId bound at index 1, so an update never
        // changes a row's key. An id with no row updates nothing.
        statement.bindString(14, entity.getSongId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM MusicInfo";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM MusicInfo WHERE songId=?";
      }
    };
  }

  /**
   * Maps null to SQL NULL, because bindString rejects null.
   */
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindMusicInfo(final SupportSQLiteStatement statement, final MusicInfo entity) {
    // Bound without a null check, matching the NOT NULL primary key.
    statement.bindString(1, entity.getSongId());
    bindText(statement, 2, entity.getSongUrl());
    bindText(statement, 3, entity.getSongName());
    bindText(statement, 4, entity.getArtist());
    bindText(statement, 5, entity.getSongCover());
    bindText(statement, 6, entity.getBackgroundImg());
    // duration is nullable, so null is stored as NULL instead of being unboxed.
    if (entity.getDuration() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getDuration());
    }
    // SQLite has no boolean type, so true is stored as 1 and false as 0, and any non-zero value
    // reads back as true.
    statement.bindLong(8, entity.getDecode() ? 1 : 0);
    statement.bindLong(9, entity.getType());
    statement.bindLong(10, entity.getCreateDate());
    bindText(statement, 11, entity.getGroupId());
    bindText(statement, 12, entity.getGroupHeadUrl());
    bindText(statement, 13, entity.getGroupName());
  }

  private static MusicInfo readMusicInfo(final Cursor _cursor) {
    // Indexes are looked up by name on every call, so each row in getSortedAll repeats the lookup.
    // Column order in SELECT * does not matter, but a missing column throws.
    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
    final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "songUrl");
    final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
    final int _cursorIndexOfSongCover = CursorUtil.getColumnIndexOrThrow(_cursor, "songCover");
    final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfDecode = CursorUtil.getColumnIndexOrThrow(_cursor, "decode");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
    final int _cursorIndexOfGroupHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupHeadUrl");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
    // Nullable columns check isNull first, because getLong and getString would otherwise turn NULL
    // into 0 or null inconsistently.
    return new MusicInfo(
        _cursor.getString(_cursorIndexOfSongId),
        _cursor.isNull(_cursorIndexOfSongUrl) ? null : _cursor.getString(_cursorIndexOfSongUrl),
        _cursor.isNull(_cursorIndexOfSongName) ? null : _cursor.getString(_cursorIndexOfSongName),
        _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist),
        _cursor.isNull(_cursorIndexOfSongCover) ? null : _cursor.getString(_cursorIndexOfSongCover),
        _cursor.isNull(_cursorIndexOfBackgroundImg) ? null : _cursor.getString(_cursorIndexOfBackgroundImg),
        _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration),
        _cursor.getInt(_cursorIndexOfDecode) != 0,
        _cursor.getInt(_cursorIndexOfType),
        _cursor.getLong(_cursorIndexOfCreateDate),
        _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId),
        _cursor.isNull(_cursorIndexOfGroupHeadUrl) ? null : _cursor.getString(_cursorIndexOfGroupHeadUrl),
        _cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
  }

  @Override
  public Object insert(final MusicInfo info, final Continuation<? super Long> $completion) {
    // true selects Room's transaction executor. The result is the new row id, or -1 when SQLite
    // inserts nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMusicInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending without setTransactionSuccessful rolls back, so an exception leaves the table
          // unchanged.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertList(final List<MusicInfo> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so one failing row rolls them all back.
          // Duplicate songIds inside the list leave the last one stored.
          __insertionAdapterOfMusicInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MusicInfo info, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Holds the rows changed: 1 for a matching songId, 0 otherwise.
          _total += __updateAdapterOfMusicInfo.handle(info);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        // Acquired before the transaction and released in the outer finally, whether or not the
        // delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Rows removed, which is 0 on an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String songId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Bound on every call, replacing the value left from the previous use of the shared
        // statement.
        _stmt.bindString(1, songId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String songId, final Continuation<? super MusicInfo> $completion) {
    // A pooled query with one argument, released in the finally block after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MusicInfo WHERE songId=? limit 1", 1);
    _statement.bindString(1, songId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction. The cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MusicInfo>() {
      @Override
      public MusicInfo call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // LIMIT 1 and moveToFirst give at most one row, and no match returns null.
          return _cursor.moveToFirst() ? readMusicInfo(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSortedAll(final Continuation<? super List<MusicInfo>> $completion) {
    // Newest first by createDate. Rows with equal createDate have no guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MusicInfo ORDER BY createDate DESC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MusicInfo>>() {
      @Override
      @NonNull
      public List<MusicInfo> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<MusicInfo> _result = new ArrayList<MusicInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readMusicInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used, so the database maps this DAO to an empty list.
    return Collections.emptyList();
  }
}
