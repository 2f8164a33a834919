/*
 * Room database for favourites, with five entity tables and one DAO getter per table. Every
 * migration step from version 2 up to VERSION is the same Migration, which runs all of
 * CREATE_TABLES. An older database therefore gains any table it lacks, while tables it already has
 * keep their columns and rows. Room applies these migrations only when they are added to its
 * builder.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao
import com.`is`.android.favorites.repository.local.db.dao.FavoritePlaceDao
import com.`is`.android.favorites.repository.local.db.dao.FavoritePointOfInterestDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteScheduleDao
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.PointOfInterestEntity

/**
 * The favourites kept on the device: places, lines, schedules, points of interest and bike
 * sharing stations. Each list keeps its own `order`.
 */
@Database(
    entities = [
        FavoritePlace::class,
        FavoriteLine::class,
        FavoriteSchedule::class,
        PointOfInterestEntity::class,
        BikeSharingStationEntity::class,
    ],
    version = FavoritesDatabase.VERSION,
)
/**
 * Room generates the implementation of this abstract class and of each abstract DAO getter.
 */
abstract class FavoritesDatabase : RoomDatabase() {

    abstract fun favoritePlaceDao(): FavoritePlaceDao

    abstract fun favoriteLineDao(): FavoriteLineDao

    abstract fun favoriteScheduleDao(): FavoriteScheduleDao

    abstract fun favoritePointOfInterestDao(): FavoritePointOfInterestDao

    abstract fun favoriteBikeSharingStationDao(): FavoriteBikeSharingStationDao

    companion object {
        /**
         * Raising VERSION needs a new migration(n) factory below. It also needs an updated
         * CREATE_TABLES entry for any changed entity, because the shared migration only creates
         * tables.
         */
        const val VERSION = 10

        /** The tables of the current version, each created only when it is missing. */
        @JvmField
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `places` (`type` TEXT, `picto` TEXT, `linkedPoiId` TEXT, `linkedPoiSubCategory` TEXT, `canBeDeleted` INTEGER NOT NULL, `favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))",
            "CREATE TABLE IF NOT EXISTS `lines` (`favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))",
            "CREATE TABLE IF NOT EXISTS `schedules` (`favoriteType` TEXT, `favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))",
            "CREATE TABLE IF NOT EXISTS `PointOfInterestEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `address` TEXT, `latLng` TEXT NOT NULL, `subCategoryId` TEXT, `subCategoryName` TEXT, `categoryId` TEXT, `categoryName` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `favoriteBikeSharingStations` (`id` TEXT NOT NULL, `latLng` TEXT NOT NULL, `name` TEXT NOT NULL, `brandId` TEXT, `description` TEXT, `favorite_order` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )

        /** Brings a database of an earlier version to the tables of the current one. */
        private fun migration(from: Int) = object : Migration(from, from + 1) {
            // IF NOT EXISTS skips tables that are already there, so a column added to an existing
            // entity is never added by this migration. Room's schema check on opening the database
            // would then not match.
            override fun migrate(db: SupportSQLiteDatabase) {
                CREATE_TABLES.forEach { db.execSQL(it) }
            }
        }

        /**
         * Each factory covers one step, from n to n + 1, and Room chains the steps. A version 4
         * database goes 4 to 5, then 5 to 6, and so on up to 10, re-running the same statements at
         * each step; IF NOT EXISTS skips the tables created earlier.
         */
        fun migration2To3(): Migration = migration(2)
        fun migration3to4(): Migration = migration(3)
        fun migration4to5(): Migration = migration(4)
        fun migration5to6(): Migration = migration(5)
        fun migration6to7(): Migration = migration(6)
        fun migration7to8(): Migration = migration(7)
        fun migration8to9(): Migration = migration(8)
        fun migration9to10(): Migration = migration(9)
    }
}
