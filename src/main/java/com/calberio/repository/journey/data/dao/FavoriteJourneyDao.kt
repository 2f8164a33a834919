/*
 * Room data access for saved favourite journeys, each carrying an integer order that positions it
 * in lists. Reads come back sorted by that order, and every call except the Flow one suspends.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteJourneyDao {

    /**
     * A row that clashes with a stored one on a key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favoriteJourney: FavoriteJourneyDb)

    @Query("SELECT * FROM FavoriteJourney ORDER BY `order` ASC")
    suspend fun selectAll(): List<FavoriteJourneyDb>

    /**
     * Emits the sorted list again whenever the FavoriteJourney table changes.
     */
    @Query("SELECT * FROM FavoriteJourney ORDER BY `order` ASC")
    fun selectAllAsFlow(): Flow<List<FavoriteJourneyDb>>

    /**
     * Null when no row has the uuid.
     */
    @Query("SELECT * FROM FavoriteJourney WHERE uuid = :uuid")
    suspend fun selectByUUID(uuid: String): FavoriteJourneyDb?

    @Query("SELECT MAX(`order`) FROM FavoriteJourney")
    suspend fun findMaximumOrder(): Int?

    @Query("UPDATE FavoriteJourney SET journey = :journey WHERE uuid = :uuid")
    suspend fun updateJourney(uuid: String, journey: String)

    @Query("DELETE FROM FavoriteJourney WHERE uuid = :uuid")
    suspend fun deleteFavoriteJourneyItemByUuid(uuid: String)

    @Query("DELETE FROM FavoriteJourney")
    suspend fun deleteAll()

    /**
     * The favourites at the two positions exchange their orders.
     */
    @Query("UPDATE FavoriteJourney SET `order` = CASE WHEN `order` = :from THEN :to ELSE :from END WHERE `order` IN (:from, :to)")
    suspend fun swap(to: Int, from: Int)
}
