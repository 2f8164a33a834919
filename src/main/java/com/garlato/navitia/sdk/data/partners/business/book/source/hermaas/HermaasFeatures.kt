/*
 * Gson model of a product's quantity bounds and custom type; each field is nullable, so a missing
 * bound reads as null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasFeatures (
	@SerializedName("maximum_quantity")	var maximumQuantity: Int? = null,
	@SerializedName("minimum_quantity") var minimumQuantity: Int? = null,
	@SerializedName("custom_type") var customType: String? = null
)
