/*
 * Declares the queries over the schedules table used for favourite schedules: reads of every row
 * sorted by the order column (as LiveData, a plain list or a Flow), a LiveData read of one row by
 * favoriteId, deletes, and a change to a single row's order. The insert, delete and update
 * operations that the implementation overrides come from the BaseDao parent type.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import kotlinx.coroutines.flow.Flow

/**
 * FavoriteSchedule database access
 */
@Dao
abstract class FavoriteScheduleDao : BaseDao<FavoriteSchedule>() {

    /**
     * Rows come back in ascending order value; the column name is in backticks because order is an
     * SQL keyword.
     */
    @Query("SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAllLive(): LiveData<List<FavoriteSchedule>>

    @Query("SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAll(): List<FavoriteSchedule>

    @Query("SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAllFlow(): Flow<List<FavoriteSchedule>>

    @Query("SELECT * FROM schedules WHERE favoriteId = :id")
    abstract fun fetchByIdLive(id: String): LiveData<FavoriteSchedule>

    @Query("DELETE FROM schedules")
    abstract override fun deleteAll(): Int

    @Query("DELETE FROM schedules WHERE favoriteId = :id")
    abstract fun deleteById(id: String)

    /**
     * Returns how many rows changed, so 0 means no schedule has that favoriteId.
     */
    @Query("UPDATE schedules SET `order` = :order WHERE favoriteId = :id")
    abstract fun updateOrder(id: String, order: Int): Int

    /** Same as [updateOrder]. */
    open fun updateOrderValue(id: String, order: Int) {
        // The changed-row count from updateOrder is dropped here.
        updateOrder(id, order)
    }
}
