/*
 * Implements the schedules DAO on a RoomDatabase, turning FavoriteSchedule objects into statement
 * parameters and cursor rows back into objects. Writes go through insertion, deletion and update
 * adapters or reusable shared statements; each write runs inside its own transaction that commits
 * only if the statement finishes without throwing. Reads map every column by name. The LiveData
 * and Flow reads re-run their query whenever the schedules table is invalidated, so their query
 * object stays alive until the callable is finalized, while the one-shot read releases it at once.
 * Two converters turn favoriteType and data to and from text.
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
import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISScheduleTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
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
public final class FavoriteScheduleDao_Impl extends FavoriteScheduleDao {
  // Shared by every adapter, statement and query below; all of them open transactions and cursors
  // on this database.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insert and insertAll.
  private final EntityInsertionAdapter<FavoriteSchedule> __insertionAdapterOfFavoriteSchedule;

  // One instance serves both directions: building the data column text on write and rebuilding the
  // schedule object on read.
  private final ISScheduleTypeConverter __iSScheduleTypeConverter = new ISScheduleTypeConverter();

  // Deletes rows by favoriteId alone, so the other fields of the passed object play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __deletionAdapterOfFavoriteSchedule;

  // Rewrites all six columns of the row whose favoriteId matches the passed object.
  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __updateAdapterOfFavoriteSchedule;

  // Each shared statement is compiled once and handed out through acquire and release, so every
  // use must release it in a finally block before the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  public FavoriteScheduleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a favoriteId clash the existing row is replaced, so inserting a schedule whose id already
    // exists overwrites it instead of failing.
    this.__insertionAdapterOfFavoriteSchedule = new EntityInsertionAdapter<FavoriteSchedule>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `schedules` (`favoriteType`,`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteSchedule value) {
        // A null favoriteType skips the converter entirely and stores NULL in parameter 1; any
        // other value is stored as the text the enum converter returns.
        final String _tmp1 = value.getFavoriteType() == null ? null : EnumTypeConverter.INSTANCE.toString(value.getFavoriteType());
        if (_tmp1 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp1);
        }
        if (value.getFavoriteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        // order is a primitive bound as a long, so it never becomes NULL in the table.
        stmt.bindLong(5, value.getOrder());
        // The converter is called even when data is null, and NULL is stored only if it returns
        // null.
        final String _tmpData = __iSScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpData);
        }
      }
    };
    this.__deletionAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on favoriteId only; a null id binds NULL, and since NULL never equals anything
        // in SQL, no row is deleted.
        return "DELETE FROM `schedules` WHERE `favoriteId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteSchedule value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders: six for the SET list and a seventh for the WHERE key, bound in that
        // order below.
        return "UPDATE OR REPLACE `schedules` SET `favoriteType` = ?,`favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteSchedule value) {
        final String _tmp1 = value.getFavoriteType() == null ? null : EnumTypeConverter.INSTANCE.toString(value.getFavoriteType());
        if (_tmp1 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp1);
        }
        if (value.getFavoriteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        stmt.bindLong(5, value.getOrder());
        final String _tmpData = __iSScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpData);
        }
        // Parameter 7 receives the same favoriteId as parameter 2, so for id "a" the statement
        // sets favoriteId to "a" where favoriteId is "a", leaving the key as it was.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFavoriteId());
        }
      }
    };
    // Deletes every row; executeUpdateDelete in deleteAll reports how many were removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedules";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedules WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders run order first and id second, which fixes the bind order used in
        // updateOrder.
        final String _query = "UPDATE schedules SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the inserted or replacing row.
  @Override
  public long insert(final FavoriteSchedule obj) {
    // Rejects this blocking call when it is made from a coroutine's suspending transaction context
    // instead of running it there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavoriteSchedule.insertAndReturnId(obj);
      // Marks the transaction for commit; if insertAndReturnId throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so if one item fails none of them are kept.
  @Override
  public void insertAll(final List<FavoriteSchedule> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE statement for each item, so duplicate favoriteIds inside
      // the list end with the last one written.
      __insertionAdapterOfFavoriteSchedule.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose favoriteId equals that of obj; other field values of obj do not need to
  // match.
  @Override
  public void delete(final FavoriteSchedule obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteSchedule.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A FavoriteSchedule with no matching favoriteId updates nothing and raises no error.
  @Override
  public void update(final FavoriteSchedule obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteSchedule.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<FavoriteSchedule> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are updated in one transaction, so a failure on any item rolls back the earlier
      // ones.
      __updateAdapterOfFavoriteSchedule.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired once here and reused by every re-run of the callable, since the
  // LiveData queries again each time the table changes.
  @Override
  public LiveData<List<FavoriteSchedule>> fetchAllLive() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what invalidation tracking watches; a write to schedules through this
    // database makes active observers get a fresh list. The false flag means the query runs
    // without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"schedules"}, false, new Callable<List<FavoriteSchedule>>() {
      @Override
      @Nullable
      public List<FavoriteSchedule> call() throws Exception {
        // Runs on whatever thread the LiveData uses for its queries; the cursor is closed in
        // finally, but the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws here instead of reading the
          // wrong data.
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteSchedule _item;
            _item = new FavoriteSchedule();
            final String _tmpFavoriteType = _cursor.isNull(_cursorIndexOfFavoriteType) ? null : _cursor.getString(_cursorIndexOfFavoriteType);
            // NULL in the database gives a null favoriteType; other text goes through the enum
            // converter.
            _item.setFavoriteType(_tmpFavoriteType == null ? null : EnumTypeConverter.INSTANCE.toFavoriteType(_tmpFavoriteType));
            _item.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
            _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
            _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            // order is read as an int without a NULL check, since the field is a primitive.
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
            // Raw text, possibly null, is handed straight to the converter, which decides what a
            // null data column becomes.
            _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmpRawData));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is given back only when the callable is garbage-collected, because it must
      // outlive each single run of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once on the calling thread, so unlike the observable reads it releases the statement
  // straight after reading.
  @Override
  public List<FavoriteSchedule> fetchAll() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A null cancellation signal is passed, so this query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteSchedule _item;
        _item = new FavoriteSchedule();
        final String _tmpFavoriteType = _cursor.isNull(_cursorIndexOfFavoriteType) ? null : _cursor.getString(_cursorIndexOfFavoriteType);
        _item.setFavoriteType(_tmpFavoriteType == null ? null : EnumTypeConverter.INSTANCE.toFavoriteType(_tmpFavoriteType));
        _item.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
        _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
        _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
        _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmpRawData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, because the cursor was produced by this statement.
      _statement.release();
    }
  }

  // Same query and row mapping as fetchAllLive, but the updates arrive through a coroutine Flow
  // instead of LiveData.
  @Override
  public Flow<List<FavoriteSchedule>> fetchAllFlow() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the callable when the schedules table is invalidated while the flow is
    // being collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schedules"}, new Callable<List<FavoriteSchedule>>() {
      @Override
      @Nullable
      public List<FavoriteSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteSchedule _item;
            _item = new FavoriteSchedule();
            final String _tmpFavoriteType = _cursor.isNull(_cursorIndexOfFavoriteType) ? null : _cursor.getString(_cursorIndexOfFavoriteType);
            _item.setFavoriteType(_tmpFavoriteType == null ? null : EnumTypeConverter.INSTANCE.toFavoriteType(_tmpFavoriteType));
            _item.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
            _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
            _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
            _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmpRawData));
            _result.add(_item);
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

  // The id is bound once here, so every re-run of the LiveData query looks up the same favoriteId.
  @Override
  public LiveData<FavoriteSchedule> fetchByIdLive(final String id) {
    final String _sql = "SELECT * FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "favoriteId = NULL" matches no row, so the LiveData then yields
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"schedules"}, false, new Callable<FavoriteSchedule>() {
      @Override
      @Nullable
      public FavoriteSchedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoriteSchedule _result;
          // Only the first row is read; if several rows shared one favoriteId, the rest would be
          // ignored.
          if (_cursor.moveToFirst()) {
            _result = new FavoriteSchedule();
            final String _tmpFavoriteType = _cursor.isNull(_cursorIndexOfFavoriteType) ? null : _cursor.getString(_cursorIndexOfFavoriteType);
            _result.setFavoriteType(_tmpFavoriteType == null ? null : EnumTypeConverter.INSTANCE.toFavoriteType(_tmpFavoriteType));
            _result.setFavoriteId(_cursor.isNull(_cursorIndexOfFavoriteId) ? null : _cursor.getString(_cursorIndexOfFavoriteId));
            _result.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
            _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpRawData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
            _result.setData(__iSScheduleTypeConverter.toISSchedule(_tmpRawData));
          } else {
            // No matching row gives a null value on the LiveData, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept until finalize for the same reason as in fetchAllLive: the bound statement is reused
      // on every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the number of deleted rows, 0 on an empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the outer finally gives it back even if the transaction or
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;

    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of rows changed by this one statement.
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

  // Deleting an id that does not exist changes nothing and throws nothing; the row count is not
  // returned.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _argIndex = 1;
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

  // For updateOrder("x", 3), parameter 1 gets 3 and parameter 2 gets "x", giving SET order = 3
  // WHERE favoriteId = 'x'.
  @Override
  public int updateOrder(final String id, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    int _argIndex = 1;
    _argIndex = 1;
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
        // 1 when the row exists and 0 when no row has that favoriteId.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  // No converter has to be supplied to the database for this DAO: the schedule converter is
  // created here and the enum converter is reached through its INSTANCE field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
