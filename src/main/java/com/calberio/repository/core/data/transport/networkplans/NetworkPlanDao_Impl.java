/*
 * Room DAO implementation over the network_plans table; every method blocks except allStream.
 * Writes use four objects built once in the constructor: an insertion adapter, a deletion adapter
 * keyed on id, and two shared statements for the timestamp update and the full clear. Each write
 * runs in its own transaction after checking that no suspending transaction is active. The reads
 * all, allStream and get each acquire a RoomSQLiteQuery and map rows through readPlans, which
 * turns SQL NULL into null for the optional columns. allStream queries again whenever
 * network_plans changes, so every insert, delete, update and clear here causes a new emission.
 */
package com.calberio.repository.core.data.transport.networkplans;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkPlanDao_Impl implements NetworkPlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlanEntity> __insertionAdapterOfPlanEntity;

  // Matches rows by id alone; the plan's other fields are ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<PlanEntity> __deletionAdapterOfPlanEntity;

  // Shared statements are compiled once and handed out by acquire, so each user must release them
  // in finally for the next call to reuse them.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSaved;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NetworkPlanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanEntity = new EntityInsertionAdapter<PlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a plan not yet stored can be passed
        // with id 0 and the column's NULL handling decides its id; any other id is inserted as
        // given. OR ABORT makes a constraint conflict throw, and insert's transaction then rolls
        // back.
        return "INSERT OR ABORT INTO `network_plans` (`id`,`label`,`link`,`lastModifiedAt`,`sizeInMb`,`source`,`categoryLabel`,`categoryCode`,`lastSavedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlanEntity entity) {
        // id, label and link are bound without null checks; the optional fields below bind SQL
        // NULL when they are null.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLabel());
        statement.bindString(3, entity.getLink());
        // Each nullable field binds NULL when it is null, matching readPlans, so a plan without a
        // size keeps sizeInMb NULL rather than 0.0.
        if (entity.getLastModifiedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLastModifiedAt());
        }
        if (entity.getSizeInMb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getSizeInMb());
        }
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSource());
        }
        if (entity.getCategoryLabel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryLabel());
        }
        if (entity.getCategoryCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCategoryCode());
        }
        if (entity.getLastSavedTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLastSavedTimestamp());
        }
      }
    };
    this.__deletionAdapterOfPlanEntity = new EntityDeletionOrUpdateAdapter<PlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `network_plans` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlanEntity entity) {
        // Only the id is bound, so a plan whose id matches no stored row deletes nothing and does
        // not throw.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateLastSaved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE network_plans SET lastSavedTimestamp = ? WHERE link = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM network_plans";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlanEntity plan) {
    // Fails fast when called inside a suspending Room transaction, where a blocking DAO call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits only if setTransactionSuccessful is reached; a failed insert, such
      // as an OR ABORT conflict, leaves the table unchanged.
      __insertionAdapterOfPlanEntity.insert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlanEntity plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE by id for this one plan inside the transaction opened above.
      __deletionAdapterOfPlanEntity.handle(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastSaved(final String link, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSaved.acquire();
    int _argIndex = 1;
    // Placeholders bind in query order: 1 is the timestamp and 2 the link, e.g.
    // updateLastSaved("a", 5) runs SET lastSavedTimestamp = 5 WHERE link = 'a'.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, link);
    try {
      __db.beginTransaction();
      try {
        // Every row with this link is updated; an unknown link changes no rows and does not fail.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the update throws, so the shared statement can be acquired again.
      __preparedStmtOfUpdateLastSaved.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; an active allStream then emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PlanEntity> all() {
    final String _sql = "SELECT * FROM network_plans";
    // Used only once, so it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping is shared with allStream and get through readPlans.
      return readPlans(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<PlanEntity>> allStream() {
    final String _sql = "SELECT * FROM network_plans";
    // Acquired once and reused on every query the Flow runs again, so it is released in finalize
    // rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching network_plans makes insert, delete, updateLastSaved and deleteAll all trigger a
    // fresh query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"network_plans"}, new Callable<List<PlanEntity>>() {
      @Override
      @NonNull
      public List<PlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readPlans(_cursor);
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

  @Override
  public PlanEntity get(final String link) {
    final String _sql = "SELECT * FROM network_plans WHERE link = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The link fills the single placeholder at index 1.
    _statement.bindString(_argIndex, link);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlanEntity> _plans = readPlans(_cursor);
      // LIMIT 1 keeps the list at zero or one row; an empty list means no plan has this link and
      // is reported as null.
      return _plans.isEmpty() ? null : _plans.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Resolves each column index by name, throwing if any is missing, then reads from the cursor's
  // current position to the end, so it expects a freshly opened cursor.
  private static List<PlanEntity> readPlans(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedAt");
    final int _cursorIndexOfSizeInMb = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInMb");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLabel");
    final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
    final int _cursorIndexOfLastSavedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSavedTimestamp");
    // Presized to the row count so the list does not grow while filling.
    final List<PlanEntity> _result = new ArrayList<PlanEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // label and link are read without a null check, unlike the optional columns below.
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final String _tmpLink = _cursor.getString(_cursorIndexOfLink);
      // isNull is checked first because the primitive getters cannot express NULL; a NULL
      // lastModifiedAt becomes null here, not 0.
      final Long _tmpLastModifiedAt = _cursor.isNull(_cursorIndexOfLastModifiedAt) ? null : _cursor.getLong(_cursorIndexOfLastModifiedAt);
      final Double _tmpSizeInMb = _cursor.isNull(_cursorIndexOfSizeInMb) ? null : _cursor.getDouble(_cursorIndexOfSizeInMb);
      final String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
      final String _tmpCategoryLabel = _cursor.isNull(_cursorIndexOfCategoryLabel) ? null : _cursor.getString(_cursorIndexOfCategoryLabel);
      final Integer _tmpCategoryCode = _cursor.isNull(_cursorIndexOfCategoryCode) ? null : _cursor.getInt(_cursorIndexOfCategoryCode);
      final Long _tmpLastSavedTimestamp = _cursor.isNull(_cursorIndexOfLastSavedTimestamp) ? null : _cursor.getLong(_cursorIndexOfLastSavedTimestamp);
      _result.add(new PlanEntity(_tmpId,_tmpLabel,_tmpLink,_tmpLastModifiedAt,_tmpSizeInMb,_tmpSource,_tmpCategoryLabel,_tmpCategoryCode,_tmpLastSavedTimestamp));
    }
    // A query with no rows yields an empty list.
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a primitive, boxed number or String.
    return Collections.emptyList();
  }
}
