/*
 * Implements AvoidStopDao on a RoomDatabase with blocking calls over the two-column AvoidStop
 * table. The insert adapter and the delete statement are built once and reused. Each write runs in
 * its own transaction, and selectAll maps every row to an AvoidStopDb.
 */
package com.calberio.repository.journey.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvoidStopDao_Impl implements AvoidStopDao {
  private final RoomDatabase __db;

  // Writes AvoidStopDb rows through the INSERT OR REPLACE built below.
  private final EntityInsertionAdapter<AvoidStopDb> __insertionAdapterOfAvoidStopDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAvoidItemById;

  public AvoidStopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvoidStopDb = new EntityInsertionAdapter<AvoidStopDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because id is the primary key, inserting a stop whose id is already stored replaces that
        // row, so the table holds at most one row per id.
        return "INSERT OR REPLACE INTO `AvoidStop` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AvoidStopDb entity) {
        // Both columns are non-null strings, so neither needs a NULL branch.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
      }
    };
    this.__preparedStmtOfDeleteAvoidItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AvoidStop WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AvoidStopDb avoidStop) {
    // Refuses to run inside a suspending transaction; if the insert throws,
    // setTransactionSuccessful is skipped, so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvoidStopDb.insert(avoidStop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAvoidItemById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is bound with the id, run in a transaction and released in finally; an id
    // that is not stored deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvoidItemById.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAvoidItemById.release(_stmt);
    }
  }

  @Override
  public List<AvoidStopDb> selectAll() {
    final String _sql = "SELECT * FROM AvoidStop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads every row with no ORDER BY, so the list follows whatever order SQLite returns; an
    // empty table gives an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<AvoidStopDb> _result = new ArrayList<AvoidStopDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AvoidStopDb _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new AvoidStopDb(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so neither leaks when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
