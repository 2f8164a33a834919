/*
 * Stores points of interest in the PointOfInterestEntity table. Each query is exposed as a suspend
 * call, and the list read and the single-row read are also exposed as Flows that query again when
 * the table changes. Suspend calls go through CoroutinesRoom.execute; for writes it uses the
 * database's transaction executor, and the callable opens the transaction itself. latLng is stored
 * as text through LatLngTypeConverter. The order column holds each row's position: reads sort or
 * look up by it, updateOrder sets it for one row, and deleteAndReorder and moveToOrder run their
 * inherited bodies inside one withTransaction block.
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
import com.is.android.favorites.repository.local.db.entity.PointOfInterestEntity;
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
public final class FavoritePointOfInterestDao_Impl extends FavoritePointOfInterestDao {
  // Every statement and transaction in this class runs against this one database instance, which
  // is what lets the withTransaction wrappers group the calls made inside them.
  private final RoomDatabase __db;

  // Only insertion uses an entity adapter; updates and deletes use the single-purpose shared SQL
  // statements below, keyed by id.
  private final EntityInsertionAdapter<PointOfInterestEntity> __insertionAdapterOfPointOfInterestEntity;

  // Like the other shared statements, it is acquired for one call and released in a finally block;
  // a concurrent caller gets a separately compiled copy.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement objects; each one's SQL is compiled the first time it is acquired.
  public FavoritePointOfInterestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointOfInterestEntity = new EntityInsertionAdapter<PointOfInterestEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique constraint and inserts the
        // new one, so add also overwrites. The ten placeholders follow this column order.
        return "INSERT OR REPLACE INTO `PointOfInterestEntity` (`id`,`name`,`description`,`address`,`latLng`,`subCategoryId`,`subCategoryName`,`categoryId`,`categoryName`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PointOfInterestEntity value) {
        // id and name are bound directly with no null branch, and so is the converted latLng at
        // placeholder 5, so these fields must always have a value.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // The LatLng is stored in the converter's string form, and reads parse it back with
        // LatLngTypeConverter.toLatLnt.
        final String _tmp = LatLngTypeConverter.toString(value.getLatLng());
        stmt.bindString(5, _tmp);
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubCategoryId());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryName());
        }
        // order is always bound, so a row added here never has a NULL position.
        stmt.bindLong(10, value.getOrder());
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new order and placeholder 2 the id, which is why updateOrder binds
        // position before id.
        final String _query = "UPDATE PointOfInterestEntity SET `order`=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by id; a null id binds NULL and so matches no row.
        final String _query = "DELETE FROM PointOfInterestEntity WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PointOfInterestEntity";
        return _query;
      }
    };
  }

  // Suspends until the whole table has been read, sorted ascending by order; the false flag runs
  // the read outside a transaction. An empty table gives an empty list.
  @Override
  public Object get(final Continuation<? super List<PointOfInterestEntity>> $completion) {
    final String _sql = "SELECT * FROM PointOfInterestEntity ORDER BY `order` ASC";
    // The query is taken from Room's pool here and returned by the callable after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PointOfInterestEntity>>() {
      @Override
      @Nullable
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run; getColumnIndexOrThrow fails if the table
          // lacks any of these ten columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Sized to the row count; each row becomes one entity in cursor order, which is
          // ascending by order.
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            // id, name and latLng are read without isNull checks, matching the write side that
            // always fills them.
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpSubCategoryId = _cursor.isNull(_cursorIndexOfSubCategoryId) ? null : _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpSubCategoryName = _cursor.isNull(_cursorIndexOfSubCategoryName) ? null : _cursor.getString(_cursorIndexOfSubCategoryName);
            final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            // The arguments are passed by position, so they must stay in the constructor's
            // parameter order when fields are added or moved.
            _item = new PointOfInterestEntity(_tmpId, _tmpName, _tmpDescription, _tmpAddress, _tmpLatLng, _tmpSubCategoryId, _tmpSubCategoryName, _tmpCategoryId, _tmpCategoryName, _tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released right after this single run because nothing runs it again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completes with the row that has this id, or null when none exists; a null id binds NULL, which
  // never matches, so it also gives null.
  @Override
  public Object get(final String id, final Continuation<? super PointOfInterestEntity> $completion) {
    final String _sql = "SELECT * FROM PointOfInterestEntity WHERE id=?";
    // Room pools queries by how many arguments they take; this query takes one, the id
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PointOfInterestEntity>() {
      @Override
      @Nullable
      public PointOfInterestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final PointOfInterestEntity _result;
          // Only the first row is mapped; any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpSubCategoryId = _cursor.isNull(_cursorIndexOfSubCategoryId) ? null : _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpSubCategoryName = _cursor.isNull(_cursorIndexOfSubCategoryName) ? null : _cursor.getString(_cursorIndexOfSubCategoryName);
            final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new PointOfInterestEntity(_tmpId, _tmpName, _tmpDescription, _tmpAddress, _tmpLatLng, _tmpSubCategoryId, _tmpSubCategoryName, _tmpCategoryId, _tmpCategoryName, _tmpOrder);
          } else {
            // With no matching row the call completes with null rather than throwing.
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

  // Looks up a row by its position rather than its id. Nothing here keeps order values distinct,
  // and the SQL has no ORDER BY, so if two rows both hold order 2, SQLite decides which one is
  // returned; if no row holds it, the result is null.
  @Override
  public Object getAtOrder(final int order, final Continuation<? super PointOfInterestEntity> $completion) {
    final String _sql = "SELECT * FROM PointOfInterestEntity WHERE `order`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    // The int position is widened to a long for binding.
    _statement.bindLong(_argIndex, order);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PointOfInterestEntity>() {
      @Override
      @Nullable
      public PointOfInterestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final PointOfInterestEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpSubCategoryId = _cursor.isNull(_cursorIndexOfSubCategoryId) ? null : _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpSubCategoryName = _cursor.isNull(_cursorIndexOfSubCategoryName) ? null : _cursor.getString(_cursorIndexOfSubCategoryName);
            final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new PointOfInterestEntity(_tmpId, _tmpName, _tmpDescription, _tmpAddress, _tmpLatLng, _tmpSubCategoryId, _tmpSubCategoryName, _tmpCategoryId, _tmpCategoryName, _tmpOrder);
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

  // Returns a Flow that runs the query when collected and again each time the
  // PointOfInterestEntity table is invalidated, emitting a fresh ascending list each time.
  @Override
  public Flow<List<PointOfInterestEntity>> getAsFlow() {
    final String _sql = "SELECT * FROM PointOfInterestEntity ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table names tell the invalidation tracker what to watch; a query that also read another
    // table would need that table listed here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PointOfInterestEntity"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      @Nullable
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpSubCategoryId = _cursor.isNull(_cursorIndexOfSubCategoryId) ? null : _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpSubCategoryName = _cursor.isNull(_cursorIndexOfSubCategoryName) ? null : _cursor.getString(_cursorIndexOfSubCategoryName);
            final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new PointOfInterestEntity(_tmpId, _tmpName, _tmpDescription, _tmpAddress, _tmpLatLng, _tmpSubCategoryId, _tmpSubCategoryName, _tmpCategoryId, _tmpCategoryName, _tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes only its cursor; the query stays acquired for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage collected, since every run of
        // the Flow reuses it.
        _statement.release();
      }
    });
  }

  // Emits the row for this id, then a new value after each change to the table; the value is null
  // while no row matches, for example right after delete(id).
  @Override
  public Flow<PointOfInterestEntity> getAsFlow(final String id) {
    final String _sql = "SELECT * FROM PointOfInterestEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PointOfInterestEntity"}, new Callable<PointOfInterestEntity>() {
      @Override
      @Nullable
      public PointOfInterestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final PointOfInterestEntity _result;
          // A missing row is emitted as null rather than ending the Flow.
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final LatLng _tmpLatLng = LatLngTypeConverter.toLatLnt(_cursor.getString(_cursorIndexOfLatLng));
            final String _tmpSubCategoryId = _cursor.isNull(_cursorIndexOfSubCategoryId) ? null : _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpSubCategoryName = _cursor.isNull(_cursorIndexOfSubCategoryName) ? null : _cursor.getString(_cursorIndexOfSubCategoryName);
            final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new PointOfInterestEntity(_tmpId, _tmpName, _tmpDescription, _tmpAddress, _tmpLatLng, _tmpSubCategoryId, _tmpSubCategoryName, _tmpCategoryId, _tmpCategoryName, _tmpOrder);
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

  // Sets one row's order to position inside a transaction and completes with Unit. Other rows keep
  // their values, so callers that want distinct positions must shift neighbours themselves.
  @Override
  public Object updateOrder(final String id, final int position, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on the database's transaction executor; the transaction
    // itself is opened inside the callable with beginTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _argIndex = 1;
        // position fills placeholder 1 and id fills placeholder 2, matching the SQL's
        // SET-then-WHERE order.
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
            // The changed-row count is dropped, so an update for a missing id still completes with
            // Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is freed even when the update or
          // the transaction throws.
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts or overwrites one point in its own transaction and completes with Unit; the rowid is
  // not returned to the caller.
  @Override
  public Object add(final PointOfInterestEntity poi, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPointOfInterestEntity.insert(poi);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the number of rows removed, so 0 means no row had this id; the order values of
  // the remaining rows are left unchanged.
  @Override
  public Object delete(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Takes the shared compiled statement, or a fresh copy if another call is holding it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
            // The int count from executeUpdateDelete is boxed to Integer for the continuation.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every point and completes with how many there were, for example 4 for a table of four
  // rows and 0 for an empty one.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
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

  // COUNT(id) counts the rows whose id is not null and always returns exactly one row, so an empty
  // table gives 0 rather than null.
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM PointOfInterestEntity";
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
          // The null branches only matter if the query returns no row or a NULL value, which a
          // COUNT query does not do.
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

  // Runs the inherited deleteAndReorder body inside withTransaction with the continuation it
  // supplies, so the calls that body makes on this database commit together, or are all rolled
  // back if it throws partway.
  @Override
  public Object deleteAndReorder(final String id, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoritePointOfInterestDao_Impl.super.deleteAndReorder(id, __cont), $completion);
  }

  // Wraps the inherited moveToOrder body the same way: the writes it makes for id and desiredOrder
  // commit as one unit or are rolled back together.
  @Override
  public Object moveToOrder(final String id, final int desiredOrder, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoritePointOfInterestDao_Impl.super.moveToOrder(id, desiredOrder, __cont), $completion);
  }

  // Room supplies no converter instances here; LatLngTypeConverter is only called through static
  // methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
