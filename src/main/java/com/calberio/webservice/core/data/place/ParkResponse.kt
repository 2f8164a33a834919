/*
 * Describes one park as Gson reads it from the web service. Every field is nullable, so a partial
 * payload still decodes. ParkResponse.toPark later requires id, lat, lon and name, and substitutes
 * defaults for capacity, capacityPRM and availableParks.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Each property name matches its JSON key. city is kept here, but toPark does not carry it over.
 * availability is read as an integer that toPark treats as available only when it equals 1.
 * actions defaults to an empty list, so the mapping can go over it without a null check.
 */
data class ParkResponse(
    @SerializedName(
        value = "id"
    )
    val id: String? = null,
    @SerializedName(
        value = "gisTypeId"
    )
    val gisTypeId: String? = null,
    @SerializedName(
        value = "lat"
    )
    val lat: Double? = null,
    @SerializedName(
        value = "lon"
    )
    val lon: Double? = null,
    @SerializedName(
        value = "distance"
    )
    val distance: Int? = null,
    @SerializedName(
        value = "name"
    )
    val name: String? = null,
    @SerializedName(
        value = "address"
    )
    val address: String? = null,
    @SerializedName(
        value = "description"
    )
    val description: String? = null,
    @SerializedName(
        value = "operatorId"
    )
    val operatorId: String? = null,
    @SerializedName(
        value = "priceInfo"
    )
    val priceInfo: String? = null,
    @SerializedName(
        value = "availability"
    )
    val availability: Int? = null,
    @SerializedName(
        value = "availableParks"
    )
    val availableParks: Int? = null,
    @SerializedName(
        value = "capacity"
    )
    val capacity: Int? = null,
    @SerializedName(
        value = "capacityPRM"
    )
    val capacityPRM: Int? = null,
    @SerializedName(
        value = "city"
    )
    val city: String? = null,
    @SerializedName(
        value = "actions"
    )
    val actions: List<ActionResponse> = listOf(),
)
