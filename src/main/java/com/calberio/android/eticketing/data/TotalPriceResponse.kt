/*
 * Gson-mapped total whose JSON key priceIncludingTaxes fills the nested response.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class TotalPriceResponse(
        @SerializedName("priceIncludingTaxes") val priceIncludingTaxes: PriceIncludingTaxesResponse
)
