/*
 * Backs AroundMeDatabase with four SQLite tables of map settings: map_filters, map_layers,
 * map_styles and operator_layers. createOpenHelper gives Room a delegate that creates and drops
 * those tables and checks the schema on disk against the expected columns. The delegate also
 * passes create, open and destructive-migration events to each registered callback in order. On
 * open, the delegate stores the connection in mDatabase and starts the invalidation tracker, which
 * watches the same four tables. clearAllTables empties all four in one transaction, and
 * enabledProximityDao lazily builds a single DAO bound to this instance.
 */
package com.calberio.repository.aroundme.v2.database;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.toast.MiscHelpers;

public final class AroundMeDatabase_Impl extends AroundMeDatabase {
    /**
     * The field is volatile so that a DAO assigned inside the synchronized block in
     * enabledProximityDao is visible to threads that read it on the unlocked fast path.
     */
    private volatile EnabledProximityDao _enabledProximityDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built for schema version 2. RoomOpenHelper checks the identity stored in
        // an existing file against the hash strings passed after the delegate, and calls
        // onValidateSchema when it needs to compare structure.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase database) {
                // Only map_filters has an autoincrement integer key. The other three tables are
                // keyed by their TEXT column, so each layer, style or operatorId can appear in at
                // most one row.
                MiscHelpers.executeStatements(database, "CREATE TABLE IF NOT EXISTS `map_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `mode` TEXT, `operator` TEXT, `displayable` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `map_layers` (`layer` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`layer`))", "CREATE TABLE IF NOT EXISTS `map_styles` (`style` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`style`))", "CREATE TABLE IF NOT EXISTS `operator_layers` (`operatorId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`operatorId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string later given to RoomOpenHelper, so a
                // freshly created file is recognised as this schema. INSERT OR REPLACE keeps a
                // single row even if this runs again.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9b587f1f46ff1d0e2c18f44aaf4d139')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase database) {
                // IF EXISTS lets the drops succeed on a file where some tables were never created.
                // Callbacks are then told of the destructive migration with the emptied database.
                MiscHelpers.executeStatements(database, "DROP TABLE IF EXISTS `map_filters`", "DROP TABLE IF EXISTS `map_layers`", "DROP TABLE IF EXISTS `map_styles`", "DROP TABLE IF EXISTS `operator_layers`");
                // A null mCallbacks means no callbacks were registered, and notification is
                // skipped.
                if (AroundMeDatabase_Impl.this.mCallbacks != null) {
                    int size = AroundMeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AroundMeDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase database) {
                if (AroundMeDatabase_Impl.this.mCallbacks != null) {
                    int size = AroundMeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AroundMeDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase database) {
                // The connection is stored before the tracker starts and before callbacks run.
                // Anything they reach through this instance therefore already finds it set.
                AroundMeDatabase_Impl.this.mDatabase = database;
                AroundMeDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AroundMeDatabase_Impl.this.mCallbacks != null) {
                    int size = AroundMeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AroundMeDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // FTS sync triggers are dropped before migrations run, so leftover triggers cannot
                // fire while tables are being altered.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Column arguments are name, SQL type, not-null flag and position in the primary
                // key, where 0 means not part of the key. For example, id is ("INTEGER", true, 1),
                // which matches `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`. type is (false,
                // 0), which matches its nullable TEXT column.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
                hashMap.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, 1));
                hashMap.put("displayable", new TableInfo.Column("displayable", "INTEGER", true, 0, null, 1));
                // The last column is handed to MiscHelpers.putColumnAndCreateSet along with the
                // map, and the set it returns becomes the foreign-key set of the TableInfo.
                // hashSet is the index set, which is empty because the CREATE statements declare
                // no indices.
                HashSet putColumnAndCreateSet = MiscHelpers.putColumnAndCreateSet(hashMap, "enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("map_filters", hashMap, putColumnAndCreateSet, hashSet);
                // TableInfo.read loads the structure actually on disk. The first table that
                // differs ends validation with false and a message holding both the expected and
                // found descriptions, so later tables are not checked.
                TableInfo read = TableInfo.read(database, "map_filters");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("map_filters(com.calberio.repository.aroundme.v2.database.DbMapFilters).\n Expected:\n", tableInfo, "\n Found:\n", read));
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(3);
                hashMap2.put("layer", new TableInfo.Column("layer", "TEXT", true, 1, null, 1));
                hashMap2.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                HashSet putColumnAndCreateSet2 = MiscHelpers.putColumnAndCreateSet(hashMap2, "category", new TableInfo.Column("category", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("map_layers", hashMap2, putColumnAndCreateSet2, hashSet2);
                TableInfo read2 = TableInfo.read(database, "map_layers");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("map_layers(com.calberio.repository.aroundme.v2.database.DbMapLayers).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put("style", new TableInfo.Column("style", "TEXT", true, 1, null, 1));
                hashMap3.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                HashSet putColumnAndCreateSet3 = MiscHelpers.putColumnAndCreateSet(hashMap3, "category", new TableInfo.Column("category", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("map_styles", hashMap3, putColumnAndCreateSet3, hashSet3);
                TableInfo read3 = TableInfo.read(database, "map_styles");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("map_styles(com.calberio.repository.aroundme.v2.database.DbMapStyles).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
                }
                // Capacity 2 fits the two columns of operator_layers: operatorId as the single key
                // column and enabled.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(2);
                hashMap4.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 1, null, 1));
                HashSet putColumnAndCreateSet4 = MiscHelpers.putColumnAndCreateSet(hashMap4, "enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("operator_layers", hashMap4, putColumnAndCreateSet4, hashSet4);
                TableInfo read4 = TableInfo.read(database, "operator_layers");
                // Only this branch reports success, and it is reached only after all four tables
                // have matched.
                if (tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("operator_layers(com.calberio.repository.aroundme.v2.database.DbOperatorLayers).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
            }
        }, "b9b587f1f46ff1d0e2c18f44aaf4d139", "81bfb0f96f0592c2c9d284c9bab9afd9")).build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. The four names are the
        // tables that observers may subscribe to.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "map_filters", "map_layers", "map_styles", "operator_layers");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // This rejects calls from the main thread unless the database was configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `map_filters`");
            writableDatabase.execSQL("DELETE FROM `map_layers`");
            writableDatabase.execSQL("DELETE FROM `map_styles`");
            writableDatabase.execSQL("DELETE FROM `operator_layers`");
            super.setTransactionSuccessful();
        } finally {
            // Running in finally ends the transaction even after an exception. The WAL checkpoint
            // is then attempted, and VACUUM runs only when MiscHelpers.queryAndCheckTransaction
            // returns false.
            super.endTransaction();
            if (!MiscHelpers.queryAndCheckTransaction(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes its implementation reports, so Room can
        // confirm that each one was supplied to the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(EnabledProximityDao.class, EnabledProximityDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are declared, and the spec map passed in is not used.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.calberio.repository.aroundme.v2.database.AroundMeDatabase
    public EnabledProximityDao enabledProximityDao() {
        EnabledProximityDao enabledProximityDao;
        // This is the fast path. Once the DAO exists, it is returned without taking the lock.
        if (this._enabledProximityDao != null) {
            return this._enabledProximityDao;
        }
        synchronized (this) {
            // The second check under the lock stops two threads that both saw null from each
            // creating their own EnabledProximityDao_Impl.
            if (this._enabledProximityDao == null) {
                this._enabledProximityDao = new EnabledProximityDao_Impl(this);
            }
            enabledProximityDao = this._enabledProximityDao;
        }
        // This returns the value read under the lock, so the caller gets the instance that was
        // actually stored.
        return enabledProximityDao;
    }
}
