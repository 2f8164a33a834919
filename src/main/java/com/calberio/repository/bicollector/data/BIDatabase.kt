/*
 * Room database of the BI tags waiting to be sent and their key/value contents, reached through
 * biDao.
 */
package com.calberio.repository.bicollector.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity

/**
 * The tags waiting to be sent.
 */
@Database(entities = [BITagEntity::class, BIContentEntity::class], version = 1)
abstract class BIDatabase : RoomDatabase() {
    abstract fun biDao(): BIDao
}
