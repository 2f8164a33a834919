/*
 * Stores and reads ticket validation records in the eticket_validations table through Room,
 * mapping each ValidationEntity to sixteen columns and back. Writes go through one insertion
 * adapter or one shared delete statement inside a database transaction. Reads bind their
 * parameters into a pooled query and rebuild entities column by column with the same two
 * converters used for writing, so dates and transaction states are decoded with the encoding used
 * to store them. Suspend-style methods take a Kotlin Continuation and run once, while the two Flow
 * methods re-run their query whenever the table changes, and every read query orders rows newest
 * validation first.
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

import com.calberio.android.eticketing.data.TransactionState;
import com.calberio.android.eticketing.data.converters.DateConverter;
import com.calberio.android.eticketing.data.converters.TransactionStateConverter;
import com.calberio.android.eticketing.data.entity.ValidationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each DAO method passes its work to CoroutinesRoom rather than touching the database on the
 * calling thread. The four read paths repeat the same cursor-to-entity mapping, so a column change
 * to ValidationEntity must be mirrored in all four copies and in the insert binding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValidationDao_Impl implements ValidationDao {
  // Database handle shared by the adapter, the delete statement and every query below;
  // transactions and query execution all go through it.
  private final RoomDatabase __db;

  // Converts between Date and the Long stored in validationTimestamp and endValidityDate, in both
  // directions, so reads decode exactly what bind wrote.
  private final DateConverter __dateConverter = new DateConverter();

  // Maps TransactionState to and from the text stored in the transactionState column.
  private final TransactionStateConverter __transactionStateConverter = new TransactionStateConverter();

  // Built once in the constructor and reused by both insert methods, so single and batch inserts
  // share the same SQL and binding.
  private final EntityInsertionAdapter<ValidationEntity> __insertionAdapterOfValidationEntity;

  // Pooled DELETE statement; callers must acquire it before use and release it afterwards so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // No SQL runs while constructing; the anonymous classes only describe the statements that the
  // DAO methods use later.
  public ValidationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValidationEntity = new EntityInsertionAdapter<ValidationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception, and
        // since callers run it inside a transaction that is never marked successful, nothing from
        // that call is committed. nullif(?, 0) turns a bound id of 0 into NULL, so the row goes in
        // without an explicit id, while a nonzero id such as 7 is stored as 7.
        return "INSERT OR ABORT INTO `eticket_validations` (`validation_id`,`validationTimestamp`,`qrCode`,`supportId`,`network`,`user_id`,`profile_id`,`contract_id`,`productLabel`,`productDescription`,`contractValidationId`,`isATransfer`,`remainingTime`,`numberOfUnitsValidated`,`endValidityDate`,`transactionState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions here must match the column order in createQuery: position 1 is
      // validation_id and 16 is transactionState. Nullable fields are checked and bound as SQL
      // NULL, because passing null to bindString or unboxing a null Long for bindLong would fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationEntity value) {
        // The id is bound even when it is 0; the nullif in the SQL decides whether it becomes
        // NULL.
        stmt.bindLong(1, value.getId());
        // A null result from the converter is written as NULL rather than as a number.
        final Long _tmp = __dateConverter.toTimestamp(value.getValidationTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQrCode());
        }
        if (value.getSupportId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportId());
        }
        if (value.getNetwork() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNetwork());
        }
        // userId and contractId are bound without a null check, so they are always stored as
        // numbers.
        stmt.bindLong(6, value.getUserId());
        // profileId is the only nullable numeric field bound directly; a missing profile is stored
        // as NULL, which the profile-filtered Flow query below cannot match.
        if (value.getProfileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getProfileId());
        }
        stmt.bindLong(8, value.getContractId());
        if (value.getProductLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductLabel());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductDescription());
        }
        if (value.getContractValidationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContractValidationId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; readers
        // treat any nonzero value as true, and the latest-validation query filters on isATransfer
        // = 0.
        final int _tmp_1 = value.isATransfer() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // remainingTime and numberOfUnitsValidated are bound unchecked as numbers and read back
        // with getInt.
        stmt.bindLong(13, value.getRemainingTime());
        stmt.bindLong(14, value.getNumberOfUnitsValidated());
        // The end of validity goes through the same date converter as the validation time, so both
        // columns share one encoding.
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getEndValidityDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // The state is stored as the converter's text form; if the converter yields null, the
        // column becomes NULL.
        final String _tmp_3 = __transactionStateConverter.toString(value.getTransactionState());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
      }
    };
    // Deletes every row, with no WHERE clause; the statement has no parameters, so the same
    // compiled statement can be shared across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eticket_validations";
        return _query;
      }
    };
  }

  // Returns an empty list: both converters this class needs are created as its own fields, so none
  // has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspends until the table is emptied and resumes with Unit. The true argument marks the work as
  // transactional, so CoroutinesRoom runs it on Room's transaction executor.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only in the finally
        // block after endTransaction, so it returns to the pool on success and on failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction is what commits the delete; if
          // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Inserts one entity and resumes with the row id returned by insertAndReturnId for the new row.
  // A constraint failure throws out of call, skipping setTransactionSuccessful, so the insert is
  // rolled back and the exception reaches the caller.
  @Override
  public Object insertValidation(final ValidationEntity entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfValidationEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs whether or not the insert succeeded; without the success mark
          // above it rolls the work back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction: the adapter binds and executes each entity in turn,
  // and if any of them hits a conflict under INSERT OR ABORT, the exception ends the loop and rows
  // already inserted from this list are rolled back too. An empty list runs the transaction with
  // no inserts, and unlike insertValidation, no ids are returned.
  @Override
  public Object insertValidations(final List<ValidationEntity> entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValidationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up the newest non-transfer validation for one contract, resuming with null when none
  // exists. For example, rows for contract 42 with timestamps 1000 (transfer), 900 and 800 give
  // the row at 900. In SQLite, NULL timestamps sort after every value in descending order, so a
  // row without a timestamp is returned only when no matching row has one.
  @Override
  public Object loadContractLatestValidation(int contractId,
      Continuation<? super ValidationEntity> continuation) {
    final String _sql = "SELECT * \n                FROM eticket_validations \n                WHERE contract_id = ? \n                AND isATransfer = 0 \n                ORDER BY validationTimestamp DESC LIMIT 1";
    // acquire takes a pooled query sized for one argument, matching the single ? above; it is
    // released in the finally block of call once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contractId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not need Room's transaction executor; the work still runs off the
    // calling thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ValidationEntity>() {
      @Override
      public ValidationEntity call() throws Exception {
        // maybeCopy is false, so the live cursor is used directly; every row needed is read before
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read; if a named column
          // is missing from the result, getColumnIndexOrThrow throws instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_id");
          final int _cursorIndexOfValidationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validationTimestamp");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfProductLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "productLabel");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDescription");
          final int _cursorIndexOfContractValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidationId");
          final int _cursorIndexOfIsATransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isATransfer");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNumberOfUnitsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfUnitsValidated");
          final int _cursorIndexOfEndValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endValidityDate");
          final int _cursorIndexOfTransactionState = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionState");
          final ValidationEntity _result;
          // LIMIT 1 leaves at most one row, so only the first is read; an empty result goes
          // straight to the null branch.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp;
            // getLong returns a primitive, so a NULL would come back as a number; the explicit
            // isNull check keeps the null so the converter receives it.
            if (_cursor.isNull(_cursorIndexOfValidationTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidationTimestamp);
            }
            final Date _tmpValidationTimestamp;
            // The converter turns the stored Long back into a Date; what it returns for a null
            // input is decided by the converter.
            _tmpValidationTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpSupportId;
            if (_cursor.isNull(_cursorIndexOfSupportId)) {
              _tmpSupportId = null;
            } else {
              _tmpSupportId = _cursor.getString(_cursorIndexOfSupportId);
            }
            final String _tmpNetwork;
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmpNetwork = null;
            } else {
              _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfileId;
            // profile_id is read as a Long and kept null when stored as NULL, matching how bind
            // wrote a missing profile.
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final int _tmpContractId;
            _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
            final String _tmpProductLabel;
            if (_cursor.isNull(_cursorIndexOfProductLabel)) {
              _tmpProductLabel = null;
            } else {
              _tmpProductLabel = _cursor.getString(_cursorIndexOfProductLabel);
            }
            final String _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfProductDescription)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            }
            final String _tmpContractValidationId;
            if (_cursor.isNull(_cursorIndexOfContractValidationId)) {
              _tmpContractValidationId = null;
            } else {
              _tmpContractValidationId = _cursor.getString(_cursorIndexOfContractValidationId);
            }
            final boolean _tmpIsATransfer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsATransfer);
            // Any nonzero value reads as true, so a stored 1 becomes true and 0 becomes false.
            _tmpIsATransfer = _tmp_1 != 0;
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNumberOfUnitsValidated;
            _tmpNumberOfUnitsValidated = _cursor.getInt(_cursorIndexOfNumberOfUnitsValidated);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndValidityDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndValidityDate);
            }
            final Date _tmpEndValidityDate;
            _tmpEndValidityDate = __dateConverter.toDate(_tmp_2);
            final TransactionState _tmpTransactionState;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionState)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionState);
            }
            // The text read back is decoded by the same converter instance that encoded it during
            // insert.
            _tmpTransactionState = __transactionStateConverter.toType(_tmp_3);
            // Constructor arguments are positional, so their order must match ValidationEntity's
            // constructor exactly; swapping two adjacent String or int values here would still
            // compile but mix up fields.
            _result = new ValidationEntity(_tmpId,_tmpValidationTimestamp,_tmpQrCode,_tmpSupportId,_tmpNetwork,_tmpUserId,_tmpProfileId,_tmpContractId,_tmpProductLabel,_tmpProductDescription,_tmpContractValidationId,_tmpIsATransfer,_tmpRemainingTime,_tmpNumberOfUnitsValidated,_tmpEndValidityDate,_tmpTransactionState);
          } else {
            // No matching row: the suspend call resumes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, on success or
          // failure; the statement is released here because this query runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the user's validations for one profile, newest first, and emits again after each change
  // to eticket_validations. Because the filter is profile_id = ?, a null profileId binds NULL and
  // that comparison is never true in SQL, so the Flow then emits only empty lists; the userId-only
  // overload below returns rows for every profile.
  @Override
  public Flow<List<ValidationEntity>> loadContractValidationAsFlow(int userId, Long profileId) {
    final String _sql = "SELECT * FROM eticket_validations WHERE user_id = ? AND profile_id = ? ORDER BY validationTimestamp DESC";
    // Two argument slots are reserved: position 1 for userId and position 2 for profileId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    // createFlow watches the eticket_validations table and re-runs call on each invalidation; the
    // Flow is cold, so the query first runs when it is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"eticket_validations"}, new Callable<List<ValidationEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ValidationEntity> call() throws Exception {
        // Each invalidation gets a fresh cursor from the same bound statement; the bindings set
        // before createFlow still apply.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_id");
          final int _cursorIndexOfValidationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validationTimestamp");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfProductLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "productLabel");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDescription");
          final int _cursorIndexOfContractValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidationId");
          final int _cursorIndexOfIsATransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isATransfer");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNumberOfUnitsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfUnitsValidated");
          final int _cursorIndexOfEndValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endValidityDate");
          final int _cursorIndexOfTransactionState = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionState");
          // Capacity comes from the row count so the list does not grow while filling; an empty
          // result gives an empty list, never null.
          final List<ValidationEntity> _result = new ArrayList<ValidationEntity>(_cursor.getCount());
          // moveToNext from the starting position visits every row in the query's descending
          // timestamp order, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final ValidationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidationTimestamp);
            }
            final Date _tmpValidationTimestamp;
            _tmpValidationTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpSupportId;
            if (_cursor.isNull(_cursorIndexOfSupportId)) {
              _tmpSupportId = null;
            } else {
              _tmpSupportId = _cursor.getString(_cursorIndexOfSupportId);
            }
            final String _tmpNetwork;
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmpNetwork = null;
            } else {
              _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final int _tmpContractId;
            _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
            final String _tmpProductLabel;
            if (_cursor.isNull(_cursorIndexOfProductLabel)) {
              _tmpProductLabel = null;
            } else {
              _tmpProductLabel = _cursor.getString(_cursorIndexOfProductLabel);
            }
            final String _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfProductDescription)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            }
            final String _tmpContractValidationId;
            if (_cursor.isNull(_cursorIndexOfContractValidationId)) {
              _tmpContractValidationId = null;
            } else {
              _tmpContractValidationId = _cursor.getString(_cursorIndexOfContractValidationId);
            }
            final boolean _tmpIsATransfer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsATransfer);
            _tmpIsATransfer = _tmp_1 != 0;
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNumberOfUnitsValidated;
            _tmpNumberOfUnitsValidated = _cursor.getInt(_cursorIndexOfNumberOfUnitsValidated);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndValidityDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndValidityDate);
            }
            final Date _tmpEndValidityDate;
            _tmpEndValidityDate = __dateConverter.toDate(_tmp_2);
            final TransactionState _tmpTransactionState;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionState)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionState);
            }
            _tmpTransactionState = __transactionStateConverter.toType(_tmp_3);
            _item = new ValidationEntity(_tmpId,_tmpValidationTimestamp,_tmpQrCode,_tmpSupportId,_tmpNetwork,_tmpUserId,_tmpProfileId,_tmpContractId,_tmpProductLabel,_tmpProductDescription,_tmpContractValidationId,_tmpIsATransfer,_tmpRemainingTime,_tmpNumberOfUnitsValidated,_tmpEndValidityDate,_tmpTransactionState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-run and is
          // released in finalize.
          _cursor.close();
        }
      }
    });
  }

  // Returns every validation for a contract, transfers included, newest first; a contract with no
  // rows yields an empty list. Unlike loadContractLatestValidation, there is no isATransfer filter
  // and no LIMIT.
  @Override
  public Object loadContractValidations(int contractId,
      Continuation<? super List<ValidationEntity>> continuation) {
    final String _sql = "SELECT * \n                FROM eticket_validations \n                WHERE contract_id = ? \n                ORDER BY validationTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contractId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once, off the calling thread, as a plain read outside Room's transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValidationEntity>>() {
      @Override
      public List<ValidationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_id");
          final int _cursorIndexOfValidationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validationTimestamp");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfProductLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "productLabel");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDescription");
          final int _cursorIndexOfContractValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidationId");
          final int _cursorIndexOfIsATransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isATransfer");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNumberOfUnitsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfUnitsValidated");
          final int _cursorIndexOfEndValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endValidityDate");
          final int _cursorIndexOfTransactionState = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionState");
          final List<ValidationEntity> _result = new ArrayList<ValidationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ValidationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidationTimestamp);
            }
            final Date _tmpValidationTimestamp;
            _tmpValidationTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpSupportId;
            if (_cursor.isNull(_cursorIndexOfSupportId)) {
              _tmpSupportId = null;
            } else {
              _tmpSupportId = _cursor.getString(_cursorIndexOfSupportId);
            }
            final String _tmpNetwork;
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmpNetwork = null;
            } else {
              _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final int _tmpContractId;
            _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
            final String _tmpProductLabel;
            if (_cursor.isNull(_cursorIndexOfProductLabel)) {
              _tmpProductLabel = null;
            } else {
              _tmpProductLabel = _cursor.getString(_cursorIndexOfProductLabel);
            }
            final String _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfProductDescription)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            }
            final String _tmpContractValidationId;
            if (_cursor.isNull(_cursorIndexOfContractValidationId)) {
              _tmpContractValidationId = null;
            } else {
              _tmpContractValidationId = _cursor.getString(_cursorIndexOfContractValidationId);
            }
            final boolean _tmpIsATransfer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsATransfer);
            _tmpIsATransfer = _tmp_1 != 0;
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNumberOfUnitsValidated;
            _tmpNumberOfUnitsValidated = _cursor.getInt(_cursorIndexOfNumberOfUnitsValidated);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndValidityDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndValidityDate);
            }
            final Date _tmpEndValidityDate;
            _tmpEndValidityDate = __dateConverter.toDate(_tmp_2);
            final TransactionState _tmpTransactionState;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionState)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionState);
            }
            _tmpTransactionState = __transactionStateConverter.toType(_tmp_3);
            _item = new ValidationEntity(_tmpId,_tmpValidationTimestamp,_tmpQrCode,_tmpSupportId,_tmpNetwork,_tmpUserId,_tmpProfileId,_tmpContractId,_tmpProductLabel,_tmpProductDescription,_tmpContractValidationId,_tmpIsATransfer,_tmpRemainingTime,_tmpNumberOfUnitsValidated,_tmpEndValidityDate,_tmpTransactionState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike the Flow readers, this one-shot query releases its statement as soon as the
          // cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as the profile-filtered Flow, but filters only on user_id, so rows whose
  // profile_id is NULL are included. For user 5 with rows under profiles 1 and 2 and one with no
  // profile, all three appear, newest first.
  @Override
  public Flow<List<ValidationEntity>> loadContractValidationAsFlow(int userId) {
    final String _sql = "SELECT * FROM eticket_validations WHERE user_id = ? ORDER BY validationTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Any write to the table, including deleteAll and both insert methods, triggers a new run;
    // after deleteAll, the next emission is an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"eticket_validations"}, new Callable<List<ValidationEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ValidationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_id");
          final int _cursorIndexOfValidationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "validationTimestamp");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfProductLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "productLabel");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDescription");
          final int _cursorIndexOfContractValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidationId");
          final int _cursorIndexOfIsATransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isATransfer");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNumberOfUnitsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfUnitsValidated");
          final int _cursorIndexOfEndValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endValidityDate");
          final int _cursorIndexOfTransactionState = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionState");
          final List<ValidationEntity> _result = new ArrayList<ValidationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ValidationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfValidationTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidationTimestamp);
            }
            final Date _tmpValidationTimestamp;
            _tmpValidationTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpSupportId;
            if (_cursor.isNull(_cursorIndexOfSupportId)) {
              _tmpSupportId = null;
            } else {
              _tmpSupportId = _cursor.getString(_cursorIndexOfSupportId);
            }
            final String _tmpNetwork;
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmpNetwork = null;
            } else {
              _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final int _tmpContractId;
            _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
            final String _tmpProductLabel;
            if (_cursor.isNull(_cursorIndexOfProductLabel)) {
              _tmpProductLabel = null;
            } else {
              _tmpProductLabel = _cursor.getString(_cursorIndexOfProductLabel);
            }
            final String _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfProductDescription)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            }
            final String _tmpContractValidationId;
            if (_cursor.isNull(_cursorIndexOfContractValidationId)) {
              _tmpContractValidationId = null;
            } else {
              _tmpContractValidationId = _cursor.getString(_cursorIndexOfContractValidationId);
            }
            final boolean _tmpIsATransfer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsATransfer);
            _tmpIsATransfer = _tmp_1 != 0;
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNumberOfUnitsValidated;
            _tmpNumberOfUnitsValidated = _cursor.getInt(_cursorIndexOfNumberOfUnitsValidated);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndValidityDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndValidityDate);
            }
            final Date _tmpEndValidityDate;
            _tmpEndValidityDate = __dateConverter.toDate(_tmp_2);
            final TransactionState _tmpTransactionState;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionState)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionState);
            }
            _tmpTransactionState = __transactionStateConverter.toType(_tmp_3);
            _item = new ValidationEntity(_tmpId,_tmpValidationTimestamp,_tmpQrCode,_tmpSupportId,_tmpNetwork,_tmpUserId,_tmpProfileId,_tmpContractId,_tmpProductLabel,_tmpProductDescription,_tmpContractValidationId,_tmpIsATransfer,_tmpRemainingTime,_tmpNumberOfUnitsValidated,_tmpEndValidityDate,_tmpTransactionState);
            _result.add(_item);
          }
          // A new list is built on every run, so a list already emitted is not changed by later
          // runs.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
