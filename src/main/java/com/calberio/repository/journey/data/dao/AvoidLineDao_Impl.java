/*
 * Implements AvoidLineDao on a RoomDatabase with blocking calls. The insert adapter and the delete
 * statement are built once in the constructor and reused. Each write runs in its own transaction.
 * Each read maps cursor rows into AvoidLineDb objects and turns SQL NULL into null only for the
 * three nullable columns. Every method first checks that no suspending transaction is open, so
 * these blocking calls cannot run inside a suspending Room transaction.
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
public final class AvoidLineDao_Impl implements AvoidLineDao {
  // Owns the connection and the transactions; every query and write below goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvoidLineDb> __insertionAdapterOfAvoidLineDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAvoidItemById;

  public AvoidLineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the eight columns in the order of the INSERT column list; with OR REPLACE, a stored
    // row that clashes on a key is deleted and the new one written.
    this.__insertionAdapterOfAvoidLineDb = new EntityInsertionAdapter<AvoidLineDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AvoidLine` (`id`,`operatorId`,`name`,`imageTimestamp`,`imageName`,`mode`,`lineColor`,`lineTextColor`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AvoidLineDb entity) {
        statement.bindString(1, entity.getId());
        // operatorId, imageTimestamp and imageName may be null and are bound as SQL NULL; the
        // other five are bound as strings and so must not be null.
        if (entity.getOperatorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOperatorId());
        }
        statement.bindString(3, entity.getName());
        if (entity.getImageTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageTimestamp());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageName());
        }
        statement.bindString(6, entity.getMode());
        statement.bindString(7, entity.getLineColor());
        statement.bindString(8, entity.getLineTextColor());
      }
    };
    // One DELETE statement shared across calls; acquire hands it out and release returns it for
    // reuse.
    this.__preparedStmtOfDeleteAvoidItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AvoidLine WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AvoidLineDb avoidLine) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvoidLineDb.insert(avoidLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAvoidItemById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it returns for reuse even when the
    // delete fails; an id that is not stored deletes zero rows and raises no error.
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
  public List<AvoidLineDb> selectAll() {
    final String _sql = "SELECT * FROM AvoidLine";
    // There are no arguments to bind, so the query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per call, and the lookup throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTimestamp");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lineColor");
      final int _cursorIndexOfLineTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTextColor");
      // The row count presizes the list; an empty table yields an empty list, never null.
      final List<AvoidLineDb> _result = new ArrayList<AvoidLineDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AvoidLineDb _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        // Only the nullable columns are checked with isNull; the rest are read directly as
        // strings.
        final String _tmpOperatorId = _cursor.isNull(_cursorIndexOfOperatorId) ? null : _cursor.getString(_cursorIndexOfOperatorId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageTimestamp = _cursor.isNull(_cursorIndexOfImageTimestamp) ? null : _cursor.getString(_cursorIndexOfImageTimestamp);
        final String _tmpImageName = _cursor.isNull(_cursorIndexOfImageName) ? null : _cursor.getString(_cursorIndexOfImageName);
        final String _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        final String _tmpLineTextColor = _cursor.getString(_cursorIndexOfLineTextColor);
        _item = new AvoidLineDb(_tmpId,_tmpOperatorId,_tmpName,_tmpImageTimestamp,_tmpImageName,_tmpMode,_tmpLineColor,_tmpLineTextColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
