/*
 * Reads and writes eticket_contracts for one user and an optional profile. Every read and most
 * deletes are limited to that pair; the status update and the two deletes without parameters act
 * on the whole table. findAllAsFlow emits the list again whenever the table changes.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ContractEntity
import kotlinx.coroutines.flow.Flow

/**
 * The contracts of eticket_contracts. "profile_id IS :profileId" lets a null profile select the
 * rows stored without one.
 */
@Dao
interface ContractDao {
    /**
     * IGNORE keeps the stored row on a conflict, so this only adds contracts that are not stored
     * yet.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entity: List<ContractEntity>)

    /**
     * REPLACE removes the conflicting row and inserts the new one, so this both overwrites and
     * adds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateContracts(contracts: List<ContractEntity>)

    /**
     * Matches on contract_id alone, whatever the user or profile.
     */
    @Query("UPDATE eticket_contracts SET freeTransferRemaining = 1, remainingTickets = :remainingTickets WHERE contract_id = :contractId")
    suspend fun updateStatusForOfflineValidation(remainingTickets: Int, contractId: Int)

    @Query("DELETE FROM eticket_contracts where user_id = :userId AND profile_id IS :profileId AND contract_id IN (:ids)")
    suspend fun deleteContractsByIds(userId: Int, profileId: Long?, ids: List<Int>)

    /**
     * Keeps only the ACTIVE contracts of this user and profile.
     */
    @Query("DELETE FROM eticket_contracts where user_id = :userId AND profile_id IS :profileId AND status != 'ACTIVE'")
    suspend fun deleteNotActive(userId: Int, profileId: Long?)

    @Query("DELETE FROM eticket_contracts where status != 'ACTIVE'")
    suspend fun deleteNotActive()

    @Query("DELETE FROM eticket_contracts")
    suspend fun deleteAllAvailable()

    @Query("Select * from eticket_contracts WHERE user_id= :userId  AND profile_id IS :profileId ORDER BY contract_id ASC")
    suspend fun findAll(userId: Int, profileId: Long?): List<ContractEntity>

    @Query("Select * from eticket_contracts WHERE user_id= :userId  AND profile_id IS :profileId ORDER BY contract_id ASC")
    fun findAllAsFlow(userId: Int, profileId: Long?): Flow<List<ContractEntity>>

    /**
     * Gives null when no row matches.
     */
    @Query("Select * from eticket_contracts where contract_id = :id AND user_id = :userId AND profile_id IS :profileId")
    suspend fun findOne(userId: Int, profileId: Long?, id: Int): ContractEntity?
}
