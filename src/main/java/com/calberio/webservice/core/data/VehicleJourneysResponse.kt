/*
 * Gson wrapper for vehicle journeys split into outward and return lists. The wrapper itself may be
 * null, while each list defaults to empty.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class VehicleJourneysResponse(
    @SerializedName("vehicleJourneys")
    val vehicleJourneys: VehicleJourneysDirectionResponse? = null
) {

    data class VehicleJourneysDirectionResponse(
        @SerializedName("outward")
        val outwardDirection: List<VehicleJourneyResponse> = emptyList(),
        @SerializedName("return")
        val returnDirection: List<VehicleJourneyResponse> = emptyList()
    )
}
