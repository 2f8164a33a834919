/*
 * Room access to home_cards: writes one card at a time and streams all rows sorted by position.
 */
package com.calberio.repository.core.data.transport.home

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeSettingsDao {

    /**
     * With REPLACE, inserting an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(layout: HomeCard)

    /**
     * The column name order is quoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM home_cards ORDER BY `order` ASC")
    fun getHomeCardsAsFlow(): Flow<List<HomeCard>>
}
