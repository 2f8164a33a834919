package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import kotlinx.coroutines.flow.Flow

/**
 * The ticketing profile chosen by the user: eticket_profile holds at most one row.
 */
@Dao
interface EticketProfileDao {
    @Query("DELETE FROM eticket_profile")
    suspend fun deleteAll()

    /**
     * Replaces the current profile with this one.
     */
    @Transaction
    suspend fun saveProfile(profile: EticketProfileEntity)

    @Query("SELECT * FROM eticket_profile LIMIT 1")
    suspend fun getProfile(): EticketProfileEntity?

    @Query("SELECT * FROM eticket_profile LIMIT 1")
    fun getProfileAsFlow(): Flow<EticketProfileEntity?>
}
