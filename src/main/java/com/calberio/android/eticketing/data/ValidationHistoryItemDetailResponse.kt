/*
 * Gson model for one contract affected by a validation. Every field is nullable with a null
 * default, so absent JSON keys stay null. The mapper in ValidationsHistoryResponseKt either
 * requires each field with !! or replaces it with a fallback.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ValidationHistoryItemDetailResponse(
    @SerializedName("contractId") val contractId: Int? = null,
    @SerializedName("contractValidationId") val contractValidationId: String? = null,
    @SerializedName("productLabel") val productLabel: String? = null,
    @SerializedName("productDescription") val productDescription: String? = null,
    @SerializedName("isATransfer") val isATransfer: Boolean? = null,
    @SerializedName("remainingTime") val remainingTime: Int? = null,
    @SerializedName("numberOfUnitsValidated") val numberOfUnitsValidated: Int? = null,
    @SerializedName("transactionState") val transactionState: TransactionState? = null,
    @SerializedName("endOfValidityDate") val endOfValidityDate: Date? = null,
)
