/*
 * Room DAO implementation for the home_cards table, built around the RoomDatabase given to the
 * constructor. insert saves one HomeCard with INSERT OR REPLACE inside a transaction on Room's
 * coroutine executor. getHomeCardsAsFlow returns a Flow that runs the ordered SELECT again
 * whenever home_cards is invalidated, so each insert made here leads to a new emission. The
 * enabled flag is stored as 1 or 0 and read back with any non-zero value meaning true.
 */
package com.calberio.repository.core.data.transport.home;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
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
public final class HomeSettingsDao_Impl implements HomeSettingsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; its compiled statement binds id,
  // enabled and order to the three placeholders in that order.
  private final EntityInsertionAdapter<HomeCard> __insertionAdapterOfHomeCard;

  public HomeSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCard = new EntityInsertionAdapter<HomeCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and this one
        // written in its place, so saving a card again overwrites its enabled flag and order
        // instead of failing.
        return "INSERT OR REPLACE INTO `home_cards` (`id`,`enabled`,`order`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeCard entity) {
        // Placeholder indexes are 1-based and follow the column list in the query above.
        statement.bindString(1, entity.getId());
        // SQLite has no boolean type, so a disabled card is saved with enabled = 0 and an enabled
        // one with 1.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getOrder());
      }
    };
  }

  @Override
  public Object insert(final HomeCard layout, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a transaction on Room's executor; the caller suspends
    // until the insert commits or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
        // exception from the adapter rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeCard.insert(layout);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HomeCard>> getHomeCardsAsFlow() {
    // Cards come back sorted by the order column, e.g. stored orders 2, 0, 1 are emitted as 0, 1,
    // 2.
    final String _sql = "SELECT * FROM home_cards ORDER BY `order` ASC";
    // Acquired once and reused each time the Flow queries again, which is why it is released in
    // finalize rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction; listing home_cards makes any write to that
    // table trigger a fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_cards"}, new Callable<List<HomeCard>>() {
      @Override
      @NonNull
      public List<HomeCard> call() throws Exception {
        // No cancellation signal is passed; the cursor is closed in finally on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and an exception is thrown if one is missing, so the
          // table's column order does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // The list is presized to the row count.
          final List<HomeCard> _result = new ArrayList<HomeCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeCard _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any non-zero value reads as enabled, matching the 1 written by the insertion
            // adapter.
            _tmpEnabled = _tmp != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new HomeCard(_tmpId,_tmpEnabled,_tmpOrder);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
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
    // Empty because every column maps straight to a String, boolean or int.
    return Collections.emptyList();
  }
}
