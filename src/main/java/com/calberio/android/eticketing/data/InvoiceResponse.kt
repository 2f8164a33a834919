/*
 * Holds an invoice as read from JSON. The timestamp and id arrive as strings, and toInvoice
 * converts them. Each field is nullable, so an absent key stays null.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    @SerializedName("contracts") val contracts: List<ContractResponse>? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @SerializedName("generationTimestamp") val generationTimestamp: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("price") val price: PriceIncludingTaxesResponse? = null
)
