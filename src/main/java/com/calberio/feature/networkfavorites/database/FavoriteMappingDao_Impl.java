/*
 * Keeps a mapping between a remote favourite id and a local (id, type) pair in the
 * favoriteMappings table, on top of Room's RoomDatabase. Every write and the lookup run as
 * blocking calls, each inside its own transaction. The three delete queries are compiled once and
 * shared, and all of them go through one private helper that binds the arguments and runs the
 * statement. The lookup goes the other way, from a local id and type back to the remote id.
 */
package com.calberio.feature.networkfavorites.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of FavoriteMappingDao (what Room's compiler writes for it; this build runs no annotation
 * processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteMappingDao_Impl extends FavoriteMappingDao {
  // The database whose transaction methods wrap every statement in this class.
  private final RoomDatabase __db;

  // Writes one entity per insert; the values are bound in the same order as the column list of its
  // query.
  private final EntityInsertionAdapter<FavoriteMappingEntity> __insertionAdapterOfFavoriteMappingEntity;

  // Shared statements are compiled once, then acquired and released around each use so they can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveInternal;

  private final SharedSQLiteStatement __preparedStmtOfRemoveInternal_1;

  public FavoriteMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMappingEntity = new EntityInsertionAdapter<FavoriteMappingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes with the new one, both on the favoriteId key and
        // on the unique (localId, favoriteType) index that the database class declares, and then
        // inserts the new row.
        return "INSERT OR REPLACE INTO `favoriteMappings` (`favoriteId`,`localId`,`favoriteType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteMappingEntity entity) {
        statement.bindString(1, entity.getFavoriteId());
        statement.bindString(2, entity.getLocalId());
        statement.bindString(3, entity.getFavoriteType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favoriteMappings";
      }
    };
    this.__preparedStmtOfRemoveInternal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // favoriteId is the primary key, so this deletes at most one row.
        return "DELETE FROM favoriteMappings WHERE ? = favoriteId";
      }
    };
    this.__preparedStmtOfRemoveInternal_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The unique index on (localId, favoriteType) means this deletes at most one row.
        return "DELETE FROM favoriteMappings WHERE ? = localId AND ? = favoriteType";
      }
    };
  }

  @Override
  public void add(final FavoriteMappingEntity entity) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteMappingEntity.insert(entity);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void removeInternal(final String favoriteUuid) {
    execute(__preparedStmtOfRemoveInternal, favoriteUuid);
  }

  @Override
  public void removeInternal(final String localId, final String type) {
    execute(__preparedStmtOfRemoveInternal_1, localId, type);
  }

  // Binds each argument in order to the next placeholder, then runs the statement; deleteAll
  // passes no arguments and binds nothing.
  private void execute(final SharedSQLiteStatement statement, final String... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int _i = 0; _i < args.length; _i++) {
      // SQLite parameter indexes start at 1, so args[0] fills the first placeholder.
      _stmt.bindString(_i + 1, args[_i]);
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
      // The statement is released in the outer finally, so it returns to the shared pool even when
      // the transaction throws.
      statement.release(_stmt);
    }
  }

  @Override
  public String favoriteUuidInternal(final String type, final String localId) {
    // Placeholders take the type first and then localId, which is the reverse of the argument
    // order of the two-argument removeInternal.
    final String _sql = "SELECT favoriteId FROM favoriteMappings WHERE ? = favoriteType AND ? = localId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, type);
    _statement.bindString(2, localId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // No matching row gives null; for example, a type and localId pair that was never added
        // finds no row, so the method returns null.
        final String _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and query are freed before the transaction ends, on success and on error
        // alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
