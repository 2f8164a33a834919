/*
 * Room access to the Place table. The two selects return the same columns, once or as a Flow, and
 * inserts replace a row on key conflict.
 */
package com.calberio.repository.searchplace.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.searchplace.data.model.PlaceEntity
import kotlinx.coroutines.flow.Flow

/**
 * The recent places of the search: the ten newest by insertedDate.
 */
@Dao
interface PlaceDao {

    /**
     * Returns the rowid of the written row. The method is not suspend, so it blocks the calling
     * thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PlaceEntity): Long

    @Query(
        """
        SELECT  id,
                gisTypeId,
                name,
                city,
                postalCode,
                latLng,
                type,
                placeType,
                brandId,
                modes,
                commercial_modes,
                subCategoryId
        FROM Place
        order by insertedDate DESC
        limit 10
        """
    )
    fun selectAll(): List<PlaceEntity>

    /**
     * Same columns as selectAll in a different order. Room maps columns by name, so the order has
     * no effect.
     */
    @Query(
        """
        SELECT  id,
                gisTypeId,
                name,
                city,
                postalCode,
                latLng,
                type,
                brandId,
                placeType,
                modes,
                commercial_modes,
                subCategoryId
        FROM Place
        order by insertedDate DESC
        limit 10
        """
    )
    /**
     * Emits again whenever the Place table changes, for example after an insert or a delete here.
     */
    fun selectAllAsFlow(): Flow<List<PlaceEntity>>

    /**
     * Returns how many rows were deleted, which is 0 when no place has that id.
     */
    @Query("DELETE FROM Place WHERE id = :placeId")
    fun deleteByPlaceId(placeId: String): Int

    @Query("DELETE FROM Place")
    fun deleteAll()
}
