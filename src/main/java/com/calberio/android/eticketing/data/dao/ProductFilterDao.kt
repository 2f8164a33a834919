/*
 * Declares Room's suspend queries over the saved filter toggles: read every row, delete every row,
 * and save a list. ProductFilterDao_Impl carries them out.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity

/**
 * The product filters the user switched on or off, in eticket_toggle_filters.
 */
@Dao
interface ProductFilterDao {
    @Query("SELECT * FROM eticket_toggle_filters")
    suspend fun findAllToggleFilters(): List<ToggleFilterEntity>

    @Query("DELETE FROM eticket_toggle_filters")
    suspend fun deleteAllToggleFilters()

    /**
     * With REPLACE, a filter whose key is already stored is overwritten instead of failing the
     * whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllToggleFilters(filters: List<ToggleFilterEntity>)
}
