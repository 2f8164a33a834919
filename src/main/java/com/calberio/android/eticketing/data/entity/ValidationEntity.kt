/*
 * Stores one ticket validation record and converts it to and from ValidationHistory. toEntity
 * copies every history field and adds the userId and profileId supplied by the caller, while id
 * keeps its default of 0. toValidation and toValidations go the other way and drop id, userId and
 * profileId, so those three exist only on the entity.
 */
package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.TransactionState
import com.calberio.android.eticketing.data.ValidationHistory
import java.util.Date

/**
 * Apart from id, userId and profileId, each field has a same-named counterpart in
 * ValidationHistory that both mappers copy unchanged.
 */
data class ValidationEntity(
    val id: Int = 0,
    val validationTimestamp: Date,
    val qrCode: String? = null,
    val supportId: String? = null,
    val network: String,
    val userId: Int = 0,
    val profileId: Long? = null,
    val contractId: Int,
    val productLabel: String,
    val productDescription: String,
    val contractValidationId: String? = null,
    val isATransfer: Boolean,
    val remainingTime: Int,
    val numberOfUnitsValidated: Int,
    val endValidityDate: Date,
    val transactionState: TransactionState,
)

/**
 * Maps the [ValidationHistory] entity to a [ValidationEntity]
 *
 * @param userId the user id associated with validation
 * @param profileId the profile id associated with validation
 */
fun ValidationHistory.toEntity(userId: Int, profileId: Long?): ValidationEntity {
    /**
     * network.orEmpty() stores a null network as an empty string, so converting back with
     * toValidation does not restore the null.
     */
    return ValidationEntity(
        validationTimestamp = validationTimestamp,
        network = network.orEmpty(),
        qrCode = qrCode,
        supportId = supportId,
        productLabel = productLabel,
        productDescription = productDescription,
        contractValidationId = contractValidationId,
        isATransfer = isATransfer,
        remainingTime = remainingTime,
        transactionState = transactionState,
        numberOfUnitsValidated = numberOfUnitsValidated,
        contractId = contractId,
        endValidityDate = endValidityDate,
        userId = userId,
        profileId = profileId,
    )
}
/**
 * Maps the [ValidationEntity] to a [ValidationHistory]
 */
internal fun ValidationEntity.toValidation(): ValidationHistory {
    return ValidationHistory(
        validationTimestamp = validationTimestamp,
        qrCode = qrCode,
        supportId = supportId,
        network = network,
        productLabel = productLabel,
        productDescription = productDescription,
        contractValidationId = contractValidationId,
        isATransfer = isATransfer,
        remainingTime = remainingTime,
        transactionState = transactionState,
        numberOfUnitsValidated = numberOfUnitsValidated,
        contractId = contractId,
        endValidityDate = endValidityDate,
    )
}

/**
 * Maps each entity in order, so an empty list yields an empty list.
 */
internal fun List<ValidationEntity>.toValidations(): List<ValidationHistory> = map { it.toValidation() }
