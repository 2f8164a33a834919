/*
 * Room data access for favorite points of interest, each holding an `order` position. The ordered
 * reads and both flows sort ascending by that position. deleteAndReorder and moveToOrder run in
 * transactions and change positions only through updateOrder, so the list either keeps or regains
 * a contiguous, gap-free sequence.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.`is`.android.favorites.repository.local.db.entity.PointOfInterestEntity
import kotlinx.coroutines.flow.Flow

/**
 * FavoritePointOfInterest database access
 *
 */
@Dao
abstract class FavoritePointOfInterestDao {

    @Query("SELECT * FROM ${PointOfInterestEntity.TABLE_NAME} ORDER BY `order` ASC")
    abstract suspend fun get(): List<PointOfInterestEntity>

    @Query("SELECT * FROM ${PointOfInterestEntity.TABLE_NAME} WHERE ${PointOfInterestEntity.COL_ID}=:id")
    abstract suspend fun get(id: String): PointOfInterestEntity?

    @Query("SELECT * FROM ${PointOfInterestEntity.TABLE_NAME} WHERE ${PointOfInterestEntity.COL_ORDER}=:order")
    abstract suspend fun getAtOrder(order: Int): PointOfInterestEntity?

    @Query("SELECT * FROM ${PointOfInterestEntity.TABLE_NAME} ORDER BY `order` ASC")
    abstract fun getAsFlow(): Flow<List<PointOfInterestEntity>>

    /**
     * Emits again whenever the table changes.
     */
    @Query("SELECT * FROM ${PointOfInterestEntity.TABLE_NAME} WHERE ${PointOfInterestEntity.COL_ID}=:id")
    abstract fun getAsFlow(id: String): Flow<PointOfInterestEntity>

    @Query("UPDATE ${PointOfInterestEntity.TABLE_NAME} SET ${PointOfInterestEntity.COL_ORDER}=:position WHERE ${PointOfInterestEntity.COL_ID}=:id")
    abstract suspend fun updateOrder(id: String, position: Int)

    /**
     * On a key conflict, the existing row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun add(poi: PointOfInterestEntity)

    /**
     * Returns the number of rows removed, which is 0 for an unknown id.
     */
    @Query("DELETE FROM ${PointOfInterestEntity.TABLE_NAME} WHERE ${PointOfInterestEntity.COL_ID}=:id")
    abstract suspend fun delete(id: String): Int

    @Query("DELETE FROM ${PointOfInterestEntity.TABLE_NAME}")
    abstract suspend fun deleteAll(): Int

    @Query("SELECT COUNT(${PointOfInterestEntity.COL_ID}) FROM ${PointOfInterestEntity.TABLE_NAME}")
    abstract suspend fun count(): Int


    /**
     * Delete a PointOfInterest from the Module's favorites and reorders the remaining entries
     *
     * @param id is the PointOfInterest ID
     */
    @Transaction
    open suspend fun deleteAndReorder(id: String) {
        // Renumbering follows even when nothing was deleted. For example, orders 0, 1, 2 with the
        // middle one deleted become 0, 1.
        delete(id)
        get().forEachIndexed { index, location -> updateOrder(location.id, index) }
    }

    /**
     * Swaps the item with the given id and the item currently at desiredOrder
     */
    @Transaction
    open suspend fun moveToOrder(id: String, desiredOrder: Int) {
        // Both lookups happen before any write, so a missing target or item throws with all
        // positions unchanged.
        val itemToReplace = getAtOrder(desiredOrder) ?: throw IllegalStateException("No such position to move to")
        val item = get(id) ?: throw IllegalStateException("No such item")
        // The item's old order is read before either update. For example, an item at 4 moved to 1
        // gives the previous occupant 4, then the item 1.
        updateOrder(itemToReplace.id, item.order)
        updateOrder(id, desiredOrder)
    }

}
