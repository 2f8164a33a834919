/*
 * Implements OfflineValidationDao over Room. findAll turns one user's rows into entities,
 * converting validation_timestamp through DateConverter and sync_state through
 * OfflineState.valueOf. The insert and the two id-based updates each run in their own write
 * transaction through CoroutinesRoom.execute. delete and registerFailed both go through the
 * execute helper, which binds the user id, then the row id. Both queries must therefore keep their
 * parameters in that order.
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

import com.calberio.android.eticketing.data.converters.DateConverter;
import com.calberio.android.eticketing.data.entity.OfflineState;
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of the offline_validations table, written as Room generates it; sync_state holds the
 * OfflineState name.
 */
public final class OfflineValidationDao_Impl implements OfflineValidationDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT: a conflicting row makes the insert throw instead of replacing the stored
   * validation.
   */
  private final EntityInsertionAdapter<OfflineValidationEntity> __insertionAdapterOfOfflineValidationEntity;

  /**
   * One converter instance serves both directions, Date to epoch milliseconds and back.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfRegisterFailed;

  public OfflineValidationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineValidationEntity = new EntityInsertionAdapter<OfflineValidationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which lets SQLite choose the row id for an
        // integer primary key; any other id, such as 5, is stored as given.
        return "INSERT OR ABORT INTO `offline_validations` (`id`,`contract_id`,`user_id`,`number_validated`,`qrcode`,`validation_timestamp`,`sync_state`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineValidationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContractId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getNumberOfUnitsToBeValidated());
        stmt.bindString(5, value.getQrCodeTagId());
        // A null timestamp is bound as SQL NULL, because bindLong cannot take a null.
        final Long _tmp = __dateConverter.toTimestamp(value.getValidationTimestamp());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // The state is stored by its enum name and read back with valueOf, so renaming an
        // OfflineState constant makes findAll throw on rows stored under the old name.
        stmt.bindString(7, value.getSyncState().name());
      }
    };
    // The DELETE and the UPDATE both take user_id first and id second, which execute binds at 1
    // and 2.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM offline_validations WHERE user_id = ? AND id = ?";
      }
    };
    this.__preparedStmtOfRegisterFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE offline_validations SET sync_state = 'FAILED' WHERE user_id = ? AND id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object findAll(final int userId, Continuation<? super List<OfflineValidationEntity>> continuation) {
    // The user id fills the single bind slot; the statement is released after the cursor has been
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_validations WHERE user_id = ?", 1);
    _statement.bindLong(1, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineValidationEntity>>() {
      @Override
      public List<OfflineValidationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number_validated");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_timestamp");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
          // The list is sized to the row count; a user with no rows gets an empty list, not null.
          final List<OfflineValidationEntity> _result = new ArrayList<OfflineValidationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The timestamp is checked with isNull before getLong, so a stored NULL stays a null
            // Date instead of becoming a number.
            final Long _tmp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp = __dateConverter.toDate(_tmp);
            // Values go to the constructor in this order: id, contract, user, number of units, QR
            // code, timestamp, state.
            _result.add(new OfflineValidationEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfContractId),
                _cursor.getInt(_cursorIndexOfUserId), _cursor.getInt(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfQrCode),
                _tmpTimestamp, OfflineState.valueOf(_cursor.getString(_cursorIndexOfSyncState))));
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
  public Object insertOfflineValidation(final OfflineValidationEntity validation, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the row id of the new row, including the one SQLite chose when
          // the entity's id was 0.
          final Long _result = __insertionAdapterOfOfflineValidationEntity.insertAndReturnId(validation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final int userId, final int id, Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfDelete, userId, id, continuation);
  }

  @Override
  public Object registerFailed(final int userId, final int id, Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfRegisterFailed, userId, id, continuation);
  }

  /**
   * Used by both delete and registerFailed: binds the user and the row id, runs the statement in a
   * write transaction, and releases the statement even when the statement throws.
   */
  private Object execute(final SharedSQLiteStatement statement, final int userId, final int id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, id);
        // The parameters are bound before the transaction begins; if executeUpdateDelete throws,
        // the transaction is never marked successful and endTransaction rolls it back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }
}
