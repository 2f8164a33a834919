/*
 * Gson maps one product from the JSON response onto this class, each key named by its annotation.
 * When a key is missing, Int fields fall back to zero, Boolean fields to false, productType to
 * OTHER, the map and list to empty, and the rest to null.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Both id and priceIncludingTaxes may stay null here, so toProduct throws for a product that lacks
 * either, and toProducts then logs and drops that product.
 */
data class ProductResponse(
    @SerializedName("maxNumberOfProduct")
    val maxNumberOfProduct: Int = 0,
    @SerializedName("minNumberOfProduct")
    val minNumberOfProduct: Int = 0,
    @SerializedName("orderForDisplay")
    val orderForDisplay: Int = 0,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("multiValidationEnabled")
    val multiValidationEnabled: Boolean = false,
    @SerializedName("numberOfTickets")
    val numberOfTickets: Int = 0,
    @SerializedName("offlineValidationEnabled")
    val offlineValidationEnabled: Boolean = false,
    @SerializedName("priceIncludingTaxes")
    val priceIncludingTaxes: PriceIncludingTaxesResponse? = null,
    @SerializedName("productType")
    val productType: ProductType = ProductType.OTHER,
    @SerializedName("validationEnabled")
    val validationEnabled: Boolean = false,
    @SerializedName("providerId")
    val providerId: String? = null,
    @SerializedName("additionalData")
    val additionalData: Map<String, String> = emptyMap(),
    @SerializedName("rightEvidences")
    val rightEvidences: List<ProductEvidenceResponse> = emptyList()
)
