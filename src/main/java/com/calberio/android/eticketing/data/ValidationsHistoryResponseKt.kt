/*
 * Converts validation-history responses into ValidationHistory objects, one item at a time. The
 * single-item mapper reads only the first impacted contract and forces required fields with !!. A
 * missing required field throws NullPointerException, and an empty contract list makes first()
 * throw NoSuchElementException.
 */
@file:JvmName("ValidationsHistoryResponseKt")

package com.calberio.android.eticketing.data

import java.util.Calendar

fun ValidationsHistoryResponse.toValidationHistory(): List<ValidationHistory> =
    latestValidations.map {
        it.toValidationHistory()
    }

/**
 * A non-null isATransfer argument overrides the value sent with the contract. A missing
 * productDescription becomes an empty string, and a missing end date becomes the validation time
 * plus one hour.
 */
fun ValidationHistoryItemResponse.toValidationHistory(isATransfer: Boolean? = null): ValidationHistory {
    val impactedContract = listOfImpactedContracts?.first()

    return ValidationHistory(
        validationTimestamp = validationTimestamp!!,
        qrCode = qrCode,
        supportId = supportId,
        network = network,
        contractId = impactedContract!!.contractId!!,
        contractValidationId = impactedContract.contractValidationId,
        productLabel = impactedContract.productLabel!!,
        productDescription = impactedContract.productDescription ?: "",
        isATransfer = isATransfer ?: impactedContract.isATransfer!!,
        remainingTime = impactedContract.remainingTime!!,
        numberOfUnitsValidated = impactedContract.numberOfUnitsValidated!!,
        transactionState = impactedContract.transactionState!!,
        // Without an explicit end date, the validation is valid for one hour
        endValidityDate = impactedContract.endOfValidityDate ?: validationTimestamp.run {
            // Calendar arithmetic uses the default time zone, so a validation at 10:15 gets an end
            // date of 11:15.
            val calendar = Calendar.getInstance()
            calendar.time = this
            calendar.add(Calendar.HOUR, 1)
            calendar.time
        },
    )
}
