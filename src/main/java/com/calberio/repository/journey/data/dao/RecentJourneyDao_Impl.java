/*
 * Implements RecentJourneyDao over a Room database. Each suspend method wraps its SQL in a
 * Callable that CoroutinesRoom runs: writes run inside a transaction and one-shot reads run with a
 * cancellation signal. Inserts go through one insertion adapter that binds the six columns, and
 * the two deletes reuse shared compiled statements. Every read maps cursor rows back into
 * RecentJourneyDb by column name. The flow variant runs its query again whenever RecentJourney
 * changes. Each one-shot method releases its query or statement in a finally block.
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
public final class RecentJourneyDao_Impl implements RecentJourneyDao {
  private final RoomDatabase __db;

  // Prepares the insert statement once, then binds one RecentJourneyDb into it on each call.
  private final EntityInsertionAdapter<RecentJourneyDb> __insertionAdapterOfRecentJourneyDb;

  // A shared compiled statement for deleting one row, reused across calls instead of being
  // compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentJourneyItemByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentJourneys;

  // Only builds the statement holders here. createQuery supplies the SQL text when a statement is
  // first needed.
  public RecentJourneyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentJourneyDb = new EntityInsertionAdapter<RecentJourneyDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with the table's primary or unique key replaces
        // the old row instead of failing.
        return "INSERT OR REPLACE INTO `RecentJourney` (`uuid`,`journey`,`fromPoi`,`toPoi`,`departureDate`,`arrivalDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecentJourneyDb entity) {
        // Placeholders are numbered from 1 in the column order of the INSERT above. uuid and
        // journey are bound with no null branch; the other four bind SQL NULL when the value is
        // absent.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getJourney());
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
      }
    };
    // Delete with a single parameter; the uuid is bound on each call in
    // deleteRecentJourneyItemByUuid.
    this.__preparedStmtOfDeleteRecentJourneyItemByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecentJourney WHERE uuid = ?";
        return _query;
      }
    };
    // Has no parameters, so the shared statement runs unchanged every time and empties the whole
    // table.
    this.__preparedStmtOfDeleteRecentJourneys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecentJourney";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RecentJourneyDb recentJourney, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a write transaction and suspends the caller
    // until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back; the exception then reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentJourneyDb.insert(recentJourney);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object selectAll(final Continuation<? super List<RecentJourneyDb>> $completion) {
    final String _sql = "SELECT * FROM RecentJourney";
    // Borrows a pooled query object with zero bind arguments. It goes back to the pool in the
    // finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentJourneyDb>>() {
      @Override
      public List<RecentJourneyDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the physical column
          // order does not matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          // The list is presized to the row count. An empty table skips the loop and returns an
          // empty list, never null.
          final List<RecentJourneyDb> _result = new ArrayList<RecentJourneyDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            // Nullable columns are checked with isNull first, so SQL NULL maps explicitly to a
            // null field.
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            _item = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, both on success and on any
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RecentJourneyDb>> selectAllAsFlow() {
    final String _sql = "SELECT * FROM RecentJourney";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which invalidations run the callable again. A committed write to
    // RecentJourney, such as the insert or deletes here, makes the flow emit a fresh full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RecentJourney"}, new Callable<List<RecentJourneyDb>>() {
      @Override
      public List<RecentJourneyDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final List<RecentJourneyDb> _result = new ArrayList<RecentJourneyDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            _item = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object serves every new run of
          // this flow.
          _cursor.close();
        }
      }

      // Returns the query object to the pool when the callable is garbage-collected, since no
      // single run owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object selectByUUID(final String uuid, final Continuation<? super RecentJourneyDb> $completion) {
    final String _sql = "SELECT * FROM RecentJourney WHERE uuid = ?";
    // One bind argument for the uuid placeholder. Binding happens here, before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uuid binds SQL NULL. In SQLite, uuid = NULL is never true, so the call finds no row
    // and returns null.
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecentJourneyDb>() {
      @Override
      public RecentJourneyDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final RecentJourneyDb _result;
          // Only the first row is mapped. If several rows share the uuid the rest are ignored, and
          // if none matches the result is null.
          if (_cursor.moveToFirst()) {
            final RecentJourneyDb _item;
            final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            final String _tmpFromPoi = _cursor.isNull(_cursorIndexOfFromPoi) ? null : _cursor.getString(_cursorIndexOfFromPoi);
            final String _tmpToPoi = _cursor.isNull(_cursorIndexOfToPoi) ? null : _cursor.getString(_cursorIndexOfToPoi);
            final String _tmpDepartureDate = _cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpArrivalDate = _cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getString(_cursorIndexOfArrivalDate);
            _item = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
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
  public Object deleteRecentJourneyItemByUuid(final String uuid, final Continuation<? super Unit> $completion) {
    // Runs as a write transaction, like insert. A uuid that matches no row deletes nothing, and
    // the call still completes normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared statement, or a fresh one while another call holds it, and binds this
        // call's uuid before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentJourneyItemByUuid.acquire();
        if (uuid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, uuid);
        }
        // The outer finally releases the statement even when the transaction throws, so later
        // calls can reuse it.
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; the method only reports completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRecentJourneyItemByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentJourneys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There is no bind step because the statement has no placeholders, so the same compiled
        // form deletes every row on each call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentJourneys.acquire();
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
          __preparedStmtOfDeleteRecentJourneys.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column binds as a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
