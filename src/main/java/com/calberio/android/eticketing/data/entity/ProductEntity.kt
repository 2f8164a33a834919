/*
 * Stored form of a product: display order, quantity bounds, validation flags, price, type and
 * provider.
 */
package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.ProductType
import java.util.Date

/**
 * dateCreated defaults to the moment of construction, so each toEntity call stamps the current
 * time unless a value is passed.
 */
public data class ProductEntity(
    val id: Int,
    val maxNumberOfProduct: Int,
    val minNumberOfProduct: Int,
    val orderForDisplay: Int,
    val description: String,
    val imgUrl: String,
    val label: String,
    val multiValidationEnabled: Boolean,
    val numberOfTickets: Int,
    val offlineValidationEnabled: Boolean,
    val priceIncludingTaxes: PriceIncludingTaxes,
    val productType: ProductType,
    val validationEnabled: Boolean,
    val dateCreated: Date = Date(),
    val providerId: String,
)
