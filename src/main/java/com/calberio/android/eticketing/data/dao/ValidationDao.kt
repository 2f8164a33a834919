/*
 * Reads and writes validation rows. Every list query sorts by validationTimestamp descending, and
 * the queries by user return Flows that emit again when the table changes.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ValidationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The validation history of eticket_validations, newest first.
 */
@Dao
interface ValidationDao {
    @Query("DELETE FROM eticket_validations")
    suspend fun deleteAll()

    /**
     * With no conflict strategy given, a duplicate key aborts the insert and throws. The result is
     * the new row id.
     */
    @Insert
    suspend fun insertValidation(entity: ValidationEntity): Long

    /**
     * All rows of the list go in together, and a duplicate key aborts the insert the same way.
     */
    @Insert
    suspend fun insertValidations(entity: List<ValidationEntity>)

    /**
     * Only rows with isATransfer = 0 count. The result is null when the contract has no such
     * validation.
     */
    @Query("SELECT * \n                FROM eticket_validations \n                WHERE contract_id = :contractId \n                AND isATransfer = 0 \n                ORDER BY validationTimestamp DESC LIMIT 1")
    suspend fun loadContractLatestValidation(contractId: Int): ValidationEntity?

    @Query("SELECT * FROM eticket_validations WHERE user_id = :userId AND profile_id = :profileId ORDER BY validationTimestamp DESC")
    fun loadContractValidationAsFlow(userId: Int, profileId: Long?): Flow<List<ValidationEntity>>

    @Query("SELECT * \n                FROM eticket_validations \n                WHERE contract_id = :contractId \n                ORDER BY validationTimestamp DESC")
    suspend fun loadContractValidations(contractId: Int): List<ValidationEntity>

    /**
     * Unlike the overload with profileId, this one returns the user's validations across every
     * profile.
     */
    @Query("SELECT * FROM eticket_validations WHERE user_id = :userId ORDER BY validationTimestamp DESC")
    fun loadContractValidationAsFlow(userId: Int): Flow<List<ValidationEntity>>
}
