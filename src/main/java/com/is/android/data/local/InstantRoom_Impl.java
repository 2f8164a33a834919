/*
 * Room database implementation that stores recent schedule lines, stops and localities in three
 * tables, each keyed by a text id. createOpenHelper builds the callback that creates, drops, opens
 * and validates that schema, using the identity hash to detect a schema change. clearAllTables
 * empties the three tables in one transaction. The DAO getters each build their DAO once, lazily,
 * and share it across threads.
 */
package com.is.android.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.is.android.data.local.db.dao.RecentLineDao;
import com.is.android.data.local.db.dao.RecentLineDao_Impl;
import com.is.android.data.local.db.dao.RecentLocalityDao;
import com.is.android.data.local.db.dao.RecentLocalityDao_Impl;
import com.is.android.data.local.db.dao.RecentStopDao;
import com.is.android.data.local.db.dao.RecentStopDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.toast.MiscHelpers;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstantRoom_Impl extends InstantRoom {
  // Created on first use by getRecentLineDao; volatile so another thread never sees a partly built
  // instance.
  private volatile RecentLineDao _recentLineDao;

  private volatile RecentLocalityDao _recentLocalityDao;

  private volatile RecentStopDao _recentStopDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4. The first hash passed to RoomOpenHelper is the identity hash compared with
    // the one stored in room_master_table, and the second is the legacy hash kept for older files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the three entity tables plus room_master_table, which keeps the schema hash that
        // Room reads on later opens.
        MiscHelpers.executeStatements(_db, "CREATE TABLE IF NOT EXISTS `RecentScheduleLine` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `longName` TEXT NOT NULL, `colorUrl` TEXT NOT NULL, `textColorUrl` TEXT, `mode` TEXT, `subNetworkName` TEXT NOT NULL, `scheduleSearchModes` TEXT NOT NULL, `scheduleSearchMode` TEXT, `favoriteMode` TEXT, `disruptionCategory` TEXT, `disruptionCriticity` TEXT, `currentDisruption` TEXT NOT NULL, `futureDisruption` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `RecentScheduleStop` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT, `modes` TEXT NOT NULL, `wheelchairBoarding` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `RecentScheduleLocality` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; if a later open finds a different stored hash, Room
        // treats the file as another schema and migrates it or fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1271d831189d03d6f23cda1f622b0734')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLine`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleStop`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLocality`");
        // mCallbacks is null when no database callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear of a destructive migration after the tables are gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs after createAllTables, once, when the database file is first created.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts so the tracker and the callbacks
        // work against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before migrations run, so migrations do not fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table, reads the real one from the database and
      // compares them; the first table that differs ends validation with a failure that shows both
      // layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 15 is the initial map capacity, one slot for each column of the table.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLine = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, SQL type, not null, position in the primary key (1 for the
        // only key column, 0 for all others) and default value, here none.
        _columnsRecentScheduleLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("longName", new TableInfo.Column("longName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("colorUrl", new TableInfo.Column("colorUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable columns such as this one pass false for not null and must match the absence of
        // NOT NULL in the CREATE TABLE text.
        _columnsRecentScheduleLine.put("textColorUrl", new TableInfo.Column("textColorUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("subNetworkName", new TableInfo.Column("subNetworkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("scheduleSearchModes", new TableInfo.Column("scheduleSearchModes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("scheduleSearchMode", new TableInfo.Column("scheduleSearchMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("favoriteMode", new TableInfo.Column("favoriteMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("disruptionCategory", new TableInfo.Column("disruptionCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("disruptionCriticity", new TableInfo.Column("disruptionCriticity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("currentDisruption", new TableInfo.Column("currentDisruption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("futureDisruption", new TableInfo.Column("futureDisruption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLine = new TableInfo("RecentScheduleLine", _columnsRecentScheduleLine, _foreignKeysRecentScheduleLine, _indicesRecentScheduleLine);
        final TableInfo _existingRecentScheduleLine = TableInfo.read(_db, "RecentScheduleLine");
        // TableInfo equality compares columns, foreign keys and indices, so a column whose type or
        // nullability differs fails validation.
        if (! _infoRecentScheduleLine.equals(_existingRecentScheduleLine)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("RecentScheduleLine(com.is.android.data.local.db.entities.RecentScheduleLine).\n"
                  + " Expected:\n", _infoRecentScheduleLine, "\n"
                  + " Found:\n", _existingRecentScheduleLine));
        }
        // Same check for the stop table, with six columns.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleStop = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentScheduleStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("modes", new TableInfo.Column("modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("wheelchairBoarding", new TableInfo.Column("wheelchairBoarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleStop = new TableInfo("RecentScheduleStop", _columnsRecentScheduleStop, _foreignKeysRecentScheduleStop, _indicesRecentScheduleStop);
        final TableInfo _existingRecentScheduleStop = TableInfo.read(_db, "RecentScheduleStop");
        if (! _infoRecentScheduleStop.equals(_existingRecentScheduleStop)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("RecentScheduleStop(com.is.android.data.local.db.entities.RecentScheduleStop).\n"
                  + " Expected:\n", _infoRecentScheduleStop, "\n"
                  + " Found:\n", _existingRecentScheduleStop));
        }
        // Same check for the locality table; lat and lng are REAL and not null.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLocality = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentScheduleLocality.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLocality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLocality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLocality = new TableInfo("RecentScheduleLocality", _columnsRecentScheduleLocality, _foreignKeysRecentScheduleLocality, _indicesRecentScheduleLocality);
        final TableInfo _existingRecentScheduleLocality = TableInfo.read(_db, "RecentScheduleLocality");
        if (! _infoRecentScheduleLocality.equals(_existingRecentScheduleLocality)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("RecentScheduleLocality(com.is.android.data.local.db.entities.RecentScheduleLocality).\n"
                  + " Expected:\n", _infoRecentScheduleLocality, "\n"
                  + " Found:\n", _existingRecentScheduleLocality));
        }
        // Reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1271d831189d03d6f23cda1f622b0734", "96fa159aae26e1fd7592924785134882");
    // The helper gets the database name and the callback above, so creation, migration and
    // validation all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration chooses the actual SQLite helper class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three deletes share one transaction, so either every table is emptied or none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentScheduleLine`");
      _db.execSQL("DELETE FROM `RecentScheduleStop`");
      _db.execSQL("DELETE FROM `RecentScheduleLocality`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a delete throws, rolling it back if
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // Runs after the transaction has ended because VACUUM cannot run inside one; when
      // MiscHelpers.queryAndCheckTransaction returns false for the full WAL checkpoint, VACUUM
      // rebuilds the file to reclaim the freed pages.
      if(!MiscHelpers.queryAndCheckTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the three tables whose changes are tracked so that observers of queries on them are
    // notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentScheduleLine","RecentScheduleStop","RecentScheduleLocality");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so only manual migrations from the builder or a
    // destructive rebuild can move the schema across versions.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes its implementation says it needs, so Room can check
    // at build time that they were provided.
    _typeConvertersMap.put(RecentLineDao.class, RecentLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentStopDao.class, RecentStopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentLocalityDao.class, RecentLocalityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unsynchronized read serves later calls, and the second null check
  // under the lock stops two threads from each building a DAO.
  @Override
  public RecentLineDao getRecentLineDao() {
    if (_recentLineDao != null) {
      return _recentLineDao;
    } else {
      synchronized(this) {
        if(_recentLineDao == null) {
          _recentLineDao = new RecentLineDao_Impl(this);
        }
        return _recentLineDao;
      }
    }
  }

  // Same lazy, thread-shared creation as getRecentLineDao, for the locality DAO.
  @Override
  public RecentLocalityDao getRecentLocalityDao() {
    if (_recentLocalityDao != null) {
      return _recentLocalityDao;
    } else {
      synchronized(this) {
        if(_recentLocalityDao == null) {
          _recentLocalityDao = new RecentLocalityDao_Impl(this);
        }
        return _recentLocalityDao;
      }
    }
  }

  // Same lazy, thread-shared creation as getRecentLineDao, for the stop DAO.
  @Override
  public RecentStopDao getRecentStopDao() {
    if (_recentStopDao != null) {
      return _recentStopDao;
    } else {
      synchronized(this) {
        if(_recentStopDao == null) {
          _recentStopDao = new RecentStopDao_Impl(this);
        }
        return _recentStopDao;
      }
    }
  }
}
