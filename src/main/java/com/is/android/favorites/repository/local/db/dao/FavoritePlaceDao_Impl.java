/*
 * Maps FavoritePlace objects to rows of the `places` table and back, for a favorites list kept in
 * a user-defined order. Writes go through three entity adapters (insert-or-replace, delete by
 * favoriteId, update-or-replace by favoriteId) and through four reusable statements: clear the
 * table, delete one id, set one row's order, and shift orders down after a removal. Reads run in
 * one of three ways: blocking on the caller's thread, as suspend calls through CoroutinesRoom, or
 * as Flow and LiveData streams that query again whenever the places table changes. Every write
 * opens a transaction, and reorder, updateData and ensureThereAreNoGapsInFavoriteOrder wrap the
 * superclass's multi-step logic in one transaction so that all its steps commit together. Columns
 * are mapped the same way throughout: type and picto through EnumTypeConverter, data through
 * ISPlaceTypeConverter, canBeDeleted as 1 or 0, and the rest as plain strings or ints.
 */
package com.is.android.favorites.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISPlaceTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete FavoritePlaceDao that runs its SQL against __db. The abstract query methods are
 * implemented here. The superclass's own multi-step methods are overridden only to wrap them in a
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritePlaceDao_Impl extends FavoritePlaceDao {
  // The database that every query, transaction, adapter and shared statement in this class runs
  // on. It also supplies the invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Used by insert and insertAll. Because of INSERT OR REPLACE, a row that collides with an
  // existing row on a key or unique column is deleted and the new row is written in its place, so
  // inserting an existing favorite overwrites it instead of failing.
  private final EntityInsertionAdapter<FavoritePlace> __insertionAdapterOfFavoritePlace;

  // Used by delete. It matches rows by favoriteId alone, so the other fields of the object passed
  // in play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<FavoritePlace> __deletionAdapterOfFavoritePlace;

  // Used by update and updateAll. It rewrites all ten columns of the row whose favoriteId equals
  // the object's current favoriteId.
  private final EntityDeletionOrUpdateAdapter<FavoritePlace> __updateAdapterOfFavoritePlace;

  // A single compiled DELETE without parameters, reused by deleteAll through acquire and release
  // instead of being rebuilt on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE keyed on favoriteId, used by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable single-row order update, used by updateOrder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Reusable bulk order shift, used by reorderAfterDeletion.
  private final SharedSQLiteStatement __preparedStmtOfReorderAfterDeletion;

  // Builds the adapters and shared statements once per DAO instance. Each one supplies its SQL
  // text through createQuery and is compiled only when it is first acquired, so building the DAO
  // touches no database.
  public FavoritePlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePlace = new EntityInsertionAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow this column list, so bind must fill indices 1 to 10 in
        // exactly this order. Adding or moving a column means changing both the list and every
        // bind index after it.
        return "INSERT OR REPLACE INTO `places` (`type`,`picto`,`linkedPoiId`,`linkedPoiSubCategory`,`canBeDeleted`,`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Converts each FavoritePlace field into a column value. Nullable strings go through
      // bindNull, because bindString does not accept a null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        final String _tmp;
        // type and picto are enums stored as their string form by EnumTypeConverter. A null from
        // the converter becomes SQL NULL rather than a string.
        _tmp = EnumTypeConverter.INSTANCE.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EnumTypeConverter.INSTANCE.toString(value.getPicto());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getLinkedPoiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkedPoiId());
        }
        if (value.getLinkedPoiSubCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkedPoiSubCategory());
        }
        final int _tmp_2;
        // SQLite has no boolean type, so canBeDeleted is stored as 1 for true and 0 for false.
        _tmp_2 = value.isCanBeDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getFavoriteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        // order is a primitive int, so it is always bound and never stored as NULL.
        stmt.bindLong(9, value.getOrder());
        final String _tmp_3;
        // The data object is turned into a single string column by
        // ISPlaceTypeConverter.toJsonISPlace. The read paths rebuild it with
        // ISPlaceTypeConverter.toISPlace.
        _tmp_3 = ISPlaceTypeConverter.toJsonISPlace(value.getData());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfFavoritePlace = new EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound, so two objects with the same favoriteId delete the same
        // row.
        return "DELETE FROM `places` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        // A null favoriteId binds NULL. In SQL, `favoriteId` = NULL is never true, so deleting an
        // item without an id removes nothing and raises no error.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoritePlace = new EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders. Indices 1 to 10 set the columns in the same order as the
        // insert, and 11 selects the row. OR REPLACE means that if the new values collide with
        // another row on a unique constraint, that other row is deleted instead of the update
        // failing.
        return "UPDATE OR REPLACE `places` SET `type` = ?,`picto` = ?,`linkedPoiId` = ?,`linkedPoiSubCategory` = ?,`canBeDeleted` = ?,`favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        // Indices 1 to 10 are filled exactly as in the insertion adapter's bind, with the same
        // converters and the same NULL handling.
        final String _tmp;
        _tmp = EnumTypeConverter.INSTANCE.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EnumTypeConverter.INSTANCE.toString(value.getPicto());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getLinkedPoiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkedPoiId());
        }
        if (value.getLinkedPoiSubCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkedPoiSubCategory());
        }
        final int _tmp_2;
        _tmp_2 = value.isCanBeDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getFavoriteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        stmt.bindLong(9, value.getOrder());
        final String _tmp_3;
        _tmp_3 = ISPlaceTypeConverter.toJsonISPlace(value.getData());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // Index 11 feeds the WHERE clause with the same favoriteId that was bound at index 6. The
        // key column is therefore rewritten to its own value. An item whose id was changed in
        // memory targets the row with the new id, not its old row.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFavoriteId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is not quoted here, unlike in the adapters. It needs no quoting because
        // it is not a keyword.
        final String _query = "DELETE FROM places";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, which matches no row.
        final String _query = "DELETE FROM places WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `order` is back-quoted because ORDER is an SQL keyword; without the quotes the statement
        // would not parse. The same quoting appears in every query that names this column.
        final String _query = "UPDATE places SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReorderAfterDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row at or after the given position down by one. Example: with orders 0, 1,
        // 2, 3, and the row at 1 already deleted, an argument of 1 turns 2 and 3 into 1 and 2,
        // which leaves 0, 1, 2 with no gap.
        final String _query = "UPDATE places SET `order` = `order` - 1 WHERE `order` >= ?";
        return _query;
      }
    };
  }

  // Lets the transaction block reach the superclass reorder implementation.
  public static Object runReorder(FavoritePlaceDao_Impl impl, String id, int newOrder,
      Continuation $completion) {
    // Receives the transaction's continuation, so the superclass suspend code resumes inside the
    // transaction's coroutine context.
    return impl.reorderInTransaction(id, newOrder, $completion);
  }

  // Reports no converter classes that the database must supply. The converters in this class are
  // reached through static calls and the EnumTypeConverter INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Private bridge that lets the static helper call super.reorder on a given instance. Calling the
  // overridden reorder instead would land back in withTransaction and recurse.
  private Object reorderInTransaction(final String id, final int newOrder,
      Continuation $completion) {
    return super.reorder(id, newOrder, $completion);
  }

  // Suspending total row count. CoroutinesRoom.execute runs the query off the calling coroutine,
  // and the cancellation signal aborts the SQLite query if that coroutine is cancelled.
  @Override
  public Object count(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM places";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one non-null row, so in practice the first branch
          // returns the count. Only an empty cursor or a NULL value would give null.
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
          // Closes the cursor and returns the RoomSQLiteQuery to Room's shared pool. The query
          // object must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking count of rows whose label equals label or whose picto equals picto. A row that
  // matches both is counted once. Example: rows (A, x), (B, x), (A, y), checked with label A and
  // picto x, give 3; checked with label C and picto y, they give 1.
  @Override
  public int countPlacesWithSameNameOrIcon(final String label, final String picto) {
    final String _sql = "SELECT count(*) FROM places WHERE label = ? OR picto = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null label binds NULL, and label = NULL matches no row, so only the picto test then
    // contributes to the count. The same holds for a null picto.
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    _argIndex = 2;
    if (picto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, picto);
    }
    // Room's guard against a blocking query while a suspending transaction started by
    // withTransaction is active but not held by this thread. It throws IllegalStateException
    // instead of waiting on the transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Falls back to 0 if the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending count of the rows whose picto column holds STAR. It runs and cleans up the same way
  // count does.
  @Override
  public Object countStarFavorites(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM places WHERE picto = \"STAR\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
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

  // Returns how many rows were removed; an empty table gives 0.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement runs inside a transaction. setTransactionSuccessful is reached only if the
    // statement did not throw, so a failure is rolled back by endTransaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the next call can acquire the same compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the row with this favoriteId without reporting a count. A missing or null id deletes
  // nothing. The remaining rows keep their order values; reorderAfterDeletion is what closes the
  // gap.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Runs the superclass renumbering inside one transaction, so all its reads and writes commit
  // together or not at all. The DAO calls it makes open nested transactions, which only commit
  // when this outer one ends successfully.
  @Override
  public void ensureThereAreNoGapsInFavoriteOrder() {
    __db.beginTransaction();
    try {
      super.ensureThereAreNoGapsInFavoriteOrder();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows with this favoriteId rather than a boolean, so callers compare the
  // result with 0. A null id always gives 0.
  @Override
  public int exists(final String id) {
    final String _sql = "SELECT count(*) FROM places WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every row, sorted by ascending order and mapped to new FavoritePlace objects.
  // An empty table gives an empty list, never null.
  @Override
  public List<FavoritePlace> fetchAll() {
    final String _sql = "SELECT * FROM places ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each row is then read by
      // index. A missing column throws IllegalArgumentException instead of reading the wrong
      // field.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
      final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
      final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
      final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list's capacity is taken from the row count, so it does not grow while it is filled.
      final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoritePlace _item;
        _item = new FavoritePlace();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // Stored strings become enums again through the EnumTypeConverter methods that match the
        // toString calls used when writing. A NULL column is passed on as null.
        _item.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPicto)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
        }
        _item.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
        }
        _item.setLinkedPoiId(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
        }
        _item.setLinkedPoiSubCategory(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        // Any nonzero stored value reads as true, not only 1.
        _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
        _tmp_6 = _tmp_7 != 0;
        _item.setCanBeDeleted(_tmp_6);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
        }
        _item.setFavoriteId(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmp_10);
        final int _tmp_11;
        // order and canBeDeleted are read without a NULL check, which matches the insert and
        // update binds that always store a number for them.
        _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmp_11);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
        }
        // Rebuilds the data object from its string column. A NULL column is handed to the
        // converter as null.
        _item.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow that runs the same sorted query when it is collected. It runs the query again, and emits
  // a fresh list, each time the invalidation tracker reports a write to places.
  @Override
  public Flow<List<FavoritePlace>> fetchAllFlow() {
    final String _sql = "SELECT * FROM places ORDER BY `order`";
    // The query object is acquired once and reused for every emission. For that reason it is
    // released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction, and the array names the only table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"places"}, new Callable<List<FavoritePlace>>() {
      @Override
      public List<FavoritePlace> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
          final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoritePlace _item;
            _item = new FavoritePlace();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
            }
            _item.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
            }
            _item.setLinkedPoiId(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
            }
            _item.setLinkedPoiSubCategory(_tmp_5);
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _tmp_6 = _tmp_7 != 0;
            _item.setCanBeDeleted(_tmp_6);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _item.setFavoriteId(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmp_11);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
            }
            _item.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays alive for the next query.
          _cursor.close();
        }
      }

      // Returns the query object to the pool once the callable is garbage-collected, after which
      // the Flow can no longer run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData version of fetchAllFlow. While the LiveData is observed, the invalidation tracker
  // runs the query again after each write to places and posts the new list.
  @Override
  public LiveData<List<FavoritePlace>> fetchAllLive() {
    final String _sql = "SELECT * FROM places ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array limits invalidation to places, and false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"places"}, false, new Callable<List<FavoritePlace>>() {
      @Override
      public List<FavoritePlace> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
          final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoritePlace _item;
            _item = new FavoritePlace();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
            }
            _item.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
            }
            _item.setLinkedPoiId(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
            }
            _item.setLinkedPoiSubCategory(_tmp_5);
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _tmp_6 = _tmp_7 != 0;
            _item.setCanBeDeleted(_tmp_6);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _item.setFavoriteId(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmp_11);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
            }
            _item.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by favoriteId. It returns null when no row matches, and reads only the first
  // row if several share the id.
  @Override
  public FavoritePlace fetchById(final String id) {
    final String _sql = "SELECT * FROM places WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
      final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
      final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
      final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoritePlace _result;
      // When moveToFirst fails, nothing matched and the result is null; otherwise only this one
      // row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new FavoritePlace();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPicto)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
        }
        _result.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
        }
        _result.setLinkedPoiId(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
        }
        _result.setLinkedPoiSubCategory(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
        _tmp_6 = _tmp_7 != 0;
        _result.setCanBeDeleted(_tmp_6);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
        }
        _result.setFavoriteId(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmp_11);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
        }
        _result.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The id is bound once, when the LiveData is built, and every later emission reuses that
  // binding, so watching another id needs a new LiveData. The LiveData emits null while no row
  // matches, for example after the favorite has been deleted.
  @Override
  public LiveData<FavoritePlace> fetchByIdLive(final String id) {
    final String _sql = "SELECT * FROM places WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any write to places, not only one to this row, causes the query to run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"places"}, false, new Callable<FavoritePlace>() {
      @Override
      public FavoritePlace call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
          final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoritePlace _result;
          if (_cursor.moveToFirst()) {
            _result = new FavoritePlace();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
            }
            _result.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
            }
            _result.setLinkedPoiId(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
            }
            _result.setLinkedPoiSubCategory(_tmp_5);
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _tmp_6 = _tmp_7 != 0;
            _result.setCanBeDeleted(_tmp_6);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _result.setFavoriteId(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _result.setLocalId(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmp_11);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
            }
            _result.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the row at one position, or null if there is none. The query has no ORDER
  // BY, so if two rows ever share an order value, the one the cursor returns first is used.
  @Override
  public FavoritePlace fetchByOrder(final int order) {
    final String _sql = "SELECT * FROM places WHERE `order` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The position is bound as a long, because integer parameters in SQLite are bound as 64-bit
    // values.
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
      final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
      final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
      final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoritePlace _result;
      if (_cursor.moveToFirst()) {
        _result = new FavoritePlace();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPicto)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
        }
        _result.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
        }
        _result.setLinkedPoiId(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
        }
        _result.setLinkedPoiSubCategory(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
        _tmp_6 = _tmp_7 != 0;
        _result.setCanBeDeleted(_tmp_6);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
        }
        _result.setFavoriteId(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmp_11);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
        }
        _result.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow of the favorite linked to a POI id, emitted again after every write to places. It emits
  // null when no favorite is linked, and the first cursor row if several are.
  @Override
  public Flow<FavoritePlace> fetchByPoiId(final String linkedPoiId) {
    final String _sql = "SELECT * FROM places WHERE linkedPoiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null linkedPoiId binds NULL, and linkedPoiId = NULL never matches. The Flow then only
    // emits null, so rows without a linked POI cannot be found this way.
    if (linkedPoiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkedPoiId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"places"}, new Callable<FavoritePlace>() {
      @Override
      public FavoritePlace call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final int _cursorIndexOfLinkedPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiId");
          final int _cursorIndexOfLinkedPoiSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedPoiSubCategory");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeDeleted");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoritePlace _result;
          if (_cursor.moveToFirst()) {
            _result = new FavoritePlace();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(EnumTypeConverter.INSTANCE.toISPlace(_tmp));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPicto);
            }
            _result.setPicto(EnumTypeConverter.INSTANCE.toFavoriteIcon(_tmp_2));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLinkedPoiId);
            }
            _result.setLinkedPoiId(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinkedPoiSubCategory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinkedPoiSubCategory);
            }
            _result.setLinkedPoiSubCategory(_tmp_5);
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _tmp_6 = _tmp_7 != 0;
            _result.setCanBeDeleted(_tmp_6);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _result.setFavoriteId(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _result.setLocalId(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmp_11);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRawData);
            }
            _result.setData(ISPlaceTypeConverter.toISPlace(_tmp_13));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts the whole list in one transaction. Under INSERT OR REPLACE, a later item replaces any
  // earlier row it collides with, including one inserted from the same list. If any insert throws,
  // none of the list is kept.
  @Override
  public void insertAll(final List<FavoritePlace> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritePlace.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending entry point. withTransaction opens a transaction and then runs the superclass's
  // reorder logic inside it through runReorder, so every write made while moving the item commits
  // together.
  @Override
  public Object reorder(final String id, final int newOrder, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Goes through the static helper instead of calling reorder, which would re-enter this
      // override and open a transaction again and again.
      return FavoritePlaceDao_Impl.runReorder(FavoritePlaceDao_Impl.this, id, newOrder, __cont);
    }
    , $completion);
  }

  // Meant to be called after the row at this order has been removed; a row that still holds that
  // order would also be moved down by one. Nothing is returned, so callers cannot tell how many
  // rows moved.
  @Override
  public void reorderAfterDeletion(final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReorderAfterDeletion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReorderAfterDeletion.release(_stmt);
    }
  }

  // Updates each item by its favoriteId within one transaction. Items with no matching row change
  // nothing and raise no error. An exception on any item rolls back the whole list.
  @Override
  public void updateAll(final List<FavoritePlace> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoritePlace.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's updateData in a transaction, so its steps are applied as one unit and
  // are rolled back together if any of them throws.
  @Override
  public void updateData(List<FavoritePlace> places) {
    __db.beginTransaction();
    try {
      super.updateData(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has the id, or when the id is null. Only
  // this row moves, so callers that need to shift its neighbours must do that themselves.
  @Override
  public int updateOrder(final String id, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    int _argIndex = 1;
    // The order is bound as the first parameter and the id as the second, matching their places in
    // the SET and WHERE clauses.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  // Deletes by the item's favoriteId only. The order values of the other rows are left unchanged.
  @Override
  public void delete(final FavoritePlace item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoritePlace.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid that SQLite assigns to the written row. The value comes from the insert
  // itself, not from favoriteId.
  @Override
  public long insert(final FavoritePlace item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavoritePlace.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every column of the row that has the item's favoriteId. If no row matches, nothing
  // changes and nothing is thrown.
  @Override
  public void update(final FavoritePlace item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoritePlace.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
