/*
 * Room DAO implementation for the trip_planner table. write and delete suspend and run on Room's
 * transaction executor, each in its own transaction. read returns a Flow that queries again
 * whenever trip_planner changes and emits the first row, or null when the table is empty. The
 * excluded_modes list passes through the Converters instance held here, fromList on write and
 * fromString on read, and the two flags are stored as 1 or 0.
 */
package com.calberio.repository.core.data.transport.trippreferences;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calberio.repository.core.data.transport.Converters;
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripPlannerDao_Impl implements TripPlannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TripPlannerEntity> __insertionAdapterOfTripPlannerEntity;

  // One Converters instance serves both directions, so the string built by fromList when writing
  // must be one fromString can read back.
  private final Converters __converters = new Converters();

  // Shared statement for the full clear, compiled once and reused by each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TripPlannerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripPlannerEntity = new EntityInsertionAdapter<TripPlannerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a write whose key matches a stored row replace that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `trip_planner` (`database_id`,`bike_profile`,`walk_profile`,`excluded_modes`,`show_accessibility`,`wheelchair_accessible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripPlannerEntity entity) {
        statement.bindLong(1, entity.getDatabase_id());
        statement.bindString(2, entity.getBike_profile());
        statement.bindString(3, entity.getWalk_profile());
        // The list is stored as a single string made by the converter and bound without a null
        // check.
        final String _tmp = __converters.fromList(entity.getExcluded_modes());
        statement.bindString(4, _tmp);
        // true is stored as 1 and false as 0, for both flags.
        final int _tmp_1 = entity.getShow_accessibility() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getWheelchair_accessible() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trip_planner";
        return _query;
      }
    };
  }

  @Override
  public Object write(final TripPlannerEntity tripPlanner,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the insert as a transaction; the caller suspends until it commits or
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful and the write
        // is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripPlannerEntity.insert(tripPlanner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally releases the shared statement even when the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row, so an active read Flow then emits null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<TripPlannerEntity> read() {
    // Only the first row, if any, is read.
    final String _sql = "SELECT * FROM trip_planner LIMIT 1";
    // Acquired once and reused for each query the Flow runs again, so it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching trip_planner makes write and delete both trigger a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trip_planner"}, new Callable<TripPlannerEntity>() {
      @Override
      @Nullable
      public TripPlannerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "database_id");
          final int _cursorIndexOfBikeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "bike_profile");
          final int _cursorIndexOfWalkProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "walk_profile");
          final int _cursorIndexOfExcludedModes = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_modes");
          final int _cursorIndexOfShowAccessibility = CursorUtil.getColumnIndexOrThrow(_cursor, "show_accessibility");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchair_accessible");
          final TripPlannerEntity _result;
          // moveToFirst returns false on an empty cursor, which leads to emitting null instead of
          // an entity.
          if (_cursor.moveToFirst()) {
            final long _tmpDatabase_id;
            _tmpDatabase_id = _cursor.getLong(_cursorIndexOfDatabaseId);
            final String _tmpBike_profile;
            _tmpBike_profile = _cursor.getString(_cursorIndexOfBikeProfile);
            final String _tmpWalk_profile;
            _tmpWalk_profile = _cursor.getString(_cursorIndexOfWalkProfile);
            final List<String> _tmpExcluded_modes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExcludedModes);
            // The stored string goes back through the same converter instance that produced it in
            // the insertion adapter.
            _tmpExcluded_modes = __converters.fromString(_tmp);
            final boolean _tmpShow_accessibility;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowAccessibility);
            // Any non-zero value reads as true, matching the 1 written for true.
            _tmpShow_accessibility = _tmp_1 != 0;
            final boolean _tmpWheelchair_accessible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            _tmpWheelchair_accessible = _tmp_2 != 0;
            _result = new TripPlannerEntity(_tmpDatabase_id,_tmpBike_profile,_tmpWalk_profile,_tmpExcluded_modes,_tmpShow_accessibility,_tmpWheelchair_accessible);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the converter used here is created by this class itself as a field.
    return Collections.emptyList();
  }
}
