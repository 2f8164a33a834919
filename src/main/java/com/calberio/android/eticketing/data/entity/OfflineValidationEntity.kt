/*
 * Record of an offline ticket validation; id defaults to 0 and syncState to TOSYNC when omitted.
 */
package com.calberio.android.eticketing.data.entity

import java.util.Date

public data class OfflineValidationEntity(
    val id: Int = 0,
    val contractId: Int,
    val userId: Int,
    val numberOfUnitsToBeValidated: Int,
    val qrCodeTagId: String,
    val validationTimestamp: Date,
    val syncState: OfflineState = OfflineState.TOSYNC
)
