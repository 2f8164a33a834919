/*
 * Room data access for the AvoidStop table, keyed by id: blocking calls that add or replace a
 * stop, read all rows, or delete one by id.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AvoidStopDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(avoidStop: AvoidStopDb)

    @Query("SELECT * FROM AvoidStop")
    fun selectAll(): List<AvoidStopDb>

    @Query("DELETE FROM AvoidStop WHERE id = :id")
    fun deleteAvoidItemById(id: String)
}
