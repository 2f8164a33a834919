/*
 * Opens the tokens database for TokenDatabase on Room. createOpenHelper builds the SQLite helper
 * whose callback creates, validates and opens the single tokens table at schema version 1.
 * createInvalidationTracker lets Flow queries on tokens re-run after writes, and dao lazily
 * creates one shared TokenDao_Impl. The helper comes from config.sqliteOpenHelperFactory, which is
 * where a factory given by createTokenDataBase takes effect.
 */
package com.calberio.repository.core.data.token;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDatabase_Impl extends TokenDatabase {
  // volatile, so that a DAO created under the lock in dao is fully visible to threads that read it
  // without taking the lock.
  private volatile TokenDao _tokenDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version, the same as version = 1 on TokenDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The DDL mirrors TokenEntity. databaseId is the primary key, which makes the DAO's INSERT
        // OR REPLACE an upsert per token kind, and refresh_token is the only column that may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tokens` (`databaseId` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT, `expires_at` INTEGER NOT NULL, `scope` TEXT NOT NULL, `token_type` TEXT NOT NULL, PRIMARY KEY(`databaseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored identity hash with the one passed below when it opens the
        // file, and refuses to open on a mismatch; the schema cannot change silently without a
        // version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96c8cfb44ef2bfce2a1aff4234293e36')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tokens`");
        // Runs on a destructive migration. Each registered callback is told after the tokens table
        // has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is recorded and the invalidation tracker is initialised on it before
        // the registered onOpen callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of tokens column by column. In each Column the boolean means
        // NOT NULL and the number is the primary-key position, so only databaseId has 1.
        final HashMap<String, TableInfo.Column> _columnsTokens = new HashMap<String, TableInfo.Column>(6);
        _columnsTokens.put("databaseId", new TableInfo.Column("databaseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokens.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokens.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokens.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokens.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokens.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTokens = new TableInfo("tokens", _columnsTokens, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTokens = TableInfo.read(db, "tokens");
        // If the table on disk differs in any column, key or index, opening fails with both
        // descriptions in the message instead of reading mismatched data.
        if (!_infoTokens.equals(_existingTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "tokens(com.calberio.repository.core.data.token.model.TokenEntity).\n Expected:\n" + _infoTokens + "\n Found:\n" + _existingTokens);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "96c8cfb44ef2bfce2a1aff4234293e36", "96c8cfb44ef2bfce2a1aff4234293e36");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whichever factory the builder was given, the default one or the one from the SqlCipher
    // branch of createTokenDataBase, creates the helper here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tokens is tracked, with no shadow tables or views, so every write to it notifies the
    // open Flows from TokenDao_Impl.find.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tokens");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. It deletes every token row, not just one kind.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tokens`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the log back to the main file.
      // VACUUM then rebuilds the file, but it is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TokenDao has no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, matching the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public TokenDao dao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }
}
