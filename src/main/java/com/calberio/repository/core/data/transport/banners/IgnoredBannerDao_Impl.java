/*
 * Records and lists dismissed banner ids in ignored_banners for IgnoredBannerDao on Room. insert
 * stores one id, and getIgnored returns all stored ids as a list. Both calls are blocking and run
 * on the calling thread, each through its own Room transaction or cursor.
 */
package com.calberio.repository.core.data.transport.banners;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IgnoredBannerDao_Impl implements IgnoredBannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoredBanner> __insertionAdapterOfIgnoredBanner;

  public IgnoredBannerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoredBanner = new EntityInsertionAdapter<IgnoredBanner>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes dismissing the same banner twice harmless rather than a primary-key
        // conflict.
        return "INSERT OR REPLACE INTO `ignored_banners` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final IgnoredBanner entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final IgnoredBanner banner) {
    // Room requires blocking DAO calls not to run inside a suspending transaction, and this check
    // enforces that before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIgnoredBanner.insert(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getIgnored() {
    final String _sql = "SELECT id FROM ignored_banners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. With no dismissed banners the result is an empty
      // list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement as soon as the cursor is closed, since it is
      // never re-run.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
