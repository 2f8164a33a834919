/*
 * Implements ProductFilterDao on a RoomDatabase by wrapping each query in a Callable and passing
 * it, with the caller's continuation, to CoroutinesRoom.execute. The constructor prepares two
 * reusable pieces: an insertion adapter that binds one ToggleFilterEntity to the four columns, and
 * one shared DELETE statement. Reads turn each cursor row back into a ToggleFilterEntity. Writes
 * run inside a transaction that commits only when the statement finishes without throwing.
 */
package com.calberio.android.eticketing.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.android.eticketing.data.entity.ToggleFilterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of the eticket_toggle_filters table, written as Room generates it.
 */
public final class ProductFilterDao_Impl implements ProductFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ToggleFilterEntity> __insertionAdapterOfToggleFilterEntity;

  /**
   * One compiled DELETE statement. Each call to deleteAllToggleFilters acquires it and gives it
   * back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllToggleFilters;

  public ProductFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToggleFilterEntity = new EntityInsertionAdapter<ToggleFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 4 used in bind below, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `eticket_toggle_filters` (`filter_id`,`field`,`value`,`checked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToggleFilterEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getField());
        stmt.bindString(3, value.getValue());
        // checked is stored as 1 or 0, and findAllToggleFilters reads any nonzero value back as
        // true.
        stmt.bindLong(4, value.getChecked() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAllToggleFilters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM eticket_toggle_filters";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object findAllToggleFilters(Continuation<? super List<ToggleFilterEntity>> continuation) {
    // The 0 is the number of bind arguments, since the query has no placeholders. The pooled
    // statement goes back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eticket_toggle_filters", 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ToggleFilterEntity>>() {
      @Override
      public List<ToggleFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up indexes by name makes a missing column throw at once instead of reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_id");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // An empty table gives an empty list, never null.
          final List<ToggleFilterEntity> _result = new ArrayList<ToggleFilterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ToggleFilterEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfField),
                _cursor.getString(_cursorIndexOfValue), _cursor.getInt(_cursorIndexOfChecked) != 0));
          }
          return _result;
        } finally {
          // Closing and releasing in finally keeps the cursor and the pooled statement from
          // leaking when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllToggleFilters(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllToggleFilters.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction ends, so the next call can
          // acquire the same statement.
          __preparedStmtOfDeleteAllToggleFilters.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveAllToggleFilters(final List<ToggleFilterEntity> filters, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every filter is inserted inside one transaction, so a failure partway rolls back the
          // rows already written. An empty list commits nothing.
          __insertionAdapterOfToggleFilterEntity.insert(filters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
