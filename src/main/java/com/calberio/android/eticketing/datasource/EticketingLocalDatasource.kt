/*
 * Stores the e-ticketing data on the device by wrapping five DAOs: contracts, validations, pending
 * offline validations, the enrolled user and the current profile. Most suspend methods move their
 * DAO call onto Dispatchers.IO. Lookups that can find nothing return a Result.Error with a
 * specific exception instead of null. Flow methods hand back the DAO flows directly. The sync step
 * pairs server replies with locally stored offline validations by timestamp, contract and QR tag,
 * then deletes each confirmed row or marks it as failed.
 */
package com.calberio.android.eticketing.datasource

import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.dao.ContractDao
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.OfflineValidationDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.dao.ValidationDao
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.data.entity.EticketUserEntity
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity
import com.calberio.android.eticketing.repositories.NoProfileException
import com.calberio.android.eticketing.request.ValidationOfflineStatus
import com.calberio.android.eticketing.request.ValidationResponseOfflineItem
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.withoutMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.Date
import kotlin.math.max

/**
 * Holds no state of its own beyond the injected DAOs, so methods can be called in any order and
 * each one delegates straight to its DAO.
 */
class EticketingLocalDatasource(
    private val validationDao: ValidationDao,
    private val userDao: UserDao,
    private val contractDao: ContractDao,
    private val offlineValidationDao: OfflineValidationDao,
    private val profileDao: EticketProfileDao,
) {
    suspend fun findAllContracts(userId: Int, profileId: Long?): List<ContractEntity> =
        withContext(Dispatchers.IO) {
            contractDao.findAll(userId, profileId)
            return@withContext contractDao.findAll(userId, profileId)
        }


    /**
     * Returns the DAO flow without a dispatcher switch, so threading is left to the DAO and the
     * collector.
     */
    fun findAllContractAsFlow(userId: Int, profileId: Long?): Flow<List<ContractEntity>> =
        contractDao.findAllAsFlow(userId, profileId)

    /**
     * Find every validation as flow for a specific userId.
     */
    fun loadValidationAsFlow(
        userId: Int,
        profileId: Long?
    ): Flow<List<ValidationEntity>> {
        // A null profileId selects the DAO overload that takes only userId, instead of passing
        // null into the profile-filtered query.
        return if (profileId != null) {
            validationDao.loadContractValidationAsFlow(userId, profileId)
        } else {
            validationDao.loadContractValidationAsFlow(userId)
        }
    }

    /**
     * Load all Validations for a specific contractId.
     */
    suspend fun loadValidations(
        contractId: Int
    ): Result.Success<List<ValidationEntity>> =
        withContext(Dispatchers.IO) {
            // Always wraps the list in Success, even an empty one; DAO exceptions propagate rather
            // than becoming Result.Error.
            Result.Success(validationDao.loadContractValidations(contractId))
        }

    suspend fun retrievePendingOfflineValidation(userId: Int): List<OfflineValidationEntity> =
        withContext(Dispatchers.IO) {
            return@withContext offlineValidationDao.findAll(userId)
        }

    suspend fun saveValidation(validation: ValidationEntity) = withContext(Dispatchers.IO) {
        // The Long returned by insertValidation is narrowed with toInt, so a value beyond the Int
        // range would wrap.
        return@withContext validationDao.insertValidation(validation).toInt()
    }

    suspend fun saveValidations(validations: List<ValidationEntity>): Unit = withContext(Dispatchers.IO) {
        validationDao.insertValidations(validations)
    }

    suspend fun saveAllContracts(contracts: List<ContractEntity>): Unit = withContext(Dispatchers.IO) {
        contractDao.insertAll(contracts)
    }

    suspend fun updateContracts(contracts: List<ContractEntity>) {
        contractDao.updateContracts(contracts)
    }

    suspend fun updateStatusOfflineValidation(nb: Int, contractId: Int) {
        withContext(Dispatchers.IO) {
            contractDao.updateStatusForOfflineValidation(nb, contractId)
        }
    }

    suspend fun deleteNotActive() {
        withContext(Dispatchers.IO) {
            contractDao.deleteNotActive()
        }
    }

    /**
     * Scoped variant of deleteNotActive; the no-argument overload above calls the DAO method
     * without user or profile filters.
     */
    suspend fun deleteNotActive(userId: Int, profileId: Long?) {
        withContext(Dispatchers.IO) {
            contractDao.deleteNotActive(userId, profileId)
        }
    }

    suspend fun deleteAllValidations() {
        withContext(Dispatchers.IO) {
            validationDao.deleteAll()
        }
    }

    suspend fun deleteAllContracts() {
        withContext(Dispatchers.IO) {
            contractDao.deleteAllAvailable()
        }
    }

    suspend fun deleteAllProfiles() {
        withContext(Dispatchers.IO) {
            profileDao.deleteAll()
        }
    }

    suspend fun deleteContractByIds(userId: Int, profileId: Long?, contractIds: List<Int>) {
        contractDao.deleteContractsByIds(userId, profileId, contractIds)
    }

    suspend fun deleteAllUsers() = withContext(Dispatchers.IO) {
        userDao.deleteAll()
        // Success is returned only after deleteAll completes; a DAO failure surfaces as a thrown
        // exception, not as Result.Error.
        return@withContext Result.Success(Unit)
    }

    /**
     * Get the entity with the most recent offline validation
     */
    suspend fun findMostRecentOfflineValidation(contractId: Int): Result<ValidationEntity> {
        // Uses the same latest-validation query as the two methods below; a null row becomes
        // Result.Error(NoDataException).
        val validationEntity = validationDao.loadContractLatestValidation(contractId)
        return if (validationEntity != null) Result.Success(validationEntity) else Result.Error(
            NoDataException()
        )
    }

    suspend fun getContractRemainingTime(contractId: Int): Result.Success<Long> =
        withContext(Dispatchers.IO) {
            val validationEntity = validationDao.loadContractLatestValidation(contractId)
            if (validationEntity != null) {
                // Example: if endValidityDate is 90,500 ms after now, (90500) / 1000 gives 90
                // seconds, because integer division truncates; an end date 5 s in the past gives
                // -5, clamped to 0.
                val endDate = Date(validationEntity.endValidityDate.time)
                val now = Date()
                // Remaining validity in seconds, never negative
                val result = Result.Success(
                    max((endDate.time - now.time) / 1000, 0L)
                )
                return@withContext result
            } else {
                // With no validation the result is also 0, so callers cannot tell a missing
                // validation from an expired one.
                Result.Success(0L)
            }
        }

    suspend fun getContractValidationQuantity(contractId: Int): Result.Success<Int> =
        withContext(Dispatchers.IO) {
            val validationEntity = validationDao.loadContractLatestValidation(contractId)
            if (validationEntity != null) {
                // The quantity comes only from the latest validation row; earlier validations of
                // the contract are not summed.
                Result.Success(validationEntity.numberOfUnitsValidated)
            } else {
                Result.Success(0)
            }
        }

    suspend fun getEnrolledUser(): Result<EticketUserEntity> =
        withContext(Dispatchers.IO) {
            // With no enrolled user the result is Result.Error(NotEnrolledException), never null.
            return@withContext userDao.findEnrolled()?.let {
                Result.Success(it)
            } ?: Result.Error(NotEnrolledException())
        }

    suspend fun getTicketUser(userId: Int): Result<EticketUserEntity> =
        withContext(Dispatchers.IO) {
            return@withContext userDao.find(userId)?.let {
                return@let Result.success(it)
            }
                ?: Result.Error(NotEnrolledException())
        }


    suspend fun saveTicketUser(user: EticketUserEntity): Result<Unit> =
        withContext(Dispatchers.IO) {
            val insert = userDao.insert(user)
            // An insert id of 0 counts as failure; any other returned id counts as success.
            return@withContext if (insert != 0L) Result.Success(Unit) else Result.Error(
                Exception(
                    "User not enrolled"
                )
            )
        }

    suspend fun saveCurrentProfile(profile: EticketProfileEntity) = withContext(Dispatchers.IO) {
        profileDao.saveProfile(profile = profile)
        Result.Success(Unit)
    }

    suspend fun getCurrentProfile() = withContext(Dispatchers.IO) {
        // A missing stored profile is reported as NoProfileException rather than a null profile.
        profileDao.getProfile()?.let { Result.Success(it) } ?: Result.Error(
            NoProfileException("No current profile found")
        )
    }

    fun getCurrentProfileAsFlow(): Flow<EticketProfileEntity?> = profileDao.getProfileAsFlow()

    suspend fun findContract(userId: Int, profileId: Long?, contractId: Int) =
        withContext(Dispatchers.IO) {
            return@withContext contractDao.findOne(userId, profileId, contractId)
        }

    suspend fun saveOfflineValidation(validations: OfflineValidationEntity) =
        withContext(Dispatchers.IO) {
            offlineValidationDao.insertOfflineValidation(validations)
        }

    /**
     * For each server reply, finds the first local offline validation that matches it and updates
     * that row according to the reply status; the local list is not changed, so two replies can
     * resolve to the same row.
     */
    suspend fun syncOfflineValidations(
        userId: Int, onlineValidations: List<ValidationResponseOfflineItem>,
        offlineValidations: List<OfflineValidationEntity>
    ) {
        withContext(Dispatchers.IO) {
            onlineValidations.forEach { onlineValidation ->
                val offlineValidation = offlineValidations.firstOrNull {
                    // Both timestamps drop their milliseconds before comparison, so 12:00:05.300
                    // and 12:00:05.000 match; contract id and QR tag id must match as well.
                    val onlineValidationTs =
                        onlineValidation.validationRequest.validationTimestamp.withoutMillis()
                    val offlineValidationTs = it.validationTimestamp.withoutMillis()
                    val isSameContract =
                        it.contractId == onlineValidation.validationRequest.contractId
                    val isSameQrCode =
                        it.qrCodeTagId == onlineValidation.validationRequest.qrCodeTagId
                    onlineValidationTs == offlineValidationTs && isSameContract && isSameQrCode
                } ?: return@forEach

                // Statuses other than the two handled here leave the local row untouched.
                if (onlineValidation.validationType == ValidationOfflineStatus.SUCCESSFULLY_SYNCHRONIZED) {
                    offlineValidationDao.delete(userId, offlineValidation.id)
                } else if (onlineValidation.validationType == ValidationOfflineStatus.INVALID_OFFLINE_VALIDATION) {
                    // An invalid result keeps the row but records it as failed through
                    // registerFailed.
                    offlineValidationDao.registerFailed(userId, offlineValidation.id)
                }

            }
        }
    }


}
