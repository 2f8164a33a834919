/*
 * Converts contracts between the in-memory Contract and its ContractEntity row. toEntity copies
 * each field and converts the product, validation method and verification method to their entity
 * types. It also stores the userId and profileId passed in, since Contract carries neither.
 * toContract reverses the conversion and drops user_id and profile_id, so a round trip keeps the
 * contract but not its owner. It unwraps the product with !!, so a row whose product is null
 * throws NullPointerException.
 */
package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.StatusType
import java.util.Date

/**
 * A contract stored in eticket_contracts for one user and profile (profile_id null when no profile
 * applies); the product's columns are embedded in the same row.
 */
data class ContractEntity(
    val creationDate: Date?,
    val freeTransferRemaining: Boolean,
    val id: Int,
    val user_id: Int,
    val profile_id: Long?,
    val onThisSupport: Boolean,
    val product: ProductEntity?,
    val remainingTickets: Int,
    val remainingValidations: Int?,
    val showNotification: Boolean,
    val startDate: Date?,
    val status: StatusType,
    val validationMethod: ValidationTypeEntity,
    val verificationMethod: VerificationTypeEntity,
    val activeTickets: Int,
    val delayBeforeChange: Int?,
    val qrCode: String?,
)

/**
 * Dates, counts, flags, status and qrCode pass through unchanged. Only the product and the two
 * method types go through their own conversions, so a new field has to be added here, in
 * toContract and in ContractEntity alike.
 */
fun Contract.toEntity(userId: Int, profileId: Long?): ContractEntity =
    ContractEntity(
        creationDate = creationDate,
        freeTransferRemaining = freeTransferRemaining,
        id = id,
        user_id = userId,
        profile_id = profileId,
        onThisSupport = onThisSupport,
        product = product.toEntity(),
        remainingTickets = remainingTickets,
        remainingValidations = remainingValidations,
        showNotification = showNotification,
        startDate = startDate,
        status = status,
        validationMethod = validationMethod.toEntity(),
        verificationMethod = verificationMethod.toEntity(),
        activeTickets = activeTickets,
        delayBeforeChange = delayBeforeChange,
        qrCode = qrCode,
    )

/**
 * A contract stored without its product cannot be shown, so its product must be present.
 */
fun ContractEntity.toContract(): Contract =
    Contract(
        creationDate = creationDate,
        freeTransferRemaining = freeTransferRemaining,
        id = id,
        onThisSupport = onThisSupport,
        product = product!!.toProduct(),
        remainingTickets = remainingTickets,
        remainingValidations = remainingValidations,
        showNotification = showNotification,
        startDate = startDate,
        status = status,
        validationMethod = validationMethod.toValidationType(),
        verificationMethod = verificationMethod.toVerificationType(),
        activeTickets = activeTickets,
        delayBeforeChange = delayBeforeChange,
        qrCode = qrCode,
    )
