package com.calberio.repository.core.data.transport

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.calberio.repository.core.data.transport.banners.IgnoredBanner
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao
import com.calberio.repository.core.data.transport.disruptions.SeenDisruption
import com.calberio.repository.core.data.transport.home.HomeCard
import com.calberio.repository.core.data.transport.home.HomeSettingsDao
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao
import com.calberio.repository.core.data.transport.networkplans.PlanEntity
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity

/**
 * Room checks this version against the schema on open, so each bump needs a matching Migration
 * from the previous version.
 */
@Database(
    entities = [
        IgnoredBanner::class,
        TripPlannerEntity::class,
        PlanEntity::class,
        SeenDisruption::class,
        HomeCard::class,
    ],
    version = 9,
)
@TypeConverters(Converters::class)
abstract class TransportDatabase : RoomDatabase() {
    abstract fun tripPlannerDao(): TripPlannerDao
    abstract fun disruptionDao(): DisruptionDao
    abstract fun networkPlanDao(): NetworkPlanDao
    abstract fun ignoredBannersDao(): IgnoredBannerDao
    abstract fun homeSettingsDao(): HomeSettingsDao

    /**
     * Each migration must leave tables exactly as the entities declare them, or Room fails schema
     * validation on open.
     */
    companion object Migrations {
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS network_plans (
                        label TEXT NOT NULL,
                        lastSavedTimestamp INTEGER,
                        link TEXT NOT NULL PRIMARY KEY,
                        lastModifiedAt INTEGER,
                        sizeInMb REAL,
                        source TEXT,
                        categoryLabel TEXT,
                        categoryCode INTEGER
                    )"""
                )
            }
        }

        /**
         * Existing rows get the defaults TRAFFIC and MEDIUM because SQLite requires a default when
         * adding a NOT NULL column.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE disruptions ADD COLUMN category TEXT NOT NULL DEFAULT 'TRAFFIC'")
                database.execSQL("ALTER TABLE disruptions ADD COLUMN criticity TEXT NOT NULL DEFAULT 'MEDIUM'")
            }
        }

        /**
         * Both disruption tables are dropped with their rows, so any disruptions stored before
         * version 5 are lost.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE ignored_disruption")
                database.execSQL("DROP TABLE disruptions")
            }
        }

        /**
         * SQLite cannot change a primary key in place, so the table is renamed, recreated with an
         * id key, refilled and the old copy dropped.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE network_plans RENAME TO network_plans_old")

                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS network_plans (
                        id INTEGER NOT NULL PRIMARY KEY,
                        label TEXT NOT NULL,
                        lastSavedTimestamp INTEGER,
                        link TEXT NOT NULL,
                        lastModifiedAt INTEGER,
                        sizeInMb REAL,
                        source TEXT,
                        categoryLabel TEXT,
                        categoryCode INTEGER
                )"""
                )

                // id is left out of the column list, so SQLite assigns each copied row a fresh
                // integer key; link no longer has to be unique.
                database.execSQL(
                    """INSERT INTO network_plans(
                        label, lastSavedTimestamp, link, lastModifiedAt,
                        sizeInMb, source, categoryLabel, categoryCode)
                    SELECT label, lastSavedTimestamp, link, lastModifiedAt,
                        sizeInMb, source, categoryLabel, categoryCode                    
                    FROM network_plans_old"""
                )

                // Dropping only after the copy keeps the old rows until they are in the new table.
                database.execSQL("DROP TABLE network_plans_old")
            }
        }

        /**
         * This only adds a table; existing tables and rows are untouched.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS seen_disruptions(
                        id TEXT PRIMARY KEY NOT NULL,
                        expires_on INTEGER NOT NULL
                    )
                    """
                )
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // order is quoted with backticks because it is an SQL keyword.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS home_cards(
                        id TEXT PRIMARY KEY NOT NULL,
                        enabled INTEGER NOT NULL,
                        `order` INTEGER NOT NULL
                    )
                    """
                )
            }
        }

        /**
         * All saved home card settings are wiped, so every user starts again from the defaults.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    DELETE FROM home_cards
                    """
                )
            }
        }
    }
}
