/*
 * Implements EticketProfileDao over Room. Writes run in a write transaction through
 * CoroutinesRoom.execute. Reads run a LIMIT 1 query and map the first row through readProfile. The
 * Flow read runs again whenever eticket_profile changes. deleteAll and saveProfile share one
 * prepared DELETE, so saving clears the table and then inserts into it. The table therefore holds
 * at most one row after a save.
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

import com.calberio.android.eticketing.data.entity.EticketProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the eticket_profile table, written as Room generates it.
 */
public final class EticketProfileDao_Impl implements EticketProfileDao {
  /**
   * Every statement and transaction of this DAO runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row with the same profileId is overwritten instead of making the insert
   * fail.
   */
  private final EntityInsertionAdapter<EticketProfileEntity> __insertionAdapterOfEticketProfileEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EticketProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEticketProfileEntity = new EntityInsertionAdapter<EticketProfileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `eticket_profile` (`profileId`,`supportId`,`firstName`,`lastName`,`email`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EticketProfileEntity value) {
        // The bind indexes follow the column list of createQuery, from profileId at 1 to email at
        // 5; email is the one value checked for null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSupportId());
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getLastName());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
      }
    };
    // Every acquire of this shared statement is paired with a release in a finally block, so the
    // statement can be used again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM eticket_profile";
      }
    };
  }

  /**
   * This DAO uses no type converters, so Room has none to supply for it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a write in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // The delete counts only if this line is reached; when executeUpdateDelete throws,
          // endTransaction rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveProfile(final EticketProfileEntity profile, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // One transaction: the previous profile is removed and the new one stored, or neither.
          _stmt.executeUpdateDelete();
          // The table was emptied just before, so the inserted profile is the only row left once
          // the transaction commits.
          __insertionAdapterOfEticketProfileEntity.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getProfile(Continuation<? super EticketProfileEntity> continuation) {
    // The query takes no arguments, hence zero bind slots; each call acquires its own statement
    // and releases it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eticket_profile LIMIT 1", 0);
    // Lets the cancellation of the coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EticketProfileEntity>() {
      @Override
      public EticketProfileEntity call() throws Exception {
        // Rows are read inside this callable before the cursor is closed, so the cursor is not
        // copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readProfile(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<EticketProfileEntity> getProfileAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eticket_profile LIMIT 1", 0);
    // The Flow runs call again on each change to eticket_profile and reuses the same statement
    // every time, so the statement is released only in finalize and not after each query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"eticket_profile"}, new Callable<EticketProfileEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public EticketProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readProfile(_cursor);
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * The columns are looked up by name first, so a missing column throws even on an empty result.
   * An empty cursor gives null; otherwise only the first row is read.
   */
  private static EticketProfileEntity readProfile(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    // Email is the one nullable column, so it is checked with isNull before it is read.
    final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
    return new EticketProfileEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSupportId),
        _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName), _tmpEmail);
  }
}
