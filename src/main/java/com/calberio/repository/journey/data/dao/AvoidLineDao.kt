/*
 * Room data access for the AvoidLine table: blocking calls that add or replace a line, read every
 * row, or delete one by id.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AvoidLineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(avoidLine: AvoidLineDb)

    @Query("SELECT * FROM AvoidLine")
    fun selectAll(): List<AvoidLineDb>

    @Query("DELETE FROM AvoidLine WHERE id = :id")
    fun deleteAvoidItemById(id: String)
}
