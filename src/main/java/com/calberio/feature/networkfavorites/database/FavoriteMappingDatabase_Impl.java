/*
 * A Room database for favourite mappings, with one table, favoriteMappings, at schema version 3.
 * createOpenHelper wraps a delegate that creates, drops and checks that table inside a
 * RoomOpenHelper, then asks the configured factory for the SQLite helper. Opening the file records
 * it and starts the invalidation tracker, which watches only favoriteMappings. The DAO is built
 * lazily, once per database instance, and shares this database for all of its transactions.
 */
package com.calberio.feature.networkfavorites.database;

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

/**
 * The Room implementation of FavoriteMappingDatabase (what Room's compiler writes for it; this build runs no annotation
 * processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteMappingDatabase_Impl extends FavoriteMappingDatabase {
  // volatile, so a DAO published by one thread in favoriteMappingDao is seen fully built by every
  // other thread.
  private volatile FavoriteMappingDao _favoriteMappingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares version 3 with the version stored in the file to choose between
    // creating the tables, migrating them and validating them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All three columns are NOT NULL, and favoriteId is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteMappings` (`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `favoriteType` TEXT NOT NULL, PRIMARY KEY(`favoriteId`))");
        // The unique index lets each (localId, favoriteType) pair map to only one favourite;
        // together with the DAO's OR REPLACE insert, adding a pair that is already in use removes
        // the older row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favoriteMappings_localId_favoriteType` ON `favoriteMappings` (`localId`, `favoriteType`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here matches the one passed to RoomOpenHelper below, so a
        // later open recognises the file as this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c6e2a4d4c8f9e7a3b2d1c0f9e8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for destructive migration; the registered callbacks are told only after the table
        // is dropped.
        db.execSQL("DROP TABLE IF EXISTS `favoriteMappings`");
        // mCallbacks is null when no callback was registered.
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
        // The database is stored before the tracker is set up, because the tracker works on it.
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

      // Builds the expected schema by hand and compares it with what SQLite reports for the table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFavoriteMappings = new HashMap<String, TableInfo.Column>(3);
        // The value 1 gives favoriteId's place in the primary key; 0 marks a column outside it.
        _columnsFavoriteMappings.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMappings.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMappings.put("favoriteType", new TableInfo.Column("favoriteType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesFavoriteMappings = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteMappings.add(new TableInfo.Index("index_favoriteMappings_localId_favoriteType", true, Arrays.asList("localId", "favoriteType"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFavoriteMappings = new TableInfo("favoriteMappings", _columnsFavoriteMappings, new HashSet<TableInfo.ForeignKey>(0), _indicesFavoriteMappings);
        final TableInfo _existingFavoriteMappings = TableInfo.read(db, "favoriteMappings");
        // On a mismatch, RoomOpenHelper refuses the database and reports this message, with the
        // expected and found schemas.
        if (!_infoFavoriteMappings.equals(_existingFavoriteMappings)) {
          return new RoomOpenHelper.ValidationResult(false, "favoriteMappings(com.calberio.feature.networkfavorites.database.FavoriteMappingEntity).\n Expected:\n" + _infoFavoriteMappings + "\n Found:\n" + _existingFavoriteMappings);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1f0c6e2a4d4c8f9e7a3b2d1c0f9e8a", "5b1f0c6e2a4d4c8f9e7a3b2d1c0f9e8a");
    // The database file name comes from the configuration, and the helper comes from whatever
    // factory the builder set.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only favoriteMappings.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favoriteMappings");
  }

  @Override
  public void clearAllTables() {
    // Runs blocking deletes, so Room forbids it on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes the rows but keeps the table and its index.
      _db.execSQL("DELETE FROM `favoriteMappings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends; SQLite cannot VACUUM inside an
      // open transaction, so it is skipped when an outer one is still active.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, so its list is empty.
    _typeConvertersMap.put(FavoriteMappingDao.class, FavoriteMappingDao_Impl.getRequiredConverters());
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
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public FavoriteMappingDao favoriteMappingDao() {
    // Double-checked locking: the common path reads the field without locking, and only the first
    // calls synchronise to create the DAO.
    if (_favoriteMappingDao != null) {
      return _favoriteMappingDao;
    } else {
      synchronized(this) {
        if(_favoriteMappingDao == null) {
          _favoriteMappingDao = new FavoriteMappingDao_Impl(this);
        }
        return _favoriteMappingDao;
      }
    }
  }
}
