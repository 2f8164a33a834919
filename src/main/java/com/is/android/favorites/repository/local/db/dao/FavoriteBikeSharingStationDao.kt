/*
 * Room data access for the favoriteBikeSharingStations table, where favorite_order gives each
 * row's list position and lower values come first. addAndPush shifts every row up by one before
 * inserting. deleteAndReorder renumbers the remaining rows from 0 after a delete. reorder swaps a
 * row with its neighbour. Each of these runs in a single transaction, so a failure part way leaves
 * no partial change.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavoriteBikeSharingStationDao {

    @Query("DELETE FROM favoriteBikeSharingStations")
    abstract suspend fun deleteAll(): Int

    @Query("DELETE FROM favoriteBikeSharingStations WHERE id = :id")
    abstract suspend fun delete(id: String)

    @Query("SELECT count(*) FROM favoriteBikeSharingStations")
    abstract suspend fun count(): Int

    @Insert(onConflict = REPLACE)
    abstract suspend fun add(bikeSharingStation: BikeSharingStationEntity)

    @Query("UPDATE favoriteBikeSharingStations SET favorite_order = (favorite_order  + 1)")
    abstract suspend fun pushItemsOrder()

    @Query("SELECT * FROM favoriteBikeSharingStations ORDER BY favorite_order ASC")
    abstract fun get(): List<BikeSharingStationEntity>

    @Query("SELECT * FROM favoriteBikeSharingStations WHERE id = :id LIMIT 1")
    abstract fun get(id: String): BikeSharingStationEntity?

    @Query("SELECT * FROM favoriteBikeSharingStations WHERE favorite_order = :order LIMIT 1")
    abstract fun getByOrder(order: Int): BikeSharingStationEntity?

    @Query("SELECT * FROM favoriteBikeSharingStations ORDER BY favorite_order ASC")
    abstract fun getAsFlow(): Flow<List<BikeSharingStationEntity>>

    @Query("SELECT * FROM favoriteBikeSharingStations WHERE id = :id")
    abstract fun getAsFlow(id: String): Flow<BikeSharingStationEntity>

    @Query("SELECT max(favorite_order) FROM favoriteBikeSharingStations")
    abstract suspend fun orderMax(): Int

    @Query("UPDATE favoriteBikeSharingStations SET favorite_order = :position WHERE id = :id")
    abstract suspend fun updateOrder(id: String, position: Int): Int

    /**
     * The push runs before the insert, so existing rows move up by one (orders 0,1 become 1,2)
     * while the new station keeps whatever order it already carries.
     */
    @Transaction
    open suspend fun addAndPush(bikeSharingStation: BikeSharingStationEntity) {
        pushItemsOrder()
        add(bikeSharingStation)
    }

    @Transaction
    open suspend fun deleteAndReorder(id: String) {
        delete(id)

        // get() is read after the delete and is already sorted by favorite_order, so counter hands
        // out 0,1,2 in the existing sequence and closes the gap. For example, 0,2,3 become 0,1,2.
        var counter = 0

        get()
            .forEach { updateOrder(it.id, counter++) }
    }

    @Transaction
    open suspend fun reorder(id: String, direction: Int) {
        val currentOrder = get(id)?.order ?: error("not found")
        // A negative direction targets the next higher order, and any other value, zero included,
        // targets the next lower one. For example, order 3 with direction -1 targets 4.
        val targetPosition = if (direction < 0) currentOrder + 1 else currentOrder - 1
        // A missing row, or no neighbour at the target order, throws IllegalStateException before
        // either update runs.
        val targetId = getByOrder(targetPosition)?.id ?: error("not found")

        // The two rows swap orders. The neighbour takes currentOrder, so the sequence stays free
        // of duplicates.
        updateOrder(id, targetPosition)
        updateOrder(targetId, currentOrder)
    }
}
