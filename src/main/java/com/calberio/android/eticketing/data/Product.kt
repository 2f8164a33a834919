/*
 * Domain model of a product: its quantity limits, display order, price, type, validation flags and
 * evidences.
 */
package com.calberio.android.eticketing.data

/**
 * additionalData is a mutable map and part of equals and hashCode, so changing it changes both.
 */
data class Product(
	val maxNumberOfProduct: Int,
	val minNumberOfProduct: Int,
	val orderForDisplay: Int,
	val description: String,
	val id: Int,
	val imgUrl: String,
	val label: String,
	val multiValidationEnabled: Boolean,
	val numberOfTickets: Int,
	val offlineValidationEnabled: Boolean,
	val priceIncludingTaxes: PriceIncludingTaxes,
	val productType: ProductType,
	val validationEnabled: Boolean,
	val providerId: String,
	var additionalData: MutableMap<String, String> = mutableMapOf(),
	val caption: String? = null,
	val evidences: List<ProductEvidence>
)
