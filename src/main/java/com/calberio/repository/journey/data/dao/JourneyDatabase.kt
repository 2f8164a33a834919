/*
 * Declares the Room database at schema version 7 for avoided lines, avoided stops, and favorite
 * and recent journeys, with one DAO per table. The companion holds one Migration per version step,
 * collected in migrations so Room can chain them from whatever version is on disk. The steps to
 * versions 2–4 widen AvoidLine, 4→5 creates both journey tables, 5→6 adds their extra columns if
 * absent, and 6→7 adds and numbers the favorites' order.
 */
package com.calberio.repository.journey.data.dao

import android.annotation.SuppressLint
import android.database.Cursor
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [AvoidLineDb::class, AvoidStopDb::class, FavoriteJourneyDb::class, RecentJourneyDb::class],
    version = 7
)
abstract class JourneyDatabase : RoomDatabase() {

    abstract fun avoidLineDao(): AvoidLineDao

    abstract fun avoidStopDao(): AvoidStopDao

    abstract fun favoriteJourneyDao(): FavoriteJourneyDao
    abstract fun recentJourneyDao(): RecentJourneyDao

    companion object {
        /**
         * Each step up to version 4 adds one nullable TEXT column to AvoidLine, matching
         * AvoidLineDb's nullable fields; existing rows get null.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine  ADD COLUMN imageTimestamp TEXT")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine  ADD COLUMN operatorId TEXT")
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine  ADD COLUMN imageName TEXT")
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both journey tables are created already holding fromPoi, toPoi, departureDate
                // and arrivalDate, and IF NOT EXISTS leaves an existing table untouched.
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS FavoriteJourney
                        (uuid TEXT PRIMARY KEY NOT NULL,
                        journey TEXT NOT NULL,
                        fromPoi TEXT,
                        toPoi TEXT,
                        departureDate TEXT,
                        arrivalDate TEXT)
                    """)

                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS RecentJourney
                        (uuid TEXT PRIMARY KEY NOT NULL,
                        journey TEXT NOT NULL,
                        fromPoi TEXT,
                        toPoi TEXT,
                        departureDate TEXT,
                        arrivalDate TEXT)
                    """)
            }
        }
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // LIMIT 0 returns no rows but still exposes the column names; getColumnIndex gives
                // -1 for a missing column.
                val c: Cursor = database.query("SELECT * FROM FavoriteJourney LIMIT 0")
                val fromPoiIndex = c.getColumnIndex("fromPoi")
                c.close()
                // Tables made by MIGRATION_4_5 already have these columns, and SQLite rejects a
                // duplicate column, so they are added only when fromPoi is absent; RecentJourney
                // is taken to be in the same state as FavoriteJourney.
                if (fromPoiIndex == -1) {
                    executeStatements(database,
                        "ALTER TABLE FavoriteJourney ADD COLUMN fromPoi TEXT",
                        "ALTER TABLE FavoriteJourney ADD COLUMN toPoi TEXT",
                        "ALTER TABLE FavoriteJourney ADD COLUMN departureDate TEXT",
                        "ALTER TABLE FavoriteJourney ADD COLUMN arrivalDate TEXT"
                        )
                    executeStatements(database,
                        "ALTER TABLE RecentJourney ADD COLUMN fromPoi TEXT",
                        "ALTER TABLE RecentJourney ADD COLUMN toPoi TEXT",
                        "ALTER TABLE RecentJourney ADD COLUMN departureDate TEXT",
                        "ALTER TABLE RecentJourney ADD COLUMN arrivalDate TEXT"
                    )
                }
            }
        }
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            @SuppressLint("Range")
            override fun migrate(database: SupportSQLiteDatabase) {
                // Backticks quote order because it is an SQL keyword; DEFAULT 0 fills existing
                // rows and matches the entity's defaultValue, which Room checks after migrating.
                database.execSQL("ALTER TABLE FavoriteJourney ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0")
                val c: Cursor = database.query("SELECT `uuid` FROM FavoriteJOURNEY")
                val uuidIndex = c.getColumnIndex("uuid")
                // The guard is needed because do-while runs its body before testing, and reading
                // from an empty cursor would throw.
                if(c.count>0){
                    c.moveToFirst()
                    // Rows are numbered in the order the query returns them, with no ORDER BY; for
                    // uuids a, b, c that gives 0, 1, 2.
                    var order = 0
                    do{
                        database.execSQL("UPDATE FavoriteJourney SET `order` = ? WHERE `uuid` = ? ", arrayOf<Any?>(order, c.getString(uuidIndex)))
                        order++
                    } while (c.moveToNext())
                }
                c.close()

            }
        }

        /**
         * Each entry covers one version step from 1 to 7, so a database at any older version
         * reaches 7 by running them in sequence.
         */
        val migrations = arrayOf(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
        )

        // Runs each statement in order on the given database.
        private fun executeStatements(database: SupportSQLiteDatabase, vararg statements: String) {
            statements.forEach { database.execSQL(it) }
        }
    }
}
