package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Response item from the heat map endpoint. When Gson bypasses the constructor, absent keys can
 * leave the string and list defaults unset.
 */
data class HeatMap(
	/**
	 * (journey)
	 */
	@SerializedName("to")
	val to: Place? = null,
	/**
	 * An ISO-8601 formatted datetime that can be used to query the coverage from other endpoints
	 */
	@SerializedName("requested_date_time")
	val requestedDateTime: String = "",
	/**
	 * (journey)
	 */
	@SerializedName("from")
	val from: Place? = null,
	@SerializedName("heat_matrix")
	val heatMatrix: HeatMatrixSchema? = null
)
