/*
 * Gson model of a charging station, its EVSEs and each EVSE's connectors, nested as inner data
 * classes. Every property is nullable or defaults to an empty list, so partial JSON still
 * deserializes. Any check for required fields falls to the code that reads these objects.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * realTime is nullable but defaults to false when the key is absent, unlike the other scalars,
 * which default to null.
 */
data class ChargingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("evses") val evses: List<EvseResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("description") val description: String? = null,
    @SerializedName("realTime") val realTime: Boolean? = false,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("availability") val availability: Int? = null
) {
    /**
     * One EVSE with its status, its capability strings and its connectors.
     */
    data class EvseResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("capabilities") val capabilities: List<String> = emptyList(),
        @SerializedName("connectors") val connectors: List<ConnectorReponse> = emptyList(),
    ) {
        /**
         * A single connector, where the JSON key powertype maps to the camel-case powerType
         * property.
         */
        data class ConnectorReponse(
            @SerializedName("id") val id: String? = null,
            @SerializedName("standard") val standard: String? = null,
            @SerializedName("power") val power: Int? = null,
            @SerializedName("powertype") val powerType: String? = null
        )
    }
}
