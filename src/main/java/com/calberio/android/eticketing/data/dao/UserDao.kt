/*
 * Room queries over the enrolled users: insert or replace one, clear all, or look one up by id.
 * findEnrolled returns the first row, or null when the table is empty.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.EticketUserEntity

/**
 * The enrolled e-ticketing users of eticket_users.
 */
@Dao
interface UserDao {
    /**
     * Returns the inserted row id. An existing user with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: EticketUserEntity): Long

    /**
     * Returns how many rows were deleted, 0 when the table was already empty.
     */
    @Query("DELETE FROM eticket_users")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM eticket_users WHERE user_id = :id")
    suspend fun find(id: Int): EticketUserEntity?

    @Query("SELECT * FROM eticket_users LIMIT 1")
    suspend fun findEnrolled(): EticketUserEntity?
}
