/*
 * Stores and reads token rows for TokenDao on Room. An insertion adapter writes a TokenEntity with
 * INSERT OR REPLACE, a shared DELETE statement removes a row by databaseId, and find builds a
 * query whose Flow re-runs whenever the tokens table changes. The writes take a Continuation and
 * run through CoroutinesRoom.execute inside a transaction, so callers suspend rather than block.
 * The TokenDao helpers reach find and clear only with their fixed databaseIds.
 */
package com.calberio.repository.core.data.token;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calberio.repository.core.data.token.model.TokenEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl extends TokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order matches bind indexes 1 to 6 below. Because databaseId is the primary
        // key, OR REPLACE turns a second save of the same kind into an overwrite: saving a new
        // user token replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `tokens` (`databaseId`,`access_token`,`refresh_token`,`expires_at`,`scope`,`token_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TokenEntity entity) {
        statement.bindString(1, entity.getDatabaseId());
        statement.bindString(2, entity.getAccess_token());
        // refresh_token is the only nullable column, so a token without one is stored as SQL NULL;
        // the other columns are NOT NULL in the schema.
        if (entity.getRefresh_token() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRefresh_token());
        }
        statement.bindLong(4, entity.getExpires_at());
        statement.bindString(5, entity.getScope());
        statement.bindString(6, entity.getToken_type());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tokens WHERE databaseId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TokenEntity token, final Continuation<? super Unit> $completion) {
    // The true argument runs the callable in Room's transaction context. The begin,
    // setTransactionSuccessful and end steps below then commit the insert only if it returns
    // normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction rolls back unless setTransactionSuccessful ran, so an exception from
          // insert leaves the table unchanged.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  protected Object clear(final String databaseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The DELETE statement is shared between calls. acquire hands it out, and the outer
        // finally releases it even when the delete throws, so the next call can take it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        _stmt.bindString(1, databaseId);
        try {
          __db.beginTransaction();
          try {
            // Deleting a databaseId that has no row changes nothing and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Flow<TokenEntity> find(final String databaseId) {
    final String _sql = "SELECT * FROM tokens WHERE databaseId = ? LIMIT 1";
    // The query is acquired and bound once, outside the callable, so every re-run of the Flow
    // reuses the same databaseId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, databaseId);
    // false means the read is not wrapped in a transaction. Observing the whole tokens table makes
    // the Flow re-query after any write there, including writes to other token kinds.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tokens"}, new Callable<TokenEntity>() {
      @Override
      public TokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
          final TokenEntity _result;
          // With no matching row the Flow emits null rather than failing. The primary key and
          // LIMIT 1 mean at most one row is read.
          if (_cursor.moveToFirst()) {
            // A NULL refresh_token reads back as null, mirroring how insert binds it.
            final String _tmpRefreshToken = _cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken);
            _result = new TokenEntity(_cursor.getString(_cursorIndexOfDatabaseId), _cursor.getString(_cursorIndexOfAccessToken), _tmpRefreshToken, _cursor.getLong(_cursorIndexOfExpiresAt), _cursor.getString(_cursorIndexOfScope), _cursor.getString(_cursorIndexOfTokenType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released when one run ends, because the Flow may run it again. It
      // is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The tokens columns are only strings and a long, which need no type converters, hence the empty
  // list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
