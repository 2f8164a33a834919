/*
 * Builds the SQLite open helper behind the favourites database and hands out its five data-access
 * objects. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables from
 * FavoritesDatabase.CREATE_TABLES and drops them on destructive migration. Its onValidateSchema
 * compares each of the five tables against an expected column layout. The open callback stores the
 * database in mDatabase and starts the invalidation tracker, whose table list must name the same
 * five tables as dropAllTables and clearAllTables. Each DAO is built on first request and then
 * reused, using double-checked locking on this instance.
 */
package com.is.android.favorites.repository.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.is.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoriteLineDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteLineDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoritePointOfInterestDao;
import com.is.android.favorites.repository.local.db.dao.FavoritePointOfInterestDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoriteScheduleDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteScheduleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  // Each DAO field starts null and is filled on first request. The fields are volatile so that a
  // thread reading outside the lock sees a fully built object once another thread has set it.
  private volatile FavoritePlaceDao _favoritePlaceDao;

  private volatile FavoriteLineDao _favoriteLineDao;

  private volatile FavoriteScheduleDao _favoriteScheduleDao;

  private volatile FavoritePointOfInterestDao _favoritePointOfInterestDao;

  private volatile FavoriteBikeSharingStationDao _favoriteBikeSharingStationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper receives the version constant and, after the delegate, the two hash strings.
    // It compares these with the row kept in room_master_table to decide whether the stored schema
    // is the one this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(FavoritesDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table definitions come from the shared CREATE_TABLES array. Its statements must
        // produce exactly the columns that onValidateSchema expects, or validation rejects the
        // database.
        for (String _sql : FavoritesDatabase.CREATE_TABLES) {
          db.execSQL(_sql);
        }
        // The schema identity is kept in a single row with a fixed id. INSERT OR REPLACE keeps it
        // to one row when it is written again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1e0d3c2a8f4e6d9c7b1a0f3e2d4c6b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These are the same five tables that the invalidation tracker and clearAllTables cover. A
        // table added to the schema has to be added in all three places.
        db.execSQL("DROP TABLE IF EXISTS `places`");
        db.execSQL("DROP TABLE IF EXISTS `lines`");
        db.execSQL("DROP TABLE IF EXISTS `schedules`");
        db.execSQL("DROP TABLE IF EXISTS `PointOfInterestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `favoriteBikeSharingStations`");
        // Callbacks are told about the destructive migration only after every table has been
        // dropped. A null callback list means none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation to every registered RoomDatabase.Callback, in list order. A null list
        // is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker initialised before the callbacks run.
        // Otherwise a callback that queries or observes tables would act on a database the rest of
        // this class has not yet attached.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops full-text-search sync triggers before any migration runs. onPostMigrate is empty,
        // so nothing is rebuilt afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected layout of places: its own five columns plus the five shared item columns from
        // putItemColumns, giving ten, which is the map's initial capacity. The Column arguments
        // are the name, the declared type, the NOT NULL flag, the position in the primary key (0
        // means not part of it) and the default value.
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(10);
        _columnsPlaces.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("picto", new TableInfo.Column("picto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("linkedPoiId", new TableInfo.Column("linkedPoiId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("linkedPoiSubCategory", new TableInfo.Column("linkedPoiSubCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("canBeDeleted", new TableInfo.Column("canBeDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        putItemColumns(_columnsPlaces);
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read loads the table's actual columns, foreign keys and indices, and equals
        // compares them with the expected layout. The first mismatch returns a failed result that
        // names the entity class and prints both layouts, so the tables after it are not checked.
        final TableInfo _existingPlaces = TableInfo.read(db, "places");
        if (!_infoPlaces.equals(_existingPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "places(com.is.android.favorites.repository.local.db.entity.FavoritePlace).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        // lines has only the five shared item columns, so its primary key is favoriteId alone.
        final HashMap<String, TableInfo.Column> _columnsLines = new HashMap<String, TableInfo.Column>(5);
        putItemColumns(_columnsLines);
        final TableInfo _infoLines = new TableInfo("lines", _columnsLines, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLines = TableInfo.read(db, "lines");
        if (!_infoLines.equals(_existingLines)) {
          return new RoomOpenHelper.ValidationResult(false, "lines(com.is.android.favorites.repository.local.db.entity.FavoriteLine).\n"
                  + " Expected:\n" + _infoLines + "\n"
                  + " Found:\n" + _existingLines);
        }
        // schedules adds the nullable favoriteType to the shared columns, giving six in all, which
        // matches the capacity.
        final HashMap<String, TableInfo.Column> _columnsSchedules = new HashMap<String, TableInfo.Column>(6);
        _columnsSchedules.put("favoriteType", new TableInfo.Column("favoriteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        putItemColumns(_columnsSchedules);
        final TableInfo _infoSchedules = new TableInfo("schedules", _columnsSchedules, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSchedules = TableInfo.read(db, "schedules");
        if (!_infoSchedules.equals(_existingSchedules)) {
          return new RoomOpenHelper.ValidationResult(false, "schedules(com.is.android.favorites.repository.local.db.entity.FavoriteSchedule).\n"
                  + " Expected:\n" + _infoSchedules + "\n"
                  + " Found:\n" + _existingSchedules);
        }
        // PointOfInterestEntity has no shared columns. It is keyed on a TEXT id, and name, latLng
        // and order are NOT NULL while the description, address and category fields may be null.
        final HashMap<String, TableInfo.Column> _columnsPointOfInterestEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsPointOfInterestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("subCategoryName", new TableInfo.Column("subCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterestEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPointOfInterestEntity = new TableInfo("PointOfInterestEntity", _columnsPointOfInterestEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPointOfInterestEntity = TableInfo.read(db, "PointOfInterestEntity");
        if (!_infoPointOfInterestEntity.equals(_existingPointOfInterestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PointOfInterestEntity(com.is.android.favorites.repository.local.db.entity.PointOfInterestEntity).\n"
                  + " Expected:\n" + _infoPointOfInterestEntity + "\n"
                  + " Found:\n" + _existingPointOfInterestEntity);
        }
        // favoriteBikeSharingStations is keyed on id and stores its position in favorite_order
        // rather than order, which matches the SQL in its DAO. latLng and name are NOT NULL, and
        // brandId and description may be null.
        final HashMap<String, TableInfo.Column> _columnsBikeSharingStations = new HashMap<String, TableInfo.Column>(6);
        _columnsBikeSharingStations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeSharingStations.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeSharingStations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeSharingStations.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeSharingStations.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeSharingStations.put("favorite_order", new TableInfo.Column("favorite_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBikeSharingStations = new TableInfo("favoriteBikeSharingStations", _columnsBikeSharingStations, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBikeSharingStations = TableInfo.read(db, "favoriteBikeSharingStations");
        if (!_infoBikeSharingStations.equals(_existingBikeSharingStations)) {
          return new RoomOpenHelper.ValidationResult(false, "favoriteBikeSharingStations(com.is.android.favorites.repository.local.db.entity.BikeSharingStationEntity).\n"
                  + " Expected:\n" + _infoBikeSharingStations + "\n"
                  + " Found:\n" + _existingBikeSharingStations);
        }
        // Reached only when all five tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1e0d3c2a8f4e6d9c7b1a0f3e2d4c6b", "a3f1c9e27b604d8e95c2f0b4d7e1a6c3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** The columns that every favourite item table shares (FavoriteItem). */
  private static void putItemColumns(final HashMap<String, TableInfo.Column> columns) {
    // favoriteId is the primary key (position 1) and is NOT NULL, and so is order. localId, label
    // and data accept null. Each call adds these five entries to the caller's map and replaces any
    // entry with the same name.
    columns.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("localId", new TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow table or view is mapped to an underlying table. Changes to
    // the five tables listed here are what the tracker reports to observers such as the DAO flows.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "places","lines","schedules","PointOfInterestEntity","favoriteBikeSharingStations");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because emptying every table and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All five deletes run in one transaction. Either every table is emptied, or, if one delete
      // throws, endTransaction rolls all of them back.
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `lines`");
      _db.execSQL("DELETE FROM `schedules`");
      _db.execSQL("DELETE FROM `PointOfInterestEntity`");
      _db.execSQL("DELETE FROM `favoriteBikeSharingStations`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, after the transaction has ended, even if a
      // delete failed. A FULL checkpoint copies the write-ahead log back into the database file.
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. This lets the
    // database check, when it is built, that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoritePlaceDao.class, FavoritePlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteLineDao.class, FavoriteLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteScheduleDao.class, FavoriteScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritePointOfInterestDao.class, FavoritePointOfInterestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteBikeSharingStationDao.class, FavoriteBikeSharingStationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set and the list from getAutoMigrations are both empty, so no automatic migration is
    // applied between versions.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FavoritePlaceDao favoritePlaceDao() {
    // The volatile read returns an existing DAO without locking. Otherwise the null check is
    // repeated under the lock on this instance, so concurrent first calls create only one DAO. The
    // other four accessors follow the same pattern with their own field.
    if (_favoritePlaceDao != null) {
      return _favoritePlaceDao;
    } else {
      synchronized(this) {
        if(_favoritePlaceDao == null) {
          _favoritePlaceDao = new FavoritePlaceDao_Impl(this);
        }
        return _favoritePlaceDao;
      }
    }
  }

  @Override
  public FavoriteLineDao favoriteLineDao() {
    if (_favoriteLineDao != null) {
      return _favoriteLineDao;
    } else {
      synchronized(this) {
        if(_favoriteLineDao == null) {
          _favoriteLineDao = new FavoriteLineDao_Impl(this);
        }
        return _favoriteLineDao;
      }
    }
  }

  @Override
  public FavoriteScheduleDao favoriteScheduleDao() {
    if (_favoriteScheduleDao != null) {
      return _favoriteScheduleDao;
    } else {
      synchronized(this) {
        if(_favoriteScheduleDao == null) {
          _favoriteScheduleDao = new FavoriteScheduleDao_Impl(this);
        }
        return _favoriteScheduleDao;
      }
    }
  }

  @Override
  public FavoritePointOfInterestDao favoritePointOfInterestDao() {
    if (_favoritePointOfInterestDao != null) {
      return _favoritePointOfInterestDao;
    } else {
      synchronized(this) {
        if(_favoritePointOfInterestDao == null) {
          _favoritePointOfInterestDao = new FavoritePointOfInterestDao_Impl(this);
        }
        return _favoritePointOfInterestDao;
      }
    }
  }

  @Override
  public FavoriteBikeSharingStationDao favoriteBikeSharingStationDao() {
    if (_favoriteBikeSharingStationDao != null) {
      return _favoriteBikeSharingStationDao;
    } else {
      synchronized(this) {
        if(_favoriteBikeSharingStationDao == null) {
          _favoriteBikeSharingStationDao = new FavoriteBikeSharingStationDao_Impl(this);
        }
        return _favoriteBikeSharingStationDao;
      }
    }
  }
}
