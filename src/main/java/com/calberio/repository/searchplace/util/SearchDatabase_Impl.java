/*
 * Sets up the `SearchDatabase` for Room. It builds the SQLite open helper at schema version 17,
 * creates the single `Place` table with a master row holding the identity hash, and checks on open
 * that the existing table matches the expected columns. Open, create and destructive-migration
 * events are forwarded to any callbacks registered on the database. The invalidation tracker
 * watches `Place`, which is what makes the DAO's flow query again after writes. `placeDao` creates
 * one `PlaceDao_Impl` lazily and returns the same instance afterwards, and `clearAllTables`
 * empties the table and then compacts the file.
 */
package com.calberio.repository.searchplace.util;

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

import com.calberio.repository.searchplace.data.PlaceDao;
import com.calberio.repository.searchplace.data.PlaceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public final class SearchDatabase_Impl extends SearchDatabase {
    /**
     * `volatile` makes the unlocked check in `placeDao` see a fully built DAO published by another
     * thread.
     */
    private volatile PlaceDao _placeDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 17 is the schema version handed to `RoomOpenHelper`. The two hash strings are compared
        // against the value stored in `room_master_table` to decide whether the stored schema
        // matches.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `id` is the primary key, which is what turns the DAO's `INSERT OR REPLACE` into
                // a replace for a repeated id. The NOT NULL flags here must agree with the ones
                // `onValidateSchema` expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` TEXT NOT NULL, `gisTypeId` TEXT, `name` TEXT NOT NULL, `city` TEXT, `postalCode` TEXT, `latLng` TEXT NOT NULL, `type` TEXT NOT NULL, `placeType` TEXT NOT NULL, `brandId` TEXT, `insertedDate` INTEGER, `modes` TEXT NOT NULL, `commercial_modes` TEXT, `subCategoryId` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row under the fixed id keeps the identity hash that is checked on
                // later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05f1a8d49b39ae5c93ffd2a3d10135cc')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration. The null check covers the case where no callbacks were added.
                _db.execSQL("DROP TABLE IF EXISTS `Place`");
                if (SearchDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (SearchDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // `mDatabase` is assigned before the invalidation tracker is initialised, and both
                // happen before user `onOpen` callbacks run, so those callbacks already see a
                // tracked, usable database.
                SearchDatabase_Impl.this.mDatabase = _db;
                SearchDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SearchDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are removed before any migration runs so that they do not act
                // on tables being changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column takes a name, a type, a not-null flag, a primary-key position (1
                // only for `id`), and no default. These flags must match `createAllTables`
                // exactly.
                HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<>(13);
                _columnsPlace.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPlace.put("gisTypeId", new TableInfo.Column("gisTypeId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPlace.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsPlace.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
                _columnsPlace.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, 1));
                _columnsPlace.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPlace.put("placeType", new TableInfo.Column("placeType", "TEXT", true, 0, null, 1));
                _columnsPlace.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("insertedDate", new TableInfo.Column("insertedDate", "INTEGER", false, 0, null, 1));
                _columnsPlace.put("modes", new TableInfo.Column("modes", "TEXT", true, 0, null, 1));
                _columnsPlace.put("commercial_modes", new TableInfo.Column("commercial_modes", "TEXT", false, 0, null, 1));
                _columnsPlace.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlace = new HashSet<>(0);
                TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
                // Reads the live schema of `Place` from SQLite so it can be compared with the
                // expected description.
                TableInfo _existingPlace = TableInfo.read(_db, "Place");
                if (!_infoPlace.equals(_existingPlace)) {
                    // A mismatch is reported with both the expected and the found table
                    // descriptions. `RoomOpenHelper` then makes the open fail instead of running
                    // against a different layout.
                    return new RoomOpenHelper.ValidationResult(false, "Place(com.calberio.repository.searchplace.data.model.PlaceEntity).\n Expected:\n" + _infoPlace + "\n Found:\n" + _existingPlace);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "05f1a8d49b39ae5c93ffd2a3d10135cc", "ba39f0b74defbf5251a6dcd50d2806f6");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper comes from the factory chosen in the configuration, so the actual SQLite
        // backend is decided by the database builder.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> _shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // `Place` is the only observed table, with no shadow tables or views. Any write to it
        // triggers the DAO's `createFlow` query again.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Place");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Clearing is blocking, so it is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction, so either all of them go or none do.
            _db.execSQL("DELETE FROM `Place`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL, then vacuum unless still inside a transaction
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, and an outer transaction begun by the
            // caller may still be open after `endTransaction`.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO's converter list is empty because it creates `Converters` itself.
        _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so moving from another schema version depends on
        // migrations supplied elsewhere.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.calberio.repository.searchplace.util.SearchDatabase
    public PlaceDao placeDao() {
        PlaceDao placeDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._placeDao != null) {
            return this._placeDao;
        }
        synchronized (this) {
            // The check is repeated under the lock so that two threads arriving together still
            // create only one `PlaceDao_Impl`.
            if (this._placeDao == null) {
                this._placeDao = new PlaceDao_Impl(this);
            }
            placeDao = this._placeDao;
        }
        return placeDao;
    }
}
