/*
 * Gson model of a coordinate, holding latitude and longitude as nullable strings.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasCoord (
	@SerializedName("lat") var lat: String? = null,
	@SerializedName("lon") var lon: String? = null
)
