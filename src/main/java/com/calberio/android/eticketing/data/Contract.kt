/*
 * Immutable record of one contract's product, status, counters and validation settings; nullable
 * fields allow missing dates and counts.
 */
package com.calberio.android.eticketing.data

import java.util.Date

/**
 * remainingTime defaults to 0 and qrCode to null when callers omit them.
 */
data class Contract(
    val creationDate: Date?,
    val freeTransferRemaining: Boolean,
    val id: Int,
    val onThisSupport: Boolean,
    val product: Product,
    val remainingTickets: Int,
    val remainingValidations: Int?,
    val showNotification: Boolean,
    val startDate: Date?,
    val status: StatusType,
    val validationMethod: ValidationType,
    val verificationMethod: VerificationType,
    val activeTickets: Int,
    val remainingTime: Long = 0,
    val delayBeforeChange: Int?,
    val qrCode: String? = null
)
