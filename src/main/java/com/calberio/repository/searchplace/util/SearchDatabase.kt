/*
 * Declares the Room database for the Place table at schema version 17, with LatLng columns stored
 * through Converters and rows reached via placeDao. The companion's migrations array carries an
 * existing database from version 12 up to 17 one step at a time; Room chains the steps between the
 * installed version and 17 in order. Most steps just add a nullable text column.
 */
package com.calberio.repository.searchplace.util

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.model.PlaceEntity

@Database(entities = [PlaceEntity::class], version = 17, exportSchema = true, autoMigrations = [])
@TypeConverters(Converters::class)
internal abstract class SearchDatabase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao

    companion object {

        /**
         * Each object covers exactly one version step, so a database older than 12 has no path
         * here.
         */
        val migrations = arrayOf(
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN gisTypeId TEXT")
                }
            },
            object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN categoryId TEXT")
                }
            },
            object : Migration(14, 15) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The table is rebuilt rather than altered so that categoryId becomes
                    // subCategoryId; renaming the old table aside first keeps its rows available
                    // for the copy.
                    database.execSQL("ALTER TABLE Place RENAME TO Place_old")
                    database.execSQL("CREATE TABLE Place (id TEXT NOT NULL PRIMARY KEY, gisTypeId TEXT, name TEXT NOT NULL, city TEXT, postalCode TEXT, latLng TEXT NOT NULL, type TEXT NOT NULL, placeType TEXT NOT NULL, insertedDate INTEGER, modes TEXT NOT NULL, subCategoryId TEXT)")
                    // Both column lists are matched by position, so categoryId from the old table
                    // lands in subCategoryId.
                    database.execSQL("INSERT INTO Place (id, gisTypeId, name, city, postalCode, latLng, type, placeType, insertedDate, modes, subCategoryId) SELECT id, gisTypeId, name, city, postalCode, latLng, type, placeType, insertedDate, modes, categoryId FROM Place_old")
                    database.execSQL("DROP TABLE Place_old")
                }
            },
            object : Migration(15, 16) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN brandId TEXT")
                }
            },
            object : Migration(16, 17) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Room checks the migrated table against PlaceEntity, so this column name must
                    // match the entity's exactly.
                    database.execSQL("ALTER TABLE Place ADD COLUMN commercial_modes TEXT")
                }
            }
        )
    }
}
