/*
 * Implements the lines table queries by binding FavoriteLine fields to SQL statements and mapping
 * cursor rows back into FavoriteLine objects. Writes go through adapters or shared statements set
 * up once in the constructor; each write method borrows its statement, runs it in a transaction on
 * the same database and returns the statement in a finally block. Reads rebuild each row column by
 * column. The data column passes through ISLineTypeConverter in both directions, as JSON text in
 * the table and an object in the entity.
 */
package com.is.android.favorites.repository.local.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.is.android.favorites.repository.local.db.converter.ISLineTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteLineDao_Impl extends FavoriteLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteLine> __insertionAdapterOfFavoriteLine;

  private final EntityDeletionOrUpdateAdapter<FavoriteLine> __deletionAdapterOfFavoriteLine;

  private final EntityDeletionOrUpdateAdapter<FavoriteLine> __updateAdapterOfFavoriteLine;

  // Each shared statement must be acquired before binding and released after use; while one call
  // holds it, Room hands a concurrent caller a separately compiled copy instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Only creates the statement objects; each one's SQL is compiled when it is first acquired.
  public FavoriteLineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteLine = new EntityInsertionAdapter<FavoriteLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique constraint is deleted and
        // replaced, so inserting the same key twice overwrites instead of failing.
        return "INSERT OR REPLACE INTO `lines` (`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?)";
      }

      // Placeholders 1 to 5 follow the column list in the SQL above; bindString does not accept
      // null, so each nullable text field is checked and sent through bindNull instead.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteLine value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // The int order is widened to a long and is always bound, so this path never writes NULL
        // into the order column.
        stmt.bindLong(4, value.getOrder());
        // The data object is serialized to JSON text; when the converter returns null, the column
        // stores SQL NULL.
        final String _tmpData = ISLineTypeConverter.toJsonISLine(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
      }
    };
    this.__deletionAdapterOfFavoriteLine = new EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on favoriteId alone, so the object's other fields are ignored; a null favoriteId
        // binds NULL, which equals nothing in SQL, so no row is removed.
        return "DELETE FROM `lines` WHERE `favoriteId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteLine value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoriteLine = new EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all five columns of the row found by favoriteId; OR REPLACE deletes any other
        // row that the new values would clash with on a unique constraint.
        return "UPDATE OR REPLACE `lines` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteLine value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindLong(4, value.getOrder());
        final String _tmpData = ISLineTypeConverter.toJsonISLine(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
        // Placeholder 6 is the WHERE key and gets the same favoriteId as the SET value at 1, so
        // this update never changes a row's favoriteId, only its other columns.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavoriteId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM lines";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM lines WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE lines SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the written row. The transaction commits only if setTransactionSuccessful
  // is reached; an exception skips that call, and endTransaction then rolls back.
  @Override
  public long insert(final FavoriteLine obj) {
    // Fails fast when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavoriteLine.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavoriteLine> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so if the third of five items fails, the first two are
      // rolled back too.
      __insertionAdapterOfFavoriteLine.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteLine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching obj's favoriteId; the count of affected rows is discarded.
      __deletionAdapterOfFavoriteLine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteLine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this favoriteId, nothing changes and no error is raised.
      __updateAdapterOfFavoriteLine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<FavoriteLine> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per item inside the single transaction, so the batch commits or rolls
      // back as a whole.
      __updateAdapterOfFavoriteLine.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData that runs the query and runs it again whenever the lines table is reported
  // changed; the false flag runs each read outside a transaction.
  @Override
  public LiveData<List<FavoriteLine>> fetchAllLive() {
    final String _sql = "SELECT * FROM lines ORDER BY `order`";
    // The query is acquired once and kept for the life of the LiveData because the callable runs
    // again after every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"lines"}, false, new Callable<List<FavoriteLine>>() {
      @Override
      @Nullable
      public List<FavoriteLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name before the loop; if a column is missing this
          // throws rather than reading the wrong field.
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<FavoriteLine> _result = new ArrayList<FavoriteLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteLine _item;
            _item = new FavoriteLine();
            _item.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
            _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
            _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            // order is read with no null check, which matches the write side that always binds it.
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
            // The stored JSON text, or null, is turned back into the data object by the converter.
            _item.setData(ISLineTypeConverter.toISLine(_tmpRawData));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only once the callable is garbage collected, because
        // every rerun reuses it.
        _statement.release();
      }
    });
  }

  // Runs the same sorted query once on the caller's thread and returns a snapshot list; rows with
  // equal order come back in whatever order SQLite gives.
  @Override
  public List<FavoriteLine> fetchAll() {
    final String _sql = "SELECT * FROM lines ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<FavoriteLine> _result = new ArrayList<FavoriteLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteLine _item;
        _item = new FavoriteLine();
        _item.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
        _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
        _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
        _item.setData(ISLineTypeConverter.toISLine(_tmpRawData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the live version, this one-shot read releases the query as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // Returns how many rows were removed, so an empty table gives 0.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;

    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // A null id binds NULL; favoriteId = NULL is never true in SQL, so the call deletes nothing
    // and raises no error.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the number of rows changed, for example 0 for updateOrder("x", 3) when no row has "x".
  // Other rows keep their order values, so callers that want distinct positions must shift
  // neighbours themselves.
  @Override
  public int updateOrder(final String id, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    // The SQL sets order before it names favoriteId in its WHERE clause, so order fills
    // placeholder 1 and id fills placeholder 2.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally so the shared statement is freed even when the update throws.
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  // Room supplies no converter instances here; ISLineTypeConverter is only called through static
  // methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
