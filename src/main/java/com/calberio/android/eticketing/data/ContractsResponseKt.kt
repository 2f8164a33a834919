/*
 * Converts response DTOs into Contract models, with defaults for an absent status and absent
 * counts.
 */
package com.calberio.android.eticketing.data

/**
 * Throws NullPointerException if id or product is null. startDate falls back to creationDate, and
 * the single validationMethod produces both the validation type and the verification type.
 */
fun ContractResponse.parse() = Contract(
    creationDate = creationDate,
    status = status ?: StatusType.UNKNOWN,
    startDate = startDate ?: creationDate,
    id = id!!,
    freeTransferRemaining = freeTransferRemaining,
    onThisSupport = onThisSupport,
    product = product!!.toProduct(),
    remainingTickets = remainingTickets ?: 0,
    remainingValidations = remainingValidations,
    showNotification = showNotification,
    validationMethod = validationMethod.toValidationType(),
    verificationMethod = validationMethod.toVerificationType(),
    activeTickets = activeTickets ?: 0,
    delayBeforeChange = delayBeforeChange,
    qrCode = validationProof
)

fun ContractsResponse.parseContracts() = contracts?.map { it.parse() }.orEmpty()
