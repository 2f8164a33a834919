/*
 * Keeps the disruptions the user has seen for DisruptionDao on Room. markDisruptionAsSeen stores
 * an id with an expiry time, and clearDisruptionsBefore deletes entries whose expiry is earlier
 * than a given time. getSeenDisruptionIds exposes all stored ids as a Flow that re-emits after any
 * change to seen_disruptions. The two writes block the calling thread, while the read is observed
 * through the Flow. Pruning is separate from marking, so expired ids stay until
 * clearDisruptionsBefore is called.
 */
package com.calberio.repository.core.data.transport.disruptions;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
public final class DisruptionDao_Impl implements DisruptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeenDisruption> __insertionAdapterOfSeenDisruption;

  private final SharedSQLiteStatement __preparedStmtOfClearDisruptionsBefore;

  public DisruptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeenDisruption = new EntityInsertionAdapter<SeenDisruption>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Marking the same id again replaces its row, so the latest expires_on wins.
        return "INSERT OR REPLACE INTO `seen_disruptions` (`id`,`expires_on`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SeenDisruption entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getExpiresOn());
      }
    };
    this.__preparedStmtOfClearDisruptionsBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with before = 1000, a row expiring at 999 is removed and one
        // at 1000 stays. before must use the same unit as expires_on.
        final String _query = "DELETE FROM seen_disruptions WHERE expires_on < ?";
        return _query;
      }
    };
  }

  @Override
  public void markDisruptionAsSeen(final SeenDisruption seenDisruption) {
    // As with the other blocking writes, this refuses to run inside a suspending Room transaction
    // and commits the insert only if it returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeenDisruption.insert(seenDisruption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDisruptionsBefore(final long before) {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired and bound before the transaction starts. The outer finally
    // releases it even when the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDisruptionsBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, before);
    try {
      __db.beginTransaction();
      try {
        // Zero matching rows is not an error, and the count of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDisruptionsBefore.release(_stmt);
    }
  }

  @Override
  public Flow<List<String>> getSeenDisruptionIds() {
    final String _sql = "SELECT id FROM seen_disruptions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only seen_disruptions is observed, so marking or clearing re-runs this query and emits the
    // new id list. The statement is acquired once and reused for each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"seen_disruptions"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          // An empty table emits an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage-collected, not after each run,
      // because the Flow re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
