/*
 * Implements FavoriteJourneyDao on a RoomDatabase with suspending calls and one Flow. Writes go
 * through CoroutinesRoom.execute with the transaction flag set, and each opens and commits its own
 * transaction around one reused statement. Reads run with that flag off. All reads map rows the
 * same way: uuid and journey are read as strings, the four point and date columns may be null, and
 * order is an int. selectAllAsFlow keeps its query object alive across re-runs and frees it only
 * when its callable is finalized.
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
public final class FavoriteJourneyDao_Impl implements FavoriteJourneyDao {
  // Owns the connection and the transactions; every statement and query below runs through it.
  private final RoomDatabase __db;

  // Inserts FavoriteJourneyDb rows with INSERT OR REPLACE, binding seven columns.
  private final EntityInsertionAdapter<FavoriteJourneyDb> __insertionAdapterOfFavoriteJourneyDb;

  // These four single-statement writes are each created once here, lent out by acquire and taken
  // back by release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateJourney;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteJourneyItemByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSwap;

  // Creates the insert adapter and the four shared statements once per DAO, so calls reuse them
  // instead of rebuilding their SQL.
  public FavoriteJourneyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteJourneyDb = new EntityInsertionAdapter<FavoriteJourneyDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is quoted with backticks because ORDER is an SQL keyword; without them the
        // statement would not parse.
        return "INSERT OR REPLACE INTO `FavoriteJourney` (`uuid`,`journey`,`fromPoi`,`toPoi`,`departureDate`,`arrivalDate`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FavoriteJourneyDb entity) {
        // uuid and journey are bound as non-null strings.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getJourney());
        // fromPoi, toPoi, departureDate and arrivalDate are optional and become SQL NULL when
        // absent.
        if (entity.getFromPoi() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromPoi());
        }
        if (entity.getToPoi() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToPoi());
        }
        if (entity.getDepartureDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDepartureDate());
        }
        if (entity.getArrivalDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArrivalDate());
        }
        // order is bound as an integer, so rows sort numerically by it: 2 comes before 10.
        statement.bindLong(7, entity.getOrder());
      }
    };
    this.__preparedStmtOfUpdateJourney = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE FavoriteJourney SET journey = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteJourneyItemByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteJourney WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteJourney";
        return _query;
      }
    };
    this.__preparedStmtOfSwap = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The five placeholders stand, in turn, for the value tested in CASE, the THEN value, the
        // ELSE value and the two values of the IN list.
        final String _query = "UPDATE FavoriteJourney SET `order` = CASE WHEN `order` = ? THEN ? ELSE ? END WHERE `order` IN (?, ?)";
        return _query;
      }
    };
  }

  // Returns through the continuation once the insert has committed.
  @Override
  public Object insert(final FavoriteJourneyDb favoriteJourney, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this callable in a transaction; the inner begin,
    // set-successful and end calls still frame the insert, so an insert that throws commits
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that clashes on a key with a stored one is replaced, so saving a favourite under
          // a stored key overwrites it.
          __insertionAdapterOfFavoriteJourneyDb.insert(favoriteJourney);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateJourney(final String journey, final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared UPDATE is acquired, run in a transaction and released in the outer finally,
        // so it returns for reuse even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJourney.acquire();
        _stmt.bindString(1, journey);
        _stmt.bindString(2, uuid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateJourney.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavoriteJourneyItemByUuid(final String uuid, final Continuation<? super Unit> $completion) {
    // Removes the rows whose uuid matches; if the uuid is not stored, it removes none.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound before the transaction starts; released in the outer finally, so the statement
        // stays reusable after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteJourneyItemByUuid.acquire();
        _stmt.bindString(1, uuid);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count from executeUpdateDelete is not returned, so deleting a uuid
            // that is not stored finishes just like a real delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFavoriteJourneyItemByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears the table in one transaction; a Flow from selectAllAsFlow then emits an empty list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes every favourite; there is no WHERE clause and nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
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
  public Object swap(final int to, final int from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding from, to, from, from, to means a row at from gets to, any other matched row (the
        // one at to) gets from, and only rows at from or to change. Example: swap(to = 2, from =
        // 5) moves the row at order 5 to 2 and the row at 2 to 5, while rows at 1 or 3 stay. When
        // to equals from, every matched row keeps its order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSwap.acquire();
        _stmt.bindLong(1, from);
        _stmt.bindLong(2, to);
        _stmt.bindLong(3, from);
        _stmt.bindLong(4, from);
        _stmt.bindLong(5, to);
        try {
          __db.beginTransaction();
          try {
            // Both rows change in one statement, so the swap is never seen half done.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSwap.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectAll(final Continuation<? super List<FavoriteJourneyDb>> $completion) {
    // Runs once and returns; the false flag means no transaction, as this only reads.
    final String _sql = "SELECT * FROM FavoriteJourney ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteJourneyDb>>() {
      @Override
      public List<FavoriteJourneyDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, and the lookup throws if the result
          // lacks a column.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Presized with the row count; an empty table yields an empty list, not null.
          final List<FavoriteJourneyDb> _result = new ArrayList<FavoriteJourneyDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            // Only the four optional columns are checked with isNull.
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            // order is read as an int, matching the bindLong used on insert.
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new FavoriteJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the query object are freed on every path, including a mapping error,
          // since this query runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FavoriteJourneyDb>> selectAllAsFlow() {
    // Acquired once for the Flow's whole life, not once per emission.
    final String _sql = "SELECT * FROM FavoriteJourney ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array makes the Flow re-run the callable whenever a write invalidates
    // FavoriteJourney, so it emits a fresh sorted list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteJourney"}, new Callable<List<FavoriteJourneyDb>>() {
      @Override
      public List<FavoriteJourneyDb> call() throws Exception {
        // Each re-run opens a new cursor on the same query object and closes it below. It must not
        // release the query, because the next run still needs it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<FavoriteJourneyDb> _result = new ArrayList<FavoriteJourneyDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new FavoriteJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage-collected, since the Flow
      // may re-run the callable at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object selectByUUID(final String uuid, final Continuation<? super FavoriteJourneyDb> $completion) {
    final String _sql = "SELECT * FROM FavoriteJourney WHERE uuid = ?";
    // One slot, bound to the uuid before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, uuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a read, so the transaction flag is false.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteJourneyDb>() {
      @Override
      public FavoriteJourneyDb call() throws Exception {
        // The cursor is closed and the query object released in finally, whether the uuid is
        // found, missing or the read fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final FavoriteJourneyDb _result;
          // moveToFirst reads only the first row; with no match the cursor is empty and the result
          // is null.
          if (_cursor.moveToFirst()) {
            final FavoriteJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new FavoriteJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate,_tmpOrder);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findMaximumOrder(final Continuation<? super Integer> $completion) {
    // SQL MAX returns one row even on an empty table, and that row holds NULL.
    final String _sql = "SELECT MAX(`order`) FROM FavoriteJourney";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A boxed Integer, so the empty-table NULL can be returned as null rather than 0.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The result is therefore null when there are no favourites and otherwise the highest
          // order: for orders 0, 1 and 4 it is 4. The else branch covers a cursor with no row at
          // all.
          if (_cursor.moveToFirst()) {
            // isNull is tested first because getInt would turn NULL into 0, which a caller could
            // not tell apart from a real order of 0.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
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
    return Collections.emptyList();
  }
}
