package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A section of a journey: walking, public transport, waiting...
 */
data class Section(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("departure_date_time")
    val departureDateTime: String? = null,
    @SerializedName("arrival_date_time")
    val arrivalDateTime: String? = null,
    @SerializedName("base_departure_date_time")
    val baseDepartureDateTime: String? = null,
    @SerializedName("base_arrival_date_time")
    val baseArrivalDateTime: String? = null,
    @SerializedName("from")
    val from: Place? = null,
    @SerializedName("to")
    val to: Place? = null,
    @SerializedName("display_informations")
    val displayInformations: VJDisplayInformation? = null,
    @SerializedName("stop_date_times")
    val stopDateTimes: List<StopDateTime>? = null,
    @SerializedName("geojson")
    val geojson: SectionGeoJsonSchema? = null,
    @SerializedName("path")
    val path: List<Path>? = null,
    @SerializedName("co2_emission")
    val co2Emission: Amount? = null,
    @SerializedName("data_freshness")
    val dataFreshness: String? = null,
    @SerializedName("ridesharing_informations")
    val ridesharingInformations: RidesharingInformation? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null
)
