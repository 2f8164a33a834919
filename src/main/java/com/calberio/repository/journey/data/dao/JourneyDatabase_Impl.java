/*
 * Defines the Room database for four tables (AvoidLine, AvoidStop, FavoriteJourney, RecentJourney)
 * at schema version 7. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and
 * checks these tables, and its onOpen stores the opened database and starts invalidation tracking
 * before user callbacks run. The DAO getters each build their implementation once, on first use,
 * passing this database. clearAllTables empties all four tables in one transaction and then
 * checkpoints or vacuums the file.
 */
package com.calberio.repository.journey.data.dao;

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

import app.toast.MiscHelpers;

/**
 * Concrete database whose open helper, invalidation tracker and DAOs all share this instance as
 * their owner.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDatabase_Impl extends JourneyDatabase {
  // Volatile so that a DAO published inside the synchronized block in avoidLineDao is seen fully
  // built by threads that read it without locking; the three fields below follow the same rule.
  private volatile AvoidLineDao _avoidLineDao;

  private volatile AvoidStopDao _avoidStopDao;

  private volatile FavoriteJourneyDao _favoriteJourneyDao;

  private volatile RecentJourneyDao _recentJourneyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 7 is the schema version. The first hash string after the delegate must match
    // the one written into room_master_table by createAllTables, or RoomOpenHelper treats the
    // stored schema as a different one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each table is keyed by one TEXT column (id or uuid); `order` is backquoted because ORDER
        // is an SQL keyword, and every other name is quoted the same way. Column lists here must
        // match what onValidateSchema expects.
        MiscHelpers.executeStatements(db, "CREATE TABLE IF NOT EXISTS `AvoidLine` (`id` TEXT NOT NULL, `operatorId` TEXT, `name` TEXT NOT NULL, `imageTimestamp` TEXT, `imageName` TEXT, `mode` TEXT NOT NULL, `lineColor` TEXT NOT NULL, `lineTextColor` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `AvoidStop` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `FavoriteJourney` (`uuid` TEXT NOT NULL, `journey` TEXT NOT NULL, `fromPoi` TEXT, `toPoi` TEXT, `departureDate` TEXT, `arrivalDate` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `RecentJourney` (`uuid` TEXT NOT NULL, `journey` TEXT NOT NULL, `fromPoi` TEXT, `toPoi` TEXT, `departureDate` TEXT, `arrivalDate` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row even if this runs
        // on a database that already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cceec884326787de4bef23e7819410e0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops all four tables, then tells every registered callback that data was lost through a
        // destructive migration.
        MiscHelpers.executeStatements(db, "DROP TABLE IF EXISTS `AvoidLine`", "DROP TABLE IF EXISTS `AvoidStop`", "DROP TABLE IF EXISTS `FavoriteJourney`", "DROP TABLE IF EXISTS `RecentJourney`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables, so callbacks see the new, empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first so that the invalidation tracker and the onOpen callbacks below
        // work against this open database.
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
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 8 for the eight AvoidLine columns. Column arguments are name, SQL type, NOT
        // NULL, primary-key position (1 for id, 0 for all others), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsAvoidLine = new HashMap<String, TableInfo.Column>(8);
        _columnsAvoidLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("operatorId", new TableInfo.Column("operatorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("imageTimestamp", new TableInfo.Column("imageTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("lineColor", new TableInfo.Column("lineColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidLine;
        // The last column, lineTextColor, is given to MiscHelpers.putColumnAndCreateSet along with
        // the column map, and its returned set is used as the expected foreign keys for AvoidLine;
        // the other three tables repeat this with their own last column.
        _foreignKeysAvoidLine = MiscHelpers.putColumnAndCreateSet(_columnsAvoidLine, "lineTextColor", new TableInfo.Column("lineTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesAvoidLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidLine = new TableInfo("AvoidLine", _columnsAvoidLine, _foreignKeysAvoidLine, _indicesAvoidLine);
        // Reads the schema actually on disk. Tables are checked in order and the first mismatch
        // returns at once, so a fault in AvoidLine hides any in later tables.
        final TableInfo _existingAvoidLine = TableInfo.read(db, "AvoidLine");
        if (!_infoAvoidLine.equals(_existingAvoidLine)) {
          // The failure message lists the expected table and the one found, so a schema drift can
          // be read off directly.
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo(
                  "AvoidLine(com.calberio.repository.journey.data.dao.AvoidLineDb).\n"
                          + " Expected:\n", _infoAvoidLine, "\n"
                          + " Found:\n", _existingAvoidLine));
        }
        // Capacity 2 for id and name, both NOT NULL, with id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsAvoidStop = new HashMap<String, TableInfo.Column>(2);
        _columnsAvoidStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidStop;
        _foreignKeysAvoidStop = MiscHelpers.putColumnAndCreateSet(_columnsAvoidStop, "name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesAvoidStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidStop = new TableInfo("AvoidStop", _columnsAvoidStop, _foreignKeysAvoidStop, _indicesAvoidStop);
        final TableInfo _existingAvoidStop = TableInfo.read(db, "AvoidStop");
        if (!_infoAvoidStop.equals(_existingAvoidStop)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo(
                  "AvoidStop(com.calberio.repository.journey.data.dao.AvoidStopDb).\n"
                          + " Expected:\n", _infoAvoidStop, "\n"
                          + " Found:\n", _existingAvoidStop));
        }
        // Seven columns: the six shared with RecentJourney plus `order`, the only INTEGER column
        // and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFavoriteJourney = new HashMap<String, TableInfo.Column>(7);
        _columnsFavoriteJourney.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("journey", new TableInfo.Column("journey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("fromPoi", new TableInfo.Column("fromPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("toPoi", new TableInfo.Column("toPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("arrivalDate", new TableInfo.Column("arrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteJourney;
        _foreignKeysFavoriteJourney = MiscHelpers.putColumnAndCreateSet(_columnsFavoriteJourney, "order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesFavoriteJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteJourney = new TableInfo("FavoriteJourney", _columnsFavoriteJourney, _foreignKeysFavoriteJourney, _indicesFavoriteJourney);
        final TableInfo _existingFavoriteJourney = TableInfo.read(db, "FavoriteJourney");
        if (!_infoFavoriteJourney.equals(_existingFavoriteJourney)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo(
                  "FavoriteJourney(com.calberio.repository.journey.data.dao.FavoriteJourneyDb).\n"
                          + " Expected:\n", _infoFavoriteJourney, "\n"
                          + " Found:\n", _existingFavoriteJourney));
        }
        // Six columns; unlike FavoriteJourney there is no `order` column, and only uuid and
        // journey are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRecentJourney = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentJourney.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("journey", new TableInfo.Column("journey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("fromPoi", new TableInfo.Column("fromPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("toPoi", new TableInfo.Column("toPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentJourney;
        // arrivalDate is expected nullable (NOT NULL false), matching its CREATE TABLE definition.
        _foreignKeysRecentJourney = MiscHelpers.putColumnAndCreateSet(_columnsRecentJourney, "arrivalDate", new TableInfo.Column("arrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesRecentJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentJourney = new TableInfo("RecentJourney", _columnsRecentJourney, _foreignKeysRecentJourney, _indicesRecentJourney);
        final TableInfo _existingRecentJourney = TableInfo.read(db, "RecentJourney");
        if (!_infoRecentJourney.equals(_existingRecentJourney)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo(
                  "RecentJourney(com.calberio.repository.journey.data.dao.RecentJourneyDb).\n"
                          + " Expected:\n", _infoRecentJourney, "\n"
                          + " Found:\n", _existingRecentJourney));
        }
        // Reached only when all four tables matched; a null message means no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cceec884326787de4bef23e7819410e0", "8130aaaa15fd3073628b611cd2e86eec");
    // Uses the context, file name and SQLite factory from the Room configuration, with the
    // RoomOpenHelper above as the callback for create, open and migration events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views, so the tracker observes only the
    // four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AvoidLine","AvoidStop","FavoriteJourney","RecentJourney");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, since the deletes below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AvoidLine`");
      _db.execSQL("DELETE FROM `AvoidStop`");
      _db.execSQL("DELETE FROM `FavoriteJourney`");
      _db.execSQL("DELETE FROM `RecentJourney`");
      // Without this mark, endTransaction rolls back the deletes.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, even when a delete throws.
      super.endTransaction();
      // VACUUM runs only when MiscHelpers.queryAndCheckTransaction returns false for the full WAL
      // checkpoint; VACUUM must run outside a transaction, which is why this follows
      // endTransaction.
      if (!MiscHelpers.queryAndCheckTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) _db.execSQL("VACUUM");
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes rely on migrations supplied through the
    // configuration or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, as no auto-migration needs a spec instance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys each DAO interface to the converters its implementation reports, which Room checks
    // against converters registered on the builder.
    _typeConvertersMap.put(AvoidLineDao.class, AvoidLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvoidStopDao.class, AvoidStopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteJourneyDao.class, FavoriteJourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentJourneyDao.class, RecentJourneyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AvoidLineDao avoidLineDao() {
    // Fast path without locking once the DAO exists; the volatile read makes this check sound.
    if (_avoidLineDao != null) {
      return _avoidLineDao;
    } else {
      // Re-checked under the lock so two threads racing past the first check still create only one
      // AvoidLineDao_Impl. The other three getters follow the same pattern.
      synchronized(this) {
        if(_avoidLineDao == null) {
          _avoidLineDao = new AvoidLineDao_Impl(this);
        }
        return _avoidLineDao;
      }
    }
  }

  @Override
  public AvoidStopDao avoidStopDao() {
    if (_avoidStopDao != null) {
      return _avoidStopDao;
    } else {
      synchronized(this) {
        if(_avoidStopDao == null) {
          _avoidStopDao = new AvoidStopDao_Impl(this);
        }
        return _avoidStopDao;
      }
    }
  }

  @Override
  public FavoriteJourneyDao favoriteJourneyDao() {
    if (_favoriteJourneyDao != null) {
      return _favoriteJourneyDao;
    } else {
      synchronized(this) {
        if(_favoriteJourneyDao == null) {
          _favoriteJourneyDao = new FavoriteJourneyDao_Impl(this);
        }
        return _favoriteJourneyDao;
      }
    }
  }

  @Override
  public RecentJourneyDao recentJourneyDao() {
    if (_recentJourneyDao != null) {
      return _recentJourneyDao;
    } else {
      synchronized(this) {
        if(_recentJourneyDao == null) {
          _recentJourneyDao = new RecentJourneyDao_Impl(this);
        }
        return _recentJourneyDao;
      }
    }
  }
}
