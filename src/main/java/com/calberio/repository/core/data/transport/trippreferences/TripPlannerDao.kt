package com.calberio.repository.core.data.transport.trippreferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity
import kotlinx.coroutines.flow.Flow

/**
 * The trip planner is a single row: every write has database_id 0, so it replaces the previous one.
 */
@Dao
interface TripPlannerDao {

    @Query("SELECT * FROM trip_planner LIMIT 1")
    fun read(): Flow<TripPlannerEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun write(tripPlanner: TripPlannerEntity)

    @Query("DELETE FROM trip_planner")
    suspend fun delete()
}
