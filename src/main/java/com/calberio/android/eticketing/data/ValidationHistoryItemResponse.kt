/*
 * Gson model for one validation-history entry, holding the scan details and the contracts it
 * affected. toValidationHistory reads only the first element of listOfImpactedContracts.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ValidationHistoryItemResponse(
    @SerializedName("validationTimestamp") val validationTimestamp: Date? = null,
    @SerializedName("qrCode") val qrCode: String? = null,
    @SerializedName("supportId") val supportId: String? = null,
    @SerializedName("network") val network: String? = null,
    @SerializedName("listOfImpactedContracts") val listOfImpactedContracts: List<ValidationHistoryItemDetailResponse>? = emptyList()
)
