/*
 * Implements the bike-sharing favourites DAO over the favoriteBikeSharingStations table, where
 * each row is a station keyed by id and placed by favorite_order. Writes are suspending calls run
 * through CoroutinesRoom.execute, each inside its own transaction, and each reuses one shared
 * statement per SQL string. Reads are either blocking lookups or flows that rerun their query
 * whenever the invalidation tracker reports a change to the table. latLng crosses the database as
 * text, converted through LatLngTypeConverter in both directions. addAndPush, deleteAndReorder and
 * reorder run the base class's versions inside withTransaction, so their several statements commit
 * or roll back together.
 */
package com.is.android.favorites.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calberio.maps.model.LatLng;
import com.is.android.favorites.repository.local.db.converter.LatLngTypeConverter;
import com.is.android.favorites.repository.local.db.entity.BikeSharingStationEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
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
public final class FavoriteBikeSharingStationDao_Impl extends FavoriteBikeSharingStationDao {
  // Every statement and query below runs against this database. The insertion adapter and the four
  // SharedSQLiteStatement fields each keep their SQL and hand out a statement through acquire and
  // release.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BikeSharingStationEntity> __insertionAdapterOfBikeSharingStationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfPushItemsOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  public FavoriteBikeSharingStationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBikeSharingStationEntity = new EntityInsertionAdapter<BikeSharingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that adding a station whose id already exists replaces the whole
        // row, including its favorite_order, instead of failing.
        return "INSERT OR REPLACE INTO `favoriteBikeSharingStations` (`id`,`latLng`,`name`,`brandId`,`description`,`favorite_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BikeSharingStationEntity value) {
        // Values are bound by position, following the column order of the INSERT. id, latLng and
        // name are bound directly to their NOT NULL columns, while brandId and description bind
        // SQL NULL when absent.
        stmt.bindString(1, value.getId());
        final String _tmp = LatLngTypeConverter.toString(value.getLatLng());
        stmt.bindString(2, _tmp);
        stmt.bindString(3, value.getName());
        if (value.getBrandId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrandId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // The entity's getOrder() value is stored in the favorite_order column.
        stmt.bindLong(6, value.getOrder());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this removes every row. deleteAll returns how many rows were
        // removed.
        final String _query = "DELETE FROM favoriteBikeSharingStations";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favoriteBikeSharingStations WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPushItemsOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds one to every row's favorite_order. For example, orders 0, 1, 2 become 1, 2, 3,
        // which leaves the lowest slot free for a new station.
        final String _query = "UPDATE favoriteBikeSharingStations SET favorite_order = (favorite_order  + 1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE favoriteBikeSharingStations SET favorite_order = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Passing true runs the callable as a transaction, on the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire returns the shared statement, or a new one if that is already in use. release in
        // the outer finally returns it even when the delete throws. executeUpdateDelete's row
        // count becomes the suspend result.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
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
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _argIndex = 1;
        // A null id binds SQL NULL. Because `id = NULL` matches no row, the delete then removes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed is discarded, and callers receive Unit.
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
  public Object count(final Continuation<? super Integer> $completion) {
    // count(*) always produces exactly one row, so an empty table yields 0 rather than null. The
    // null branches only guard a cursor with no row.
    final String _sql = "SELECT count(*) FROM favoriteBikeSharingStations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The cancellation signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object add(final BikeSharingStationEntity bikeSharingStation, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBikeSharingStationEntity.insert(bikeSharingStation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object pushItemsOrder(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shift is applied to every row in one statement. How many rows changed is discarded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfPushItemsOrder.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfPushItemsOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<BikeSharingStationEntity> get() {
    // Returns stations sorted by ascending favorite_order. An empty table gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM favoriteBikeSharingStations ORDER BY favorite_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Throws when called from inside a suspending transaction started with withTransaction,
    // because this blocking read would not run on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails if a column is missing rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite_order = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_order");
      // The list is sized to the row count, so adding rows never forces it to grow.
      final List<BikeSharingStationEntity> _result = new ArrayList<BikeSharingStationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeSharingStationEntity _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        // latLng is stored as text and turned back into a LatLng by the converter. brandId and
        // description are checked with isNull first, so a NULL column becomes null.
        final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFavorite_order = _cursor.getInt(_cursorIndexOfFavorite_order);
        _item = new BikeSharingStationEntity(_tmpId, _tmpLatLng, _tmpName, _tmpBrandId, _tmpDescription, _tmpFavorite_order);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BikeSharingStationEntity get(final String id) {
    // Returns the station with this id, or null when there is none. LIMIT 1 stops after the first
    // match.
    final String _sql = "SELECT * FROM favoriteBikeSharingStations WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite_order = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_order");
      final BikeSharingStationEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFavorite_order = _cursor.getInt(_cursorIndexOfFavorite_order);
        _result = new BikeSharingStationEntity(_tmpId, _tmpLatLng, _tmpName, _tmpBrandId, _tmpDescription, _tmpFavorite_order);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BikeSharingStationEntity getByOrder(final int order) {
    // Finds the station at a given position, or returns null when no row has it. With no ORDER BY,
    // it is not defined which row comes back when several share the same value.
    final String _sql = "SELECT * FROM favoriteBikeSharingStations WHERE favorite_order = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite_order = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_order");
      final BikeSharingStationEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFavorite_order = _cursor.getInt(_cursorIndexOfFavorite_order);
        _result = new BikeSharingStationEntity(_tmpId, _tmpLatLng, _tmpName, _tmpBrandId, _tmpDescription, _tmpFavorite_order);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<BikeSharingStationEntity>> getAsFlow() {
    final String _sql = "SELECT * FROM favoriteBikeSharingStations ORDER BY favorite_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favoriteBikeSharingStations"}, new Callable<List<BikeSharingStationEntity>>() {
      @Override
      @Nullable
      public List<BikeSharingStationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite_order = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_order");
          final List<BikeSharingStationEntity> _result = new ArrayList<BikeSharingStationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BikeSharingStationEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final int _tmpFavorite_order = _cursor.getInt(_cursorIndexOfFavorite_order);
            _item = new BikeSharingStationEntity(_tmpId, _tmpLatLng, _tmpName, _tmpBrandId, _tmpDescription, _tmpFavorite_order);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. Releasing the statement here would leave the
          // next rerun without its query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<BikeSharingStationEntity> getAsFlow(final String id) {
    final String _sql = "SELECT * FROM favoriteBikeSharingStations WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favoriteBikeSharingStations"}, new Callable<BikeSharingStationEntity>() {
      @Override
      @Nullable
      public BikeSharingStationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite_order = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_order");
          final BikeSharingStationEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final int _tmpFavorite_order = _cursor.getInt(_cursorIndexOfFavorite_order);
            _result = new BikeSharingStationEntity(_tmpId, _tmpLatLng, _tmpName, _tmpBrandId, _tmpDescription, _tmpFavorite_order);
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
        _statement.release();
      }
    });
  }

  @Override
  public Object orderMax(final Continuation<? super Integer> $completion) {
    // max over an empty table returns one row holding NULL, so with no stations the result is null
    // rather than 0. With orders 0, 1, 2 it returns 2.
    final String _sql = "SELECT max(favorite_order) FROM favoriteBikeSharingStations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object updateOrder(final String id, final int position, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _argIndex = 1;
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object addAndPush(final BikeSharingStationEntity bikeSharingStation, final Continuation<? super Unit> $completion) {
    // Runs the base class's addAndPush inside withTransaction. Every DAO call it makes joins one
    // transaction, so all of them commit, or all roll back if any throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoriteBikeSharingStationDao_Impl.super.addAndPush(bikeSharingStation, __cont), $completion);
  }

  @Override
  public Object deleteAndReorder(final String id, final Continuation<? super Unit> $completion) {
    // The base deleteAndReorder runs in one transaction, so removing the row and reordering the
    // rest are committed together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoriteBikeSharingStationDao_Impl.super.deleteAndReorder(id, __cont), $completion);
  }

  @Override
  public Object reorder(final String id, final int direction, final Continuation<? super Unit> $completion) {
    // The base reorder runs in one transaction, with id and direction passed through unchanged.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoriteBikeSharingStationDao_Impl.super.reorder(id, direction, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
