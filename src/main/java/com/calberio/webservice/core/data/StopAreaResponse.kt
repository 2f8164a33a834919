/*
 * Gson-mapped stop area record from the web service, which toStopArea turns into the app's
 * Place.StopArea model. Scalar fields default to null and list fields to empty lists, which covers
 * keys that the response leaves out.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * toStopArea needs id, lat, lon and name to be non-null and throws otherwise. The lists, the
 * actions, the operator and the optional text fields are used as they are.
 */
data class StopAreaResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("lines") val lines: List<LineResponse> = listOf(),
    @SerializedName("modes") val modes: List<String> = listOf(),
    @SerializedName("actions") val actions: List<ActionResponse> = listOf(),
    @SerializedName("commercialModes") val commercialModes: List<CommercialModeResponse> = listOf(),
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("stopPoints") val stopPoints: List<StopPointResponse> = listOf()
)
