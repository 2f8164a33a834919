/*
 * Carries out BIDao on SQLite through Room. Each write runs in its own transaction; getAll reads a
 * page of tags and then each tag's contents inside one transaction; deleteAll builds an IN list
 * sized to the ids it gets. The insert statements come from two insertion adapters that the
 * constructor makes once and every call reuses.
 */
package com.calberio.repository.bicollector.data;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calberio.repository.bicollector.models.BIContentEntity;
import com.calberio.repository.bicollector.models.BITagEntity;
import com.calberio.repository.bicollector.models.BITagWithContentEntity;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BIDao_Impl implements BIDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BITagEntity> __insertionAdapterOfBITagEntity;

  private final EntityInsertionAdapter<BIContentEntity> __insertionAdapterOfBIContentEntity;

  public BIDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBITagEntity = new EntityInsertionAdapter<BITagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id. With OR REPLACE, a tag
        // already stored (compared without case) is deleted and inserted again; with id 0 it then
        // gets a new, larger id and sorts after older tags in getAll.
        return "INSERT OR REPLACE INTO `bi_tags` (`biTagId`,`tag`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BITagEntity entity) {
        statement.bindLong(1, entity.getBiTagId());
        statement.bindString(2, entity.getTag());
      }
    };
    this.__insertionAdapterOfBIContentEntity = new EntityInsertionAdapter<BIContentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a content whose biTagId names no stored tag fails while foreign keys are on.
        // The exception ends the insert's transaction without success, so none of the list is
        // kept.
        return "INSERT OR ABORT INTO `bi_contents` (`biContentId`,`biTagId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BIContentEntity entity) {
        statement.bindLong(1, entity.getBiContentId());
        statement.bindLong(2, entity.getBiTagId());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getValue());
      }
    };
  }

  @Override
  public long insertBITagEntity(final BITagEntity tag) {
    // Throws when called from inside a suspending Room transaction, where a blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBITagEntity.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<BIContentEntity> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBIContentEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BITagWithContentEntity> getAll(final int limit) {
    final String _sql = "SELECT * FROM bi_tags ORDER BY biTagId LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite treats a negative limit as no limit and 0 as no rows, so getAll(-1) returns every tag
    // and getAll(0) an empty list.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the tag page and all the contents queries, so no write can land
    // between them.
    __db.beginTransaction();
    try {
      final List<BITagEntity> _tags = new ArrayList<BITagEntity>();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfBiTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "biTagId");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        while (_cursor.moveToNext()) {
          _tags.add(new BITagEntity(_cursor.getLong(_cursorIndexOfBiTagId), _cursor.getString(_cursorIndexOfTag)));
        }
      } finally {
        // The cursor is closed and the pooled statement released before the per-tag queries start.
        _cursor.close();
        _statement.release();
      }
      final List<BITagWithContentEntity> _result = new ArrayList<BITagWithContentEntity>(_tags.size());
      for (BITagEntity _tag : _tags) {
        // One extra query per tag: a page of 50 tags costs 51 queries, all inside the transaction
        // above.
        _result.add(new BITagWithContentEntity(_tag, contentsOf(_tag.getBiTagId())));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads columns by position, which matches the fixed column list in its SELECT. It opens no
  // transaction of its own and relies on getAll's.
  private List<BIContentEntity> contentsOf(final long biTagId) {
    final String _sql = "SELECT `biContentId`,`biTagId`,`key`,`value` FROM `bi_contents` WHERE `biTagId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, biTagId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BIContentEntity> _result = new ArrayList<BIContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BIContentEntity(_cursor.getLong(0), _cursor.getLong(1), _cursor.getString(2), _cursor.getString(3)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM bi_tags WHERE biTagId IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: ids [4, 7] give "DELETE FROM bi_tags WHERE biTagId IN (?,?)", bound
    // in list order from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The deleted tags' contents go with them only while foreign keys are on, which
      // BIDatabase_Impl sets when it opens the database.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed; BIDatabase_Impl reports this list for BIDao.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
