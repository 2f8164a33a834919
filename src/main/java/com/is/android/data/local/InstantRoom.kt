/*
 * Opens one Room database file holding recent lines, stops and localities, and upgrades older
 * files to version 4 through three chained migrations. Callers go through getInstance, which
 * builds the database once under a lock and then returns that same object. The abstract DAO
 * properties are filled in by the Room-generated subclass.
 */
package com.`is`.android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.data.local.db.dao.RecentLineDao
import com.`is`.android.data.local.db.dao.RecentLocalityDao
import com.`is`.android.data.local.db.dao.RecentStopDao
import com.`is`.android.data.local.db.entities.RecentScheduleLine
import com.`is`.android.data.local.db.entities.RecentScheduleLocality
import com.`is`.android.data.local.db.entities.RecentScheduleStop

@Database(
    entities = [
        RecentScheduleLine::class,
        RecentScheduleStop::class,
        RecentScheduleLocality::class
    ],
    version = 4,

)
@TypeConverters(BasicsConverters::class)
abstract class InstantRoom : RoomDatabase() {

    companion object {
        private const val DATABASE_NAME: String = "instant_room.db"

        /**
         * Volatile so that a thread reading outside the lock sees an instance another thread has
         * fully published.
         */
        @Volatile
        private var INSTANCE: InstantRoom? = null

        /**
         * Adds the favourite-mode column as nullable text, so existing rows read back with no
         * favourite mode.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN favoriteMode TEXT")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN disruptionCategory TEXT ")
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN disruptionCriticity TEXT")
                // These two list columns are NOT NULL, so SQLite needs a default to fill the rows
                // already in the table.
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN currentDisruption TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN futureDisruption TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecentScheduleLine " + " ADD COLUMN scheduleSearchModes TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Room runs the registered steps in order, so a version 2 file goes through 2 to 3 and
         * then 3 to 4.
         */
        private fun buildDatabase(context: Context): InstantRoom {
            return Room.databaseBuilder(
                context,
                InstantRoom::class.java,
                DATABASE_NAME
            ).addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .build()
        }


        fun getInstance(context: Context): InstantRoom {
            // The first check skips the lock once the database is built. The second check, inside
            // the lock, stops two racing threads from each building a database. Only the first
            // caller's context is used.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }

    abstract val recentLocalityDao: RecentLocalityDao
    abstract val recentStopDao: RecentStopDao
    abstract val recentLineDao: RecentLineDao

}
