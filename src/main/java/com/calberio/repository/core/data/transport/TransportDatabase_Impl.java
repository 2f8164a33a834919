/*
 * Backs TransportDatabase with five SQLite tables: ignored banners, trip planner preferences,
 * network plans, seen disruptions and home cards. createOpenHelper installs a RoomOpenHelper
 * delegate at schema version 9 that creates, drops, validates and opens these tables, and the
 * invalidation tracker watches the same five names. Each DAO accessor lazily builds one
 * implementation bound to this database and reuses it afterwards. The table names and columns
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change has to touch all of them together.
 */
package com.calberio.repository.core.data.transport;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao;
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao_Impl;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao_Impl;
import com.calberio.repository.core.data.transport.home.HomeSettingsDao;
import com.calberio.repository.core.data.transport.home.HomeSettingsDao_Impl;
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao;
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao_Impl;
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao;
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao_Impl;

import app.toast.MiscHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransportDatabase_Impl extends TransportDatabase {
  // Each DAO field starts null and is set once by its accessor below; volatile makes the write
  // done inside the synchronized block visible to threads that read the field on the
  // unsynchronized fast path.
  private volatile IgnoredBannerDao _ignoredBannerDao;

  private volatile TripPlannerDao _tripPlannerDao;

  private volatile NetworkPlanDao _networkPlanDao;

  private volatile DisruptionDao _disruptionDao;

  private volatile HomeSettingsDao _homeSettingsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 9 passed to the Delegate is the schema version; the two strings after the delegate are
    // the identity hash and the legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table to decide whether the file needs migration or validation before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds some of these tables without
        // failing. The column types and NOT NULL flags here must match the TableInfo definitions
        // in onValidateSchema, or validation rejects the database on the next open.
        MiscHelpers.executeStatements(db, "CREATE TABLE IF NOT EXISTS `ignored_banners` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `trip_planner` (`database_id` INTEGER NOT NULL, `bike_profile` TEXT NOT NULL, `walk_profile` TEXT NOT NULL, `excluded_modes` TEXT NOT NULL, `show_accessibility` INTEGER NOT NULL, `wheelchair_accessible` INTEGER NOT NULL, PRIMARY KEY(`database_id`))", "CREATE TABLE IF NOT EXISTS `network_plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `link` TEXT NOT NULL, `lastModifiedAt` INTEGER, `sizeInMb` REAL, `source` TEXT, `categoryLabel` TEXT, `categoryCode` INTEGER, `lastSavedTimestamp` INTEGER)", "CREATE TABLE IF NOT EXISTS `seen_disruptions` (`id` TEXT NOT NULL, `expires_on` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_cards` (`id` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Records the identity hash under the fixed row id 42; INSERT OR REPLACE keeps it a single
        // row. The stored hash has to change together with the schema above and the hash passed to
        // the RoomOpenHelper constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e543fe7ef6295a6d617c68d30b0f0e75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Listeners hear about the destructive migration only after every table has been dropped,
        // so they see the schema already emptied.
        MiscHelpers.executeStatements(db, "DROP TABLE IF EXISTS `ignored_banners`", "DROP TABLE IF EXISTS `trip_planner`", "DROP TABLE IF EXISTS `network_plans`", "DROP TABLE IF EXISTS `seen_disruptions`");
        db.execSQL("DROP TABLE IF EXISTS `home_cards`");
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
        // mDatabase must be set and the invalidation tracker initialised before user callbacks
        // run, so a callback that queries or observes tables already works against an open
        // database.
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
        // Removes FTS sync triggers before migrations run; this database declares no FTS shadow
        // tables, as the empty map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives name, SQL type, whether it is NOT NULL, primary-key position
        // (1 for the key, 0 otherwise), default value (none here) and origin. The last column of
        // every table goes in through MiscHelpers.putColumnAndCreateSet, whose returned set is
        // passed as that table's foreign-key set; the index set is empty for every table.
        final HashMap<String, TableInfo.Column> _columnsIgnoredBanners = new HashMap<String, TableInfo.Column>(1);
        final HashSet<TableInfo.ForeignKey> _indicesIgnoredBanners = MiscHelpers.putColumnAndCreateSet(_columnsIgnoredBanners, "id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final TableInfo _infoIgnoredBanners = new TableInfo("ignored_banners", _columnsIgnoredBanners, _indicesIgnoredBanners, new HashSet<TableInfo.Index>(0));
        // TableInfo.read inspects the table as it exists on disk, and equality compares name,
        // columns, foreign keys and indices, so a missing table or any differing column fails
        // here. Tables are checked in this order and the first mismatch ends validation with a
        // message listing the expected and found definitions.
        final TableInfo _existingIgnoredBanners = TableInfo.read(db, "ignored_banners");
        if (!_infoIgnoredBanners.equals(_existingIgnoredBanners)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("ignored_banners(com.calberio.repository.core.data.transport.banners.IgnoredBanner).\n Expected:\n", _infoIgnoredBanners, "\n Found:\n", _existingIgnoredBanners));
        }
        // trip_planner has six columns, all NOT NULL, with database_id as the key at position 1;
        // the booleans are stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTripPlanner = new HashMap<String, TableInfo.Column>(6);
        _columnsTripPlanner.put("database_id", new TableInfo.Column("database_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("bike_profile", new TableInfo.Column("bike_profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("walk_profile", new TableInfo.Column("walk_profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("excluded_modes", new TableInfo.Column("excluded_modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("show_accessibility", new TableInfo.Column("show_accessibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _indicesTripPlanner = MiscHelpers.putColumnAndCreateSet(_columnsTripPlanner, "wheelchair_accessible", new TableInfo.Column("wheelchair_accessible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final TableInfo _infoTripPlanner = new TableInfo("trip_planner", _columnsTripPlanner, _indicesTripPlanner, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTripPlanner = TableInfo.read(db, "trip_planner");
        if (!_infoTripPlanner.equals(_existingTripPlanner)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("trip_planner(com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity).\n Expected:\n", _infoTripPlanner, "\n Found:\n", _existingTripPlanner));
        }
        // network_plans has nine columns: id is the AUTOINCREMENT key at position 1, label and
        // link are NOT NULL, and the remaining six are nullable, matching the DDL where they carry
        // no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNetworkPlans = new HashMap<String, TableInfo.Column>(9);
        _columnsNetworkPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("lastModifiedAt", new TableInfo.Column("lastModifiedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("sizeInMb", new TableInfo.Column("sizeInMb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("categoryLabel", new TableInfo.Column("categoryLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("categoryCode", new TableInfo.Column("categoryCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _indicesNetworkPlans = MiscHelpers.putColumnAndCreateSet(_columnsNetworkPlans, "lastSavedTimestamp", new TableInfo.Column("lastSavedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final TableInfo _infoNetworkPlans = new TableInfo("network_plans", _columnsNetworkPlans, _indicesNetworkPlans, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNetworkPlans = TableInfo.read(db, "network_plans");
        if (!_infoNetworkPlans.equals(_existingNetworkPlans)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("network_plans(com.calberio.repository.core.data.transport.networkplans.PlanEntity).\n Expected:\n", _infoNetworkPlans, "\n Found:\n", _existingNetworkPlans));
        }
        // Capacity 2 matches the two columns: id as the TEXT key and expires_on as a NOT NULL
        // integer.
        final HashMap<String, TableInfo.Column> _columnsSeenDisruptions = new HashMap<String, TableInfo.Column>(2);
        _columnsSeenDisruptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _indicesSeenDisruptions = MiscHelpers.putColumnAndCreateSet(_columnsSeenDisruptions, "expires_on", new TableInfo.Column("expires_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final TableInfo _infoSeenDisruptions = new TableInfo("seen_disruptions", _columnsSeenDisruptions, _indicesSeenDisruptions, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSeenDisruptions = TableInfo.read(db, "seen_disruptions");
        if (!_infoSeenDisruptions.equals(_existingSeenDisruptions)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("seen_disruptions(com.calberio.repository.core.data.transport.disruptions.SeenDisruption).\n Expected:\n", _infoSeenDisruptions, "\n Found:\n", _existingSeenDisruptions));
        }
        final HashMap<String, TableInfo.Column> _columnsHomeCards = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCards.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order is an SQL keyword; the backticks in the DDL let it serve as a column name, and the
        // name here must match it exactly for validation to pass.
        final HashSet<TableInfo.ForeignKey> _indicesHomeCards = MiscHelpers.putColumnAndCreateSet(_columnsHomeCards, "order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final TableInfo _infoHomeCards = new TableInfo("home_cards", _columnsHomeCards, _indicesHomeCards, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHomeCards = TableInfo.read(db, "home_cards");
        if (!_infoHomeCards.equals(_existingHomeCards)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("home_cards(com.calberio.repository.core.data.transport.home.HomeCard).\n Expected:\n", _infoHomeCards, "\n Found:\n", _existingHomeCards));
        }
        // Reaching this point means all five tables matched, so the open is allowed to proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e543fe7ef6295a6d617c68d30b0f0e75", "140c1980fd030dcf7b1bd7ed4e6e988c");
    // The SQLite helper gets the context, the file name and the callback above;
    // config.sqliteOpenHelperFactory picks the concrete helper, so all schema handling stays in
    // the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can be registered against these five table names; both maps are empty because
    // there are no shadow tables or views to map back to base tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ignored_banners","trip_planner","network_plans","seen_disruptions","home_cards");
  }

  @Override
  public void clearAllTables() {
    // Deletes rows instead of dropping tables, so the schema and the identity-hash row stay in
    // place. assertNotMainThread rejects a call from the main thread before any write happens.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ignored_banners`");
      _db.execSQL("DELETE FROM `trip_planner`");
      _db.execSQL("DELETE FROM `network_plans`");
      _db.execSQL("DELETE FROM `seen_disruptions`");
      _db.execSQL("DELETE FROM `home_cards`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction has ended, since VACUUM cannot run inside one; a full WAL
      // checkpoint is requested through MiscHelpers.queryAndCheckTransaction, and VACUUM runs only
      // when that helper returns false.
      if (!MiscHelpers.queryAndCheckTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, for the
    // base class to match against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IgnoredBannerDao.class, IgnoredBannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripPlannerDao.class, TripPlannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetworkPlanDao.class, NetworkPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisruptionDao.class, DisruptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeSettingsDao.class, HomeSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared; getAutoMigrations below likewise returns
    // an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public IgnoredBannerDao ignoredBannersDao() {
    // Double-checked lazy init: the unsynchronized read serves the common case, and the second
    // null check inside the lock stops two threads that both saw null from building two instances.
    if (_ignoredBannerDao != null) {
      return _ignoredBannerDao;
    } else {
      synchronized(this) {
        if(_ignoredBannerDao == null) {
          _ignoredBannerDao = new IgnoredBannerDao_Impl(this);
        }
        return _ignoredBannerDao;
      }
    }
  }

  @Override
  public TripPlannerDao tripPlannerDao() {
    // Same pattern; the lock is the database instance itself, shared by all five accessors, so
    // first calls to different DAOs briefly wait on each other.
    if (_tripPlannerDao != null) {
      return _tripPlannerDao;
    } else {
      synchronized(this) {
        if(_tripPlannerDao == null) {
          _tripPlannerDao = new TripPlannerDao_Impl(this);
        }
        return _tripPlannerDao;
      }
    }
  }

  @Override
  public NetworkPlanDao networkPlanDao() {
    // Returns the single NetworkPlanDao_Impl for this database; once the field is set, later calls
    // skip the lock.
    if (_networkPlanDao != null) {
      return _networkPlanDao;
    } else {
      synchronized(this) {
        if(_networkPlanDao == null) {
          _networkPlanDao = new NetworkPlanDao_Impl(this);
        }
        return _networkPlanDao;
      }
    }
  }

  @Override
  public DisruptionDao disruptionDao() {
    // Same lazy pattern; every DisruptionDao_Impl call runs against this database instance passed
    // to its constructor.
    if (_disruptionDao != null) {
      return _disruptionDao;
    } else {
      synchronized(this) {
        if(_disruptionDao == null) {
          _disruptionDao = new DisruptionDao_Impl(this);
        }
        return _disruptionDao;
      }
    }
  }

  @Override
  public HomeSettingsDao homeSettingsDao() {
    // Same lazy pattern; the HomeSettingsDao_Impl built here serves every later caller.
    if (_homeSettingsDao != null) {
      return _homeSettingsDao;
    } else {
      synchronized(this) {
        if(_homeSettingsDao == null) {
          _homeSettingsDao = new HomeSettingsDao_Impl(this);
        }
        return _homeSettingsDao;
      }
    }
  }
}
