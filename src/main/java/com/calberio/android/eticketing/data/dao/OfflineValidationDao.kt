/*
 * Reads, adds, deletes and marks rows of offline_validations. Every query filters on user_id, so a
 * call for one user never touches the rows of another user. The insert returns the id of the new
 * row.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity

/**
 * Validations made offline, kept in offline_validations until the server has them.
 */
@Dao
interface OfflineValidationDao {
    @Query("SELECT * FROM offline_validations WHERE user_id = :userId")
    suspend fun findAll(userId: Int): List<OfflineValidationEntity>

    @Insert
    suspend fun insertOfflineValidation(validation: OfflineValidationEntity): Long

    @Query("DELETE FROM offline_validations WHERE user_id = :userId AND id = :id")
    suspend fun delete(userId: Int, id: Int)

    @Query("UPDATE offline_validations SET sync_state = 'FAILED' WHERE user_id = :userId AND id = :id")
    suspend fun registerFailed(userId: Int, id: Int)
}
