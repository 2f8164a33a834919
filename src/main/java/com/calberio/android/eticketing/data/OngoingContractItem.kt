/*
 * Item for a contract in use whose fields are fixed once built, except remainingTime, an
 * ObservableLong that data-bound views observe as its value changes.
 */
package com.calberio.android.eticketing.data

import androidx.databinding.ObservableLong

data class OngoingContractItem(
    val id: Int,
    val nbValidation: Int,
    val remainingValidations: Int?,
    val name: String,
    val remainingTime: ObservableLong,
    val imageUrl: String,
    val validationMethod: ValidationType,
    val verificationMethod: VerificationType,
    val hasFreeTransferRemaining: Boolean
)
