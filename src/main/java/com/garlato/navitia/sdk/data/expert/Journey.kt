/*
 * Holds one journey read from JSON by Gson, with each property bound to its snake_case key through
 * @SerializedName and nested data held in the sibling model types.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only the first seven parameters lack defaults, so building one in code needs status, tags,
 * transfers, fare, CO2 amount, type and duration. The rest default to null, empty lists or empty
 * strings, and date-times stay raw strings.
 */
data class Journey (
	@SerializedName("status") val status : String,
	@SerializedName("tags") val tags : List<String>,
	@SerializedName("nb_transfers") val nbTransfers : Int,
	@SerializedName("fare") val fare : Fare,
	@SerializedName("co2_emission") val co2Emission : Amount,
	@SerializedName("type") val type : String,
	@SerializedName("duration") val duration : Int,
	@SerializedName("distances") val distances : Distances? = null,
	@SerializedName("from") val from : Place? = null,
	@SerializedName("links") val links : List<LinkSchema> = emptyList(),
	@SerializedName("durations") val durations : Durations? = null,
	@SerializedName("arrival_date_time") val arrivalDateTime : String = "",
	@SerializedName("calendars") val calendars : List<Calendar> = emptyList(),
	@SerializedName("departure_date_time") val departureDateTime : String = "",
	@SerializedName("to") val to : Place? = null,
	@SerializedName("requested_date_time") val requestedDateTime : String = "",
	@SerializedName("sections") val sections : List<Section> = emptyList(),
	@SerializedName("debug") val debug : JourneyDebug? = null
)
