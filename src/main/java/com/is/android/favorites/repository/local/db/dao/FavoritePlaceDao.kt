/*
 * Room data access for stored favorite places, read as LiveData, as a Flow or directly, and kept
 * in a user-chosen sequence by the `order` column. Every ordered read sorts ascending by that
 * column. The two transactional methods change positions only through updateOrder: reorder swaps a
 * place with the one at an adjacent order value, and ensureThereAreNoGapsInFavoriteOrder renumbers
 * all rows to 0..n-1.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import kotlinx.coroutines.flow.Flow

/**
 * FavoritePlace database access
 *
 */
@Dao
abstract class FavoritePlaceDao: BaseDao<FavoritePlace>() {

    /**
     * No ORDER BY here, so row order in this stream is not fixed by the query, unlike fetchAll and
     * fetchAllFlow.
     */
    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME}")
    abstract fun fetchAllLive(): LiveData<List<FavoritePlace>>

    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} ORDER BY `order` ASC")
    abstract fun fetchAll(): List<FavoritePlace>

    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} ORDER BY `order` ASC")
    abstract fun fetchAllFlow(): Flow<List<FavoritePlace>>

    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} WHERE `id` = :id")
    abstract fun fetchByIdLive(id: String): LiveData<FavoritePlace>

    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} WHERE `id` = :id")
    abstract fun fetchById(id: String): FavoritePlace?

    @Query("DELETE FROM ${FavoritePlace.TABLE_NAME}")
    abstract override fun deleteAll(): Int

    @Query("DELETE FROM ${FavoritePlace.TABLE_NAME} WHERE `id` = :id")
    abstract fun deleteById(id: String)

    /**
     * Returns the number of rows changed, which is 0 when no row has the id.
     */
    @Query("UPDATE ${FavoritePlace.TABLE_NAME} SET `order` = :position WHERE `id` = :id")
    abstract fun updateOrder(id: String, position: Int): Int

    /**
     * Returns null when no row holds this order value.
     */
    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} WHERE `order`=:order")
    abstract fun fetchByOrder(order: Int): FavoritePlace?

    @Query("UPDATE ${FavoritePlace.TABLE_NAME} SET `order` = `order` - 1  WHERE `order` > :orderOfDeleted")
    abstract fun reorderAfterDeletion(orderOfDeleted: Int)

    @Query("SELECT * FROM ${FavoritePlace.TABLE_NAME} WHERE `place_id` = :poiId")
    abstract fun fetchByPoiId(poiId: String): Flow<FavoritePlace>

    /**
     * Yields 0 when the id is absent, so callers treat any positive count as present.
     */
    @Query("SELECT COUNT(id) FROM ${FavoritePlace.TABLE_NAME} WHERE `id`= :id")
    abstract fun exists(id: String): Int

    /**
     * LIKE lets any % or _ in the arguments act as wildcards, and SQLite compares ASCII letters
     * without regard to case, so "home" also counts "Home".
     */
    @Query("SELECT COUNT(id) FROM ${FavoritePlace.TABLE_NAME} WHERE (${FavoritePlace.COL_NAME} LIKE :name OR ${FavoritePlace.COL_PLACE_ICON_ID} LIKE :icon)")
    abstract fun countPlacesWithSameNameOrIcon(name: String, icon: String): Int

    @Query("SELECT COUNT(id) FROM ${FavoritePlace.TABLE_NAME}")
    abstract suspend fun count(): Int

    /**
     * Counts only rows whose star column equals 1.
     */
    @Query("SELECT COUNT(${FavoritePlace.COL_IS_STAR}) FROM ${FavoritePlace.TABLE_NAME} WHERE ${FavoritePlace.COL_IS_STAR} = 1")
    abstract suspend fun countStarFavorites(): Int


    /**
     * Reorder favorite places
     *
     * Moves the favorite item with the provided id up or down in the list
     *
     * @param id the id of the Favorite place being moved
     * @param direction should be negative to move up, positive to move down
     *
     */
    @Transaction
    open suspend fun reorder(id: String, direction: Int) {
        // Both lookups run before any update, so a missing item aborts the transaction with no
        // order changed.
        val itemToMove = fetchById(id) ?: throw IllegalStateException("not found")

        val orderOfItemToMove = itemToMove.order

        // A negative direction picks the next higher order and any other value the next lower. For
        // example, an item at order 2 with direction -1 swaps with the item at 3.
        val orderOfSwapItem = if (direction < 0) orderOfItemToMove + 1 else orderOfItemToMove - 1

        // Throws when the move would go past either end of the list, since no row holds that
        // order.
        val itemToSwap = fetchByOrder(orderOfSwapItem)?.id ?: throw IllegalStateException("not found")

        // The two updates exchange the order values, so the total set of order numbers is
        // unchanged.
        updateOrder(id, orderOfSwapItem)
        updateOrder(itemToSwap, orderOfItemToMove)
    }

    /**
     * Sets order numbers in favorites to be sequential, starting from 0
     */
    @Transaction
    open fun ensureThereAreNoGapsInFavoriteOrder() {
        // Renumbers in the current ascending order. For example, orders 0, 2, 5 become 0, 1, 2.
        fetchAll().forEachIndexed { index, favoritePlace ->
            updateOrder(favoritePlace.id, index)
        }
    }
}
