/*
 * Gson model for the list of recent validations, which toValidationHistory converts element by
 * element.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ValidationsHistoryResponse(
    @SerializedName("latestValidations") val latestValidations: List<ValidationHistoryItemResponse>
)
