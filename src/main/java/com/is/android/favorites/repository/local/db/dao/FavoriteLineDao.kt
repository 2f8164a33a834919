/*
 * Declares the queries on the lines table: reads return all rows sorted by their order column,
 * once or as LiveData, and writes clear the table, delete a row by favoriteId or set a row's
 * order.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine

/**
 * FavoriteLine database access
 */
@Dao
abstract class FavoriteLineDao : BaseDao<FavoriteLine>() {

    @Query("SELECT * FROM lines ORDER BY `order`")
    abstract fun fetchAllLive(): LiveData<List<FavoriteLine>>

    @Query("SELECT * FROM lines ORDER BY `order`")
    abstract fun fetchAll(): List<FavoriteLine>

    @Query("DELETE FROM lines")
    abstract override fun deleteAll(): Int

    @Query("DELETE FROM lines WHERE favoriteId = :id")
    abstract fun deleteById(id: String)

    @Query("UPDATE lines SET `order` = :order WHERE favoriteId = :id")
    abstract fun updateOrder(id: String, order: Int): Int

    /** Same as [updateOrder]. */
    open fun updateOrderValue(id: String, order: Int) {
        // Drops the changed-row count that updateOrder returns, so the caller cannot tell whether
        // any row had this id.
        updateOrder(id, order)
    }
}
