/*
 * Room access to the RecentJourney table: inserts that replace on conflict, full reads once or as
 * a stream, a lookup by uuid, and deletes of one row or of all rows.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentJourneyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recentJourney: RecentJourneyDb)

    @Query("SELECT * FROM RecentJourney")
    suspend fun selectAll(): List<RecentJourneyDb>

    /**
     * This method is not suspend. The Flow runs the query again and emits again after each change
     * to the table.
     */
    @Query("SELECT * FROM RecentJourney")
    fun selectAllAsFlow(): Flow<List<RecentJourneyDb>>

    @Query("SELECT * FROM RecentJourney WHERE uuid = :uuid")
    suspend fun selectByUUID(uuid: String?): RecentJourneyDb?

    @Query("DELETE FROM RecentJourney WHERE uuid = :uuid")
    suspend fun deleteRecentJourneyItemByUuid(uuid: String?)

    @Query("DELETE FROM RecentJourney")
    suspend fun deleteRecentJourneys()
}
