/*
 * Records one past validation: when it happened, which contract and product, units used, transfer
 * status, remaining time and end of validity, plus whether the transaction was paying.
 */
package com.calberio.android.eticketing.data

import java.util.Date

data class ValidationHistory(
        val validationTimestamp: Date,
        val qrCode: String?,
        val supportId: String?,
        val network: String?,
        var contractId: Int,
        var contractValidationId: String?,
        var productLabel: String,
        var productDescription: String,
        var isATransfer: Boolean,
        var remainingTime: Int,
        var numberOfUnitsValidated: Int,
        val transactionState: TransactionState,
        val endValidityDate: Date
)
