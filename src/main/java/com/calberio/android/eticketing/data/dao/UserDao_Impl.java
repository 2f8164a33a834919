/*
 * Stores and reads rows of the eticket_users table through Room, mapping each row to an
 * EticketUserEntity built from the user_id, defaultValidationDuration and externalAccessToken
 * columns. The constructor prepares one insertion adapter and one shared delete statement over the
 * given RoomDatabase. Each DAO method wraps its database work in a Callable handed to
 * CoroutinesRoom.execute, which completes the supplied Continuation with the result. Writes run
 * inside a transaction, while the two reads run outside one with a cancellation signal; both reads
 * map the first cursor row the same way and yield null when no row matches.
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

import com.calberio.android.eticketing.data.entity.EticketUserEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EticketUserEntity> __insertionAdapterOfEticketUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEticketUserEntity = new EntityInsertionAdapter<EticketUserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique or primary key instead of
        // failing, so inserting the same user twice leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `eticket_users` (`user_id`,`defaultValidationDuration`,`externalAccessToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EticketUserEntity value) {
        // Bind positions follow the column order in the INSERT: 1 is user_id, 2 is
        // defaultValidationDuration and 3 is externalAccessToken.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDefaultValidationDuration());
        // A null token is bound as SQL NULL rather than passed to bindString, and the reads turn
        // that NULL back into a null token.
        if (value.getExternalAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalAccessToken());
        }
      }
    };
    // The delete statement is compiled lazily and reused across calls through acquire and release
    // instead of being prepared each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eticket_users";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final EticketUserEntity user,
      Continuation<? super Long> continuation) {
    // The true flag marks this as a transactional call, so Room dispatches the Callable to its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row, or -1 if SQLite reports
          // that nothing was inserted.
          final Long _result = __insertionAdapterOfEticketUserEntity.insertAndReturnId(user);
          // If the insert throws, this line is skipped and endTransaction in the finally block
          // rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so the shared instance goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of removed rows, for example 0 on an already
          // empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final int id, Continuation<? super EticketUserEntity> continuation) {
    final String _sql = "SELECT * FROM eticket_users WHERE user_id = ?";
    // The pooled query is sized for one argument and is released in the finally block, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound on the calling thread, before the Callable runs on Room's executor.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EticketUserEntity>() {
      @Override
      public EticketUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent from the result set instead of
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDefaultValidationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValidationDuration");
          final int _cursorIndexOfExternalAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "externalAccessToken");
          final EticketUserEntity _result;
          // Only the first row is mapped; when no row has the bound user_id the cursor is empty
          // and the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDefaultValidationDuration;
            _tmpDefaultValidationDuration = _cursor.getInt(_cursorIndexOfDefaultValidationDuration);
            final String _tmpExternalAccessToken;
            // The NULL check keeps a missing token null in the entity.
            if (_cursor.isNull(_cursorIndexOfExternalAccessToken)) {
              _tmpExternalAccessToken = null;
            } else {
              _tmpExternalAccessToken = _cursor.getString(_cursorIndexOfExternalAccessToken);
            }
            _result = new EticketUserEntity(_tmpId,_tmpDefaultValidationDuration,_tmpExternalAccessToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findEnrolled(Continuation<? super EticketUserEntity> continuation) {
    // LIMIT 1 returns at most one row, so the result is null for an empty table and a single
    // entity otherwise.
    final String _sql = "SELECT * FROM eticket_users LIMIT 1";
    // No argument slots are needed because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EticketUserEntity>() {
      @Override
      public EticketUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDefaultValidationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValidationDuration");
          final int _cursorIndexOfExternalAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "externalAccessToken");
          final EticketUserEntity _result;
          // The row is mapped exactly as in find.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDefaultValidationDuration;
            _tmpDefaultValidationDuration = _cursor.getInt(_cursorIndexOfDefaultValidationDuration);
            final String _tmpExternalAccessToken;
            if (_cursor.isNull(_cursorIndexOfExternalAccessToken)) {
              _tmpExternalAccessToken = null;
            } else {
              _tmpExternalAccessToken = _cursor.getString(_cursorIndexOfExternalAccessToken);
            }
            _result = new EticketUserEntity(_tmpId,_tmpDefaultValidationDuration,_tmpExternalAccessToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
