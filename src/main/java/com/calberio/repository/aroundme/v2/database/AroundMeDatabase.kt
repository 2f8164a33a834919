package com.calberio.repository.aroundme.v2.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * What the user shows on the around-me map: filters, layers, styles and operator layers, each with
 * its enabled state.
 */
@Database(
    entities = [DbMapFilters::class, DbMapLayers::class, DbMapStyles::class, DbOperatorLayers::class],
    version = 2,
)
abstract class AroundMeDatabase : RoomDatabase() {
    abstract fun enabledProximityDao(): EnabledProximityDao
}
